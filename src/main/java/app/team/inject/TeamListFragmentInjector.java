package app.team.inject;

import com.pelvidex.lighthouse.ui.team.TeamListFragment;

/**
 * Declares the single injection method for TeamListFragment. Its Hilt base casts the generated component to
 * this type.
 */
public interface TeamListFragmentInjector {
    void inject(TeamListFragment teamListFragment);
}
