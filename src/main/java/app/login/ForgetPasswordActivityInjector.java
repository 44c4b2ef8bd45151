package app.login;

import com.pelvidex.lighthouse.ui.login.ForgetPasswordActivity;

/**
 * The activity base casts generatedComponent() to this type and calls it at most once per instance.
 */
public interface ForgetPasswordActivityInjector {
    void injectActivity(ForgetPasswordActivity forgetPasswordActivity);
}
