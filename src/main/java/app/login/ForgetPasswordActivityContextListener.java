/*
 * Connects the activity's context-available callback to its injector. The once-only state lives in
 * the owner's injected field, not in this listener.
 */
package app.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvidex.lighthouse.ui.login.ForgetPasswordActivity;

/**
 * Injects the owning activity on the first onContextAvailable(Context) call only. Later calls find injected already
 * set and do nothing.
 */
public class ForgetPasswordActivityContextListener implements OnContextAvailableListener {
    public final ForgetPasswordActivityBase owner;

    public ForgetPasswordActivityContextListener(ForgetPasswordActivityBase forgetPasswordActivityBase) {
        this.owner = forgetPasswordActivityBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        ForgetPasswordActivityBase forgetPasswordActivityBase = this.owner;
        if (!forgetPasswordActivityBase.injected) {
            // The flag is set before injectActivity runs, so a repeated callback cannot inject
            // twice. The cast requires the owner to be a ForgetPasswordActivity.
            forgetPasswordActivityBase.injected = true;
            ((ForgetPasswordActivityInjector) forgetPasswordActivityBase.generatedComponent()).injectActivity((ForgetPasswordActivity) forgetPasswordActivityBase);
        }
    }
}
