package app.login;

import com.pelvidex.lighthouse.ui.login.LoginVerifyFragment;

/**
 * The fragment base casts generatedComponent() to this type and calls it at most once per instance.
 */
public interface LoginVerifyFragmentInjector {
    void injectFragment(LoginVerifyFragment loginVerifyFragment);
}
