package app.team.inject;

import com.pelvidex.lighthouse.ui.team.TeamListActivity;

/**
 * Declares the single injection method for TeamListActivity. Its Hilt base casts the generated component to
 * this type.
 */
public interface TeamListActivityInjector {
    void injectTeamListActivity(TeamListActivity teamListActivity);
}
