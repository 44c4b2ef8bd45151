/*
 * Provides Hilt wiring for RegisterAccountFragment. On attach, it wraps the host context in a
 * fragment-bound ContextWrapper and then injects the fragment once through a component manager
 * that is created lazily under a lock. getContext returns that wrapper, and onGetLayoutInflater
 * wraps the inflater's context too, so both code and inflated views see the Hilt context. View
 * models are built through Hilt's default factory, layered over the base factory.
 */
package app.di.register;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.pelvidex.lighthouse.ui.register.RegisterAccountFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltRegisterAccountFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean hiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the injection call, so a repeated attach skips it and an injection that throws is
     * not retried.
     */
    public boolean injected = false;

    public HiltRegisterAccountFragment(int layoutId) {
        super(layoutId);
    }

    // Wraps the host context once so that Hilt can resolve view-level dependencies.
    private void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Records whether the getContext fix is disabled for this app. getContext uses this to
            // keep returning the wrapper after the fragment detaches.
            hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The casts require the generated component to implement RegisterAccountFragmentComponent and
     * this object to be a RegisterAccountFragment; anything else throws a ClassCastException.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((RegisterAccountFragmentComponent) generatedComponent()).injectRegisterAccountFragment((RegisterAccountFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // The first attach passes because no wrapper exists yet. A later attach to a different
        // activity, as with a retained instance, fails here.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // The base onAttach(Context) can also call onAttach(Activity), so the wrapper and
        // injection may already be done; the null check and the injected flag then make the next
        // two calls no-ops.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null when detached unless the getContext fix is disabled. Otherwise it returns
        // the wrapper, building it on the first call.
        if (super.getContext() == null && !hiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
