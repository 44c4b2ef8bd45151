/*
 * Injection entry point for the member list fragment.
 */
package member;

import com.pelvidex.lighthouse.ui.member.MemberListFragment;

public interface MemberListFragmentInjector {
    void injectMemberListFragment(MemberListFragment fragment);
}
