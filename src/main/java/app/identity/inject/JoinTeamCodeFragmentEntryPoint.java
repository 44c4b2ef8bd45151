/*
 * Injection contract that the fragment base casts its generated component to.
 */
package app.identity.inject;

import com.pelvidex.lighthouse.ui.identity.JoinTeamCodeFragment;

public interface JoinTeamCodeFragmentEntryPoint {
    void inject(JoinTeamCodeFragment fragment);
}
