package app.login;

import com.pelvidex.lighthouse.ui.login.LoginCodeFragment;

/**
 * The fragment base casts generatedComponent() to this type and calls it at most once per instance.
 */
public interface LoginCodeFragmentInjector {
    void injectFragment(LoginCodeFragment loginCodeFragment);
}
