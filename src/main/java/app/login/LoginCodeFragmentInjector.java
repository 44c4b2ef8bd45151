package app.login;

import com.pelvidex.lighthouse.ui.login.LoginCodeFragment;

/**
 * The fragment base casts f() to this type and calls it at most once per instance.
 */
public interface LoginCodeFragmentInjector {
    void injectFragment(LoginCodeFragment loginCodeFragment);
}
