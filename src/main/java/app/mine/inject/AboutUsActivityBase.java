/*
 * Gives AboutUsActivity a lazily built Hilt activity component and injects it as soon as a context
 * is available. The constructor registers AboutUsActivityInjectListener, which checks and sets the
 * shared injected flag and then calls generatedComponent(). That method creates the component
 * manager at most once, guarded by componentLock.
 */
package app.mine.inject;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AboutUsActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public AboutUsActivityBase() {
    super();
    // The listener is registered here so that injection runs when the context first becomes
    // available, before subclass code can use injected fields.
    addOnContextAvailableListener(new AboutUsActivityInjectListener(AboutUsActivityBase.this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside the lock keeps two racing threads from each building a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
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
