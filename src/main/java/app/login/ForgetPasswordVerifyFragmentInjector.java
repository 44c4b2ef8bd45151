package app.login;

import com.pelvidex.lighthouse.ui.login.ForgetPasswordVerifyFragment;

/**
 * The fragment base casts generatedComponent() to this type and calls it at most once per instance.
 */
public interface ForgetPasswordVerifyFragmentInjector {
    void injectFragment(ForgetPasswordVerifyFragment forgetPasswordVerifyFragment);
}
