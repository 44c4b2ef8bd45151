/*
 * Injection contract that the activity's generated component is cast to.
 */
package app.identity.inject;

import com.pelvidex.lighthouse.ui.identity.JoinTeamActivity;

public interface JoinTeamActivityEntryPoint {
    void inject(JoinTeamActivity activity);
}
