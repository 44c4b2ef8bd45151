package app.identity.inject;

import com.pelvidex.lighthouse.ui.identity.IdentityTeamListFragment;

/**
 * Entry point through which the generated component injects a IdentityTeamListFragment.
 */
public interface IdentityTeamListFragmentEntryPoint {
    void inject(IdentityTeamListFragment fragment);
}
