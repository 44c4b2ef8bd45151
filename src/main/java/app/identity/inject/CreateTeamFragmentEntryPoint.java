/*
 * Injection contract that the fragment base casts its generated component to.
 */
package app.identity.inject;

import com.pelvidex.lighthouse.ui.identity.CreateTeamFragment;

public interface CreateTeamFragmentEntryPoint {
    void inject(CreateTeamFragment fragment);
}
