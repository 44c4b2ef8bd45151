/*
 * Injection contract with a single method that injects a JoinTeamNewFragment.
 */
package app.identity.inject;

import com.pelvidex.lighthouse.ui.identity.JoinTeamNewFragment;

public interface JoinTeamNewFragmentEntryPoint {
    void inject(JoinTeamNewFragment fragment);
}
