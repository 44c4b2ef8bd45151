/*
 * Gives SystemPrivacyActivity a Hilt activity component that is created on demand, and injects the
 * activity once its context is available. The constructor registers
 * SystemPrivacyActivityInjectListener. The listener shares the injected flag with this class and
 * calls generatedComponent(), which builds the component manager only once under componentLock.
 */
package app.mine.inject;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SystemPrivacyActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SystemPrivacyActivityBase() {
    super();
    // Registering in the constructor ensures injection happens on the first context-available
    // event.
    addOnContextAvailableListener(new SystemPrivacyActivityInjectListener(SystemPrivacyActivityBase.this));
  }

  @Override
  public final Object generatedComponent() {
    // The volatile read skips the lock once the manager exists. The re-check inside the lock stops
    // two threads from both creating one.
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
