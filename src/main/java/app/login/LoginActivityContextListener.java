/*
 * Links the activity's context-available callback to its injector, keeping the once-only state in
 * the owner's injected field.
 */
package app.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvidex.lighthouse.ui.login.LoginActivity;

/**
 * Injects the owning activity on the first onContextAvailable(Context) call only; later calls do nothing.
 */
public class LoginActivityContextListener implements OnContextAvailableListener {
    public final LoginActivityBase owner;

    public LoginActivityContextListener(LoginActivityBase loginActivityBase) {
        this.owner = loginActivityBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        LoginActivityBase loginActivityBase = this.owner;
        if (!loginActivityBase.injected) {
            // Set before injectActivity runs, so a re-entrant callback cannot inject twice. The
            // cast requires the owner to be a LoginActivity.
            loginActivityBase.injected = true;
            ((LoginActivityInjector) loginActivityBase.generatedComponent()).injectActivity((LoginActivity) loginActivityBase);
        }
    }
}
