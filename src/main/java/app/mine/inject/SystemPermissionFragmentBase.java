/*
 * Supplies SystemPermissionFragment with a Hilt fragment component, a wrapped context and a
 * wrapping inflater. Both onAttach overloads first build the context wrapper from the host context
 * and then call inject(). getContext() and onGetLayoutInflater() hand out wrapped contexts after
 * that. The fragment keeps four pieces of state across these calls: the cached contextWrapper, the
 * flag read with it, the lazily created componentManager, and the injected flag.
 */
package app.mine.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.pelvidex.lighthouse.ui.mine.SystemPermissionFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for SystemPermissionFragment. It creates its component lazily and injects at most once,
 * whichever of onAttach(Activity) or onAttach(Context) runs first.
 */
public abstract class SystemPermissionFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * Created once, on the first attach or on the first getContext() call that passes the null
   * check. onAttach(Activity) compares the activity inside it with any later activity.
   */
  public ContextWrapper contextWrapper;

  /**
   * Stays false until the wrapper is built. Until then, getContext() returns null whenever the
   * host context is null.
   */
  public boolean getContextFixDisabled;

  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public SystemPermissionFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Does nothing once the wrapper exists, so every later call keeps the first wrapper and the
   * first flag value.
   */
  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Hands out the Hilt context wrapper instead of the plain host context.
  @Override
  public Context getContext() {
    // Returns null while super.getContext() is null, unless the flag stored by initContextWrapper is set.
    if (super.getContext() == null && !getContextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Re-attaching is accepted only to the activity already held by the wrapper. A different
    // activity fails this state check.
    Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the superclass inflater so views inflated here get a context that carries this
    // fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on the volatile field ensures the manager is built at most once.
    // Calls after that skip the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so the calls from both onAttach(Activity) and onAttach(Context) inject only once.
      injected = true;
      ((SystemPermissionFragmentComponent) generatedComponent()).injectSystemPermissionFragment((SystemPermissionFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
