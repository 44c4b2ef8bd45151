/*
 * Hilt base for SplashActivity that injects it through the generated component once its context is
 * available and routes view model creation through Hilt's activity factory. The
 * ActivityComponentManager is built on the first generatedComponent() call and reused after that.
 */
package app.splash.inject;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import com.pelvidex.lighthouse.ui.splash.SplashActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of SplashActivity: injects it once, on its first onContextAvailable(Context) callback.
 */
public abstract class BaseSplashActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    /**
     * Lock object used only to create componentManager; the volatile field lets later reads skip
     * the lock.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseSplashActivity() {
        addOnContextAvailableListener(context -> {
            if (!injected) {
                injected = true;
                ((SplashActivityInjector) generatedComponent()).injectSplashActivity((SplashActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        // The manager yields the component itself; this method only makes sure one manager exists
        // per activity.
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
