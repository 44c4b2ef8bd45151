/*
 * Injects the member list activity once its context becomes available. The activity's injected
 * flag is set before injecting, so later context events skip injection. The component must really
 * be a MemberListActivity or the cast fails.
 */
package member;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvidex.lighthouse.ui.member.MemberListActivity;

public class MemberListActivityContextListener implements OnContextAvailableListener {

    public final MemberListBaseActivity component;

    public MemberListActivityContextListener(MemberListBaseActivity component) {
        this.component = component;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!component.injected) {
            component.injected = true;
            ((MemberListActivityInjector) component.generatedComponent())
                    .injectMemberListActivity((MemberListActivity) component);
        }
    }
}
