package app.login;

import android.content.Context;

import com.pelvidex.lighthouse.ui.login.LoginActivity;

import a.b_2;

/**
 * Injects the owning activity on the first a(Context) call only; later calls do nothing.
 */
public class LoginActivityContextListener implements b_2 {
    public final LoginActivityBase owner;

    public LoginActivityContextListener(LoginActivityBase loginActivityBase) {
        this.owner = loginActivityBase;
    }

    @Override
    public void a(Context context) {
        LoginActivityBase loginActivityBase = this.owner;
        if (!loginActivityBase.injected) {
            // Set before injecting, so an injection that throws is never retried.
            loginActivityBase.injected = true;
            ((LoginActivityInjector) loginActivityBase.f()).injectActivity((LoginActivity) loginActivityBase);
        }
    }
}
