package app.login;

import com.pelvidex.lighthouse.ui.login.LoginVerifyFragment;

/**
 * The fragment base casts f() to this type and calls it at most once per instance.
 */
public interface LoginVerifyFragmentInjector {
    void injectFragment(LoginVerifyFragment loginVerifyFragment);
}
