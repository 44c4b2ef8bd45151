package app.mine.inject;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The constructor passes addOnContextAvailableListener a listener that injects once, guarded by the public injected flag it
 * shares with this class.
 */
public abstract class HiltUserInfoActivity extends BaseActivity implements
    GeneratedComponentManager<Object> {
  public HiltUserInfoActivity() {
    addOnContextAvailableListener(new UserInfoActivityListener(this));
  }

  /**
   * This is volatile for the double-checked creation in generatedComponent(), which creates at most one instance.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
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
