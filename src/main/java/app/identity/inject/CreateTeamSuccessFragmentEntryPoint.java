/*
 * Injection contract that the fragment base casts its generated component to.
 */
package app.identity.inject;

import com.pelvidex.lighthouse.ui.identity.CreateTeamSuccessFragment;

public interface CreateTeamSuccessFragmentEntryPoint {
    void inject(CreateTeamSuccessFragment fragment);
}
