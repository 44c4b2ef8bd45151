package app.mine.inject;

import app.base.BaseActivity;

/**
 * The constructor passes u a listener that injects once, guarded by the public injected flag it
 * shares with this class.
 */
public abstract class HiltUserInfoActivity extends BaseActivity implements
    s7.b_2 {
  public HiltUserInfoActivity() {
    u(new UserInfoActivityListener(this));
  }

  /**
   * This is volatile for the double-checked creation in f(), which creates at most one instance.
   */
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object f() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a_2(this);
        }
      }
    }
    return componentManager.f();
  }

  @Override
  public androidx.lifecycle.k0_2.b_2 k() {
    return q7.a_2.a(this, super.k());
  }
}
