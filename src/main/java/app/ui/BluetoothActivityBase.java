/*
 * Base for BluetoothActivity that wires Hilt injection. The constructor registers a
 * BluetoothContextListener, which later casts generatedComponent() to BluetoothInjector and
 * injects the activity once. The component manager is created lazily on first request, and the
 * default ViewModel factory is wrapped by Hilt's activity factory.
 */
package app.ui;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BluetoothActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Created on first generatedComponent() call; volatile so other threads see the fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BluetoothActivityBase() {
        super();
        // The listener's onContextAvailable performs the one-time injection for this activity.
        addOnContextAvailableListener(new BluetoothContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second null check inside the lock makes sure only one
        // manager is built even if threads race.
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
