package app.login;

import com.pelvidex.lighthouse.ui.login.LoginPasswordFragment;

/**
 * The fragment base casts generatedComponent() to this type and calls it at most once per instance.
 */
public interface LoginPasswordFragmentInjector {
    void injectFragment(LoginPasswordFragment loginPasswordFragment);
}
