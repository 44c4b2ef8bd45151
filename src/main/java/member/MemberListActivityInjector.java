/*
 * Injection entry point for the member list activity.
 */
package member;

import com.pelvidex.lighthouse.ui.member.MemberListActivity;

public interface MemberListActivityInjector {
    void injectMemberListActivity(MemberListActivity activity);
}
