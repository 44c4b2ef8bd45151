package app.mine.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.pelvidex.lighthouse.ui.mine.SystemGeneralFragment;

import app.base.BaseFragment;
import component.GeneratedComponentHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import hilt.HiltContextCheck;
import util.CoroutineHelper;

/**
 * Builds one context wrapper, injects once, and creates the component manager lazily.
 */
public abstract class HiltSystemGeneralFragment extends BaseFragment implements GeneratedComponentHolder {
  public ContextWrapper contextWrapper;

  public boolean isHiltContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltSystemGeneralFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void Q(Context context) {
    super.Q(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void P(Activity activity) {
    // Flag the attach callback as handled
    I = true;
    // Read before ensureContextWrapper, so the first attach always passes; a later one must
    // resolve to the same activity.
    ContextWrapper wrappedContext = contextWrapper;
    CoroutineHelper.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    ensureContextWrapper();
    inject();
  }

  /**
   * Both fields are set once, together; isHiltContext stays false until then.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          new ViewComponentManager.FragmentContextWrapper(super.v(), this);
      isHiltContext = HiltContextCheck.isHiltContext(super.v());
    }
  }

  @Override
  public Context v() {
    // Returns null only if there is no base context and isHiltContext is false.
    if (super.v() == null && !isHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater W(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.W(savedInstanceState);
    return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(cloneInContext, this));
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a repeated attach never injects twice, and an inject that throws
      // is not retried.
      injected = true;
      ((SystemGeneralFragmentComponent) generatedComponent()).injectSystemGeneralFragment((SystemGeneralFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    // volatile plus the re-check under componentLock create at most one manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.f();
  }

  @Override
  public androidx.lifecycle.k0_2.b_2 k() {
    return q7.a_2.b(
        this, super.k());
  }
}
