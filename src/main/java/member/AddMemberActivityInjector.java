/*
 * Injection entry point for the member-adding activity.
 */
package member;

import com.pelvidex.lighthouse.ui.member.AddMemberActivity;

public interface AddMemberActivityInjector {
    void injectAddMemberActivity(AddMemberActivity activity);
}
