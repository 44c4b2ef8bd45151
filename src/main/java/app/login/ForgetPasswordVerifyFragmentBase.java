/*
 * Gives the fragment a Hilt component, a fragment-tied context wrapper and a Hilt-aware ViewModel
 * factory. On attach, the wrapper is built before injectIfNeeded casts generatedComponent() to
 * ForgetPasswordVerifyFragmentInjector. The three state fields are fixed by the first attach, and
 * getContext() and later attaches rely on them.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.pelvidex.lighthouse.ui.login.ForgetPasswordVerifyFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ForgetPasswordVerifyFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ForgetPasswordVerifyFragmentBase(int layoutId) {
        super(layoutId);
    }

    /**
     * Built only once. hasHiltContext keeps what super.getContext() gave at that moment and is never
     * recomputed.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            // Uses super.getContext() because the overridden getContext() calls back into this
            // method and would return the wrapper being built.
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // The flag flips before injectFragment, so a second attach skips injection.
            this.injected = true;
            ((ForgetPasswordVerifyFragmentInjector) generatedComponent()).injectFragment((ForgetPasswordVerifyFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper exists only after an earlier attach. If it resolves to a different activity
        // than the one now attaching, checkState throws.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    /**
     * When both overloads run for one attach, the null check in initContextWrapper and the
     * injected flag make this second pass do nothing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater's context is wrapped for this fragment, so inflated views get a
        // fragment-tied context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps one FragmentComponentManager per fragment even if two
        // threads race here.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Example: before attach, the super context is null and hasHiltContext is false, so the
        // result is null. Once attached, the wrapper is returned, and it is still returned after a
        // detach if hasHiltContext was set true.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
