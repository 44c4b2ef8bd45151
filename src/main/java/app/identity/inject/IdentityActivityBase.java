/*
 * Hilt base for IdentityActivity that supplies its lazily built generated component and a Hilt
 * view-model factory. The constructor registers a context listener that reads and sets the public
 * injected flag, so injection happens once.
 */
package app.identity.inject;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class IdentityActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public IdentityActivityBase() {
        // Registering in the constructor lets injection run as soon as a context becomes
        // available.
        addOnContextAvailableListener(new IdentityActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking with the volatile field builds a single manager even when threads
        // race.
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
