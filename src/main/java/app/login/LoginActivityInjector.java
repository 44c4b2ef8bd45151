package app.login;

import com.pelvidex.lighthouse.ui.login.LoginActivity;

/**
 * The activity base casts generatedComponent() to this type and calls it at most once per instance.
 */
public interface LoginActivityInjector {
    void injectActivity(LoginActivity loginActivity);
}
