/*
 * Injects a HiltWechatRegisterActivity when its context becomes available. The activity's injected
 * flag stops repeated runs, and the activity must really be a WechatRegisterActivity, or the cast
 * throws a ClassCastException.
 */
package app.di.register;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvidex.lighthouse.ui.register.WechatRegisterActivity;

public class WechatRegisterActivityListener implements OnContextAvailableListener {
    public final HiltWechatRegisterActivity activity;

    public WechatRegisterActivityListener(HiltWechatRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltWechatRegisterActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before the injection call, so an injection that throws is not
            // attempted again on a later callback.
            activity.injected = true;
            ((WechatRegisterActivityComponent) activity.generatedComponent()).injectWechatRegisterActivity((WechatRegisterActivity) activity);
        }
    }
}
