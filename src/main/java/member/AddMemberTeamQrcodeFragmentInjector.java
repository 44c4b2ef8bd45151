/*
 * Injection entry point for AddMemberTeamQrcodeFragment.
 */
package member;

import com.pelvidex.lighthouse.ui.member.AddMemberTeamQrcodeFragment;

public interface AddMemberTeamQrcodeFragmentInjector {
    void injectAddMemberTeamQrcodeFragment(AddMemberTeamQrcodeFragment fragment);
}
