package app.mine.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.BaseFragment;

import com.pelvidex.lighthouse.ui.mine.UserInfoFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Injection base for UserInfoFragment. inject() casts this to that type, so any other subclass
 * fails the cast.
 */
public abstract class HiltUserInfoFragment extends BaseFragment
    implements s7.b_2 {

  public HiltUserInfoFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * This is volatile so that the double-checked creation in f() publishes a fully built instance.
   */
  public volatile dagger.hilt.android.internal.managers.f_2 componentManager;

  public final Object componentLock = new Object();

  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public boolean needsContextCheck;

  @Override
  public final Object f() {
    // Double-checked locking: the lock is taken only while no instance exists, and at most one is
    // ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.f_2(this);
        }
      }
    }
    return componentManager.f();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper is built once. Later calls keep the first one even if the base context
      // changes.
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.v(), this);
      needsContextCheck = n7.a_2.a(super.v());
    }
  }

  @Override
  public void P(Activity activity) {
    // marks the framework's required super call as made
    I = true;
    // Holds on the first attach, or when the existing wrapper belongs to this same activity,
    // compared by identity.
    ContextWrapper wrapper = contextWrapper;
    x.e_2.d(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void Q(Context context) {
    super.Q(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context v() {
    // needsContextCheck is false until the first wrapper exists, so an unattached fragment returns
    // null rather than wrapping null.
    if (super.v() == null && !needsContextCheck) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater W(Bundle savedInstanceState) {
    LayoutInflater inflater = super.W(savedInstanceState);
    return LayoutInflater.from(new
        ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

  /**
   * Runs at most once. The flag is set before the call, so a failing or re-entrant injection is
   * not retried.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((UserInfoFragmentInjector) f()).inject(((UserInfoFragment) (this)));
    }
  }

  @Override
  public androidx.lifecycle.k0_2.b_2 k() {
    return q7.a_2.b(this, super.k());
  }
}
