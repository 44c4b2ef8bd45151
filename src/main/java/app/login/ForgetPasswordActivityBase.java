package app.login;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import q7.a_2;

import s7.b_2;

/**
 * The constructor registers the injection listener, which injects this activity once, on its first
 * a(Context) callback.
 */
public abstract class ForgetPasswordActivityBase extends BaseActivity implements b_2 {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ForgetPasswordActivityBase() {
        u(new ForgetPasswordActivityContextListener(this));
    }

    @Override
    public final Object f() {
        // Double-checked: volatile publishes a fully built manager to other threads, and the lock
        // prevents creating two.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public ViewModelProvider.Factory k() {
        return a_2.a(this, super.k());
    }
}
