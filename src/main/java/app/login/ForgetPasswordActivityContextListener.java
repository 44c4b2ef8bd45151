package app.login;

import android.content.Context;

import com.pelvidex.lighthouse.ui.login.ForgetPasswordActivity;

import a.b_2;

/**
 * Injects the owning activity on the first a(Context) call only. Later calls find injected already
 * set and do nothing.
 */
public class ForgetPasswordActivityContextListener implements b_2 {
    public final ForgetPasswordActivityBase owner;

    public ForgetPasswordActivityContextListener(ForgetPasswordActivityBase forgetPasswordActivityBase) {
        this.owner = forgetPasswordActivityBase;
    }

    @Override
    public void a(Context context) {
        ForgetPasswordActivityBase forgetPasswordActivityBase = this.owner;
        if (!forgetPasswordActivityBase.injected) {
            // The flag is set before injecting, so an injection that throws is never retried.
            forgetPasswordActivityBase.injected = true;
            ((ForgetPasswordActivityInjector) forgetPasswordActivityBase.f()).injectActivity((ForgetPasswordActivity) forgetPasswordActivityBase);
        }
    }
}
