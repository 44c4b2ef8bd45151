/*
 * Injection contract that the activity's generated component is cast to.
 */
package app.identity.inject;

import com.pelvidex.lighthouse.ui.identity.CreateTeamActivity;

public interface CreateTeamActivityEntryPoint {
    void inject(CreateTeamActivity activity);
}
