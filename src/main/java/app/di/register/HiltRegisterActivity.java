/*
 * Provides Hilt wiring for RegisterActivity. The constructor registers a RegisterActivityListener,
 * which ComponentActivity calls when the context becomes available during onCreate, and that
 * listener injects the activity through the lazily built activity component. View models come from
 * Hilt's default factory, layered over the base factory.
 */
package app.di.register;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltRegisterActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Written by RegisterActivityListener, not by this class; it limits injection to one run per
     * instance.
     */
    public boolean injected = false;

    public HiltRegisterActivity() {
        addOnContextAvailableListener(new RegisterActivityListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
