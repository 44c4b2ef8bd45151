/*
 * Base activity that injects FeedbackActivity members once its context is available, through an
 * injector listener registered in the constructor. It builds its activity component lazily on
 * first request, and the default view-model factory is Hilt's wrapper around the superclass
 * factory.
 */
package app.mine.inject;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFeedbackActivity extends BaseActivity implements GeneratedComponentManager<Object> {
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentLock = new Object();

  /**
   * Shared with HiltFeedbackActivityInjector, which reads and sets it so injection runs at most
   * once.
   */
  public boolean injected = false;

  /**
   * Injection happens in HiltFeedbackActivityInjector, handed to addOnContextAvailableListener here; injected starts false.
   */
  public HiltFeedbackActivity() {
    addOnContextAvailableListener(new HiltFeedbackActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        // The second check under the lock keeps a race from creating two managers.
        if (activityComponentManager == null) {
          activityComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
