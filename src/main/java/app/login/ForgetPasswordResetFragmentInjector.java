package app.login;

import com.pelvidex.lighthouse.ui.login.ForgetPasswordResetFragment;

/**
 * The fragment base casts generatedComponent() to this type and calls it at most once per instance.
 */
public interface ForgetPasswordResetFragmentInjector {
    void injectFragment(ForgetPasswordResetFragment forgetPasswordResetFragment);
}
