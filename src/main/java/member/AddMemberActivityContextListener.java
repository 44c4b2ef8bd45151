/*
 * Injects the member-adding activity once its context becomes available. The activity's injected
 * flag is set before injecting, so later context events skip injection. The component must really
 * be an AddMemberActivity or the cast fails.
 */
package member;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvidex.lighthouse.ui.member.AddMemberActivity;

public class AddMemberActivityContextListener implements OnContextAvailableListener {

    public final AddMemberBaseActivity component;

    public AddMemberActivityContextListener(AddMemberBaseActivity component) {
        this.component = component;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!component.injected) {
            component.injected = true;
            ((AddMemberActivityInjector) component.generatedComponent())
                    .injectAddMemberActivity((AddMemberActivity) component);
        }
    }
}
