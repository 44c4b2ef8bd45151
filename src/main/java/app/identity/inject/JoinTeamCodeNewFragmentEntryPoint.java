/*
 * Injection contract that the fragment base casts its generated component to.
 */
package app.identity.inject;

import com.pelvidex.lighthouse.ui.identity.JoinTeamCodeNewFragment;

public interface JoinTeamCodeNewFragmentEntryPoint {
    void inject(JoinTeamCodeNewFragment fragment);
}
