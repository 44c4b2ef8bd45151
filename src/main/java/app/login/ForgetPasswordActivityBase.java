/*
 * Supplies the activity's Hilt component and a Hilt-aware ViewModel factory. generatedComponent()
 * builds one ActivityComponentManager on first use and returns its component.
 * ForgetPasswordActivityContextListener reads and sets injected, then casts that component to
 * ForgetPasswordActivityInjector.
 */
package app.login;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The constructor registers the injection listener, which injects this activity once, on its first
 * onContextAvailable(Context) callback.
 */
public abstract class ForgetPasswordActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Written only by the context listener; this class never reads it.
     */
    public boolean injected = false;

    public ForgetPasswordActivityBase() {
        addOnContextAvailableListener(new ForgetPasswordActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the recheck under componentLock stops two racing threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as the fallback it wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
