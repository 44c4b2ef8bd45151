/*
 * Injection contract with a single method that injects a JoinTeamFragment.
 */
package app.identity.inject;

import com.pelvidex.lighthouse.ui.identity.JoinTeamFragment;

public interface JoinTeamFragmentEntryPoint {
    void inject(JoinTeamFragment fragment);
}
