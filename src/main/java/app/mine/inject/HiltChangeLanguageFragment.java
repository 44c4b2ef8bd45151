/*
 * Base class for a fragment whose fields are filled from a Hilt fragment component. Attaching
 * builds a context wrapper once and then runs inject() once, guarded by the injected flag.
 * getContext() and onGetLayoutInflater() hand out contexts wrapped with this fragment, and
 * ViewModel lookups go through Hilt's default factories. The component manager is made lazily on
 * the first generatedComponent() call.
 */
package app.mine.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.pelvidex.lighthouse.ui.mine.ChangeLanguageFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltChangeLanguageFragment extends BaseFragment
    implements GeneratedComponentManager<Object> {

  public HiltChangeLanguageFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * This is volatile so that the double-checked creation in generatedComponent() shows other threads a fully built
   * instance.
   */
  public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Null until first needed, then kept, since nothing here resets it.
   */
  public ContextWrapper contextWrapper;

  public boolean injected = false;

  /**
   * Stays false until the wrapper is built, then mirrors
   * FragmentGetContextFix.isFragmentGetContextFixDisabled for the context at that time.
   */
  public boolean needsContextCheck;

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextCheck = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    // marks the framework's required super call as made
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // If a wrapper already exists, it must lead back to this same activity, or the check fails
    // with the message below.
    Preconditions.checkState(wrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    ensureContextWrapper();
    // Both attach overloads may run for one attach; the wrapper null check and the injected flag
    // make the second pass do nothing.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // When the framework context is null and needsContextCheck is false, this returns null instead
    // of a wrapper; before attach that flag is always false.
    if (super.getContext() == null && !needsContextCheck) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting so a nested call does nothing; the cast fails if this
      // object is not a ChangeLanguageFragment.
      injected = true;
      ((ChangeLanguageFragmentComponent) generatedComponent()).injectChangeLanguageFragment(((ChangeLanguageFragment) (this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
