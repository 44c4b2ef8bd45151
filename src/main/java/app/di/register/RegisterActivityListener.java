/*
 * Injects a HiltRegisterActivity when its context becomes available. The activity's injected flag
 * stops repeated runs, and the activity must really be a RegisterActivity, or the cast throws a
 * ClassCastException.
 */
package app.di.register;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvidex.lighthouse.ui.register.RegisterActivity;

public class RegisterActivityListener implements OnContextAvailableListener {
    public final HiltRegisterActivity activity;

    public RegisterActivityListener(HiltRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltRegisterActivity activity = this.activity;
        if (!activity.injected) {
            // The flag is set before the injection call, so an injection that throws is not
            // attempted again.
            activity.injected = true;
            ((RegisterActivityComponent) activity.generatedComponent()).injectRegisterActivity((RegisterActivity) activity);
        }
    }
}
