package app.mine.inject;

import app.base.BaseActivity;

/**
 * Base for SystemSettingActivity. Injection comes from the listener registered in the constructor,
 * not from a method here.
 */
public abstract class SystemSettingActivityBase extends BaseActivity implements s7.b_2 {
  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SystemSettingActivityBase() {
    super();
    // Registered at construction so the listener's first callback injects, and later callbacks
    // don't.
    u(new SystemSettingActivityInjectListener(SystemSettingActivityBase.this));
  }

  @Override
  public final Object f() {
    // Double-checked under componentLock. The volatile field lets every thread see the single
    // manager.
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
