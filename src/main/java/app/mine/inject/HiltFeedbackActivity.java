package app.mine.inject;

import app.base.BaseActivity;
import component.GeneratedComponentHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltFeedbackActivity extends BaseActivity implements GeneratedComponentHolder {
  public volatile ActivityComponentManager activityComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Injection happens in HiltFeedbackActivityInjector, handed to u here; injected starts false.
   */
  public HiltFeedbackActivity() {
    u(new HiltFeedbackActivityInjector(this));
  }

  @Override
  public final Object generatedComponent() {
    // volatile plus the re-check under componentLock create at most one manager per activity.
    if (activityComponentManager == null) {
      synchronized (componentLock) {
        if (activityComponentManager == null) {
          activityComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return activityComponentManager.f();
  }

  @Override
  public androidx.lifecycle.k0_2.b_2 k() {
    return q7.a_2.a(
        this, super.k());
  }
}
