/*
 * Click handler bound to a SystemSecurityFragment that picks its action by a fixed code: 0 goes
 * back, and any other value starts the before-logoff account check through the fragment's view
 * model.
 */
package app.mine.inject;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.pelvidex.lighthouse.ui.mine.SystemSecurityFragment;
import com.pelvidex.lighthouse.viewmodel.SystemSecurityViewModel;
import com.weltevik.lighthouse.hd.R;

import app.base.BaseModel;
import app.base.BaseViewModel;
import app.clicks.Launches;
import app.coroutines.BeforeLogoffCoroutineKt;
import app.usercenter.BeforeLogoffFlowContinuationKt;
import app.usercenter.UserCenterModel;

public final class SystemSecurityFragmentClickListener implements View.OnClickListener {

    public final int clickAction;

    public final SystemSecurityFragment fragment;

    public SystemSecurityFragmentClickListener(SystemSecurityFragment fragment, int clickAction) {
        this.clickAction = clickAction;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickAction) {
            case 0: {
                // Back is pressed only while the fragment has an activity; with none, the click
                // does nothing.
                ComponentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            default: {
                SystemSecurityViewModel model = this.fragment.getViewModel();
                UserCenterModel userCenterModel = model.getUserCenterModel();
                // Runs the user-center request with the before-logoff continuation, passes its
                // result through the view model's transformResource, and gives launchFlow the
                // checking_account_status string resource. It then calls beforeLogoffCoroutine on
                // the model and ignores the success argument.
                Launches.launchFlow(model,
                        model.transformResource(userCenterModel.request(null,
                                continuation -> BeforeLogoffFlowContinuationKt.beforeLogoffFlowContinuation(userCenterModel, continuation))),
                        R.string.checking_account_status,
                        (success, continuation) -> BeforeLogoffCoroutineKt.beforeLogoffCoroutine(model, continuation));
                return;
            }
        }
    }
}
