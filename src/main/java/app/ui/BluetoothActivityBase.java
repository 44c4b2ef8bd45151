package app.ui;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import q7.a_2;
import s7.b_2;

public abstract class BluetoothActivityBase extends BaseActivity implements b_2 {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public BluetoothActivityBase() {
        super();
        // The listener's a(Context) performs the one-time injection for this activity.
        u(new BluetoothContextListener(this));
    }

    @Override
    public final Object f() {
        // Double-checked locking: the volatile field plus componentLock let only one manager be
        // created, even across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
