/*
 * Base that injects a MineFragment through MineFragmentComponent when it attaches, after wrapping
 * the host context once. The fragment component is built lazily on first request and reused
 * afterwards. getContext, inflation and the default view-model factory all use Hilt-wrapped forms
 * of the superclass values.
 */
package app.mine.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.pelvidex.lighthouse.ui.mine.MineFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltMineFragment extends BaseFragment implements GeneratedComponentManager<Object> {
  public ContextWrapper contextWrapper;

  public boolean isHiltContext;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltMineFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    // Flag the attach callback as handled
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Guards against reattaching to a different activity: an existing wrapper must resolve to the
    // activity passed in, or checkState throws.
    Preconditions.checkState(
        wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Captured only when the wrapper is made, and used by getContext to decide what to return
      // once the base context is null.
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // No base context and no flag means null is returned; with the flag set, the stored wrapper is
    // still returned.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  public void inject() {
    if (!injected) {
      // Set before injecting; the cast means the concrete subclass has to be a MineFragment.
      injected = true;
      ((MineFragmentComponent) generatedComponent()).injectMineFragment((MineFragment) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Built once under the lock; the volatile field makes the finished manager visible to
        // threads that skip the lock.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
