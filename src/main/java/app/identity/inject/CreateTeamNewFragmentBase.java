/*
 * Hilt base for CreateTeamNewFragment that lazily creates a FragmentComponentManager, wraps the
 * fragment's context with it and injects the concrete fragment at most once. Either onAttach
 * overload builds the context wrapper and then calls injectIfNecessary, which casts the generated
 * component to CreateTeamNewFragmentEntryPoint. getContext and onGetLayoutInflater hand out
 * wrapped contexts, and view models come from Hilt's fragment factory.
 */
package app.identity.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.pelvidex.lighthouse.ui.identity.CreateTeamNewFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class CreateTeamNewFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public final Object fragmentLock = new Object();
    public volatile FragmentComponentManager fragmentComponentManager;
    /**
     * Only ever set to true here, so injection happens once however many attach calls arrive.
     */
    public boolean injected = false;

    public ContextWrapper contextWrapper;

    public boolean requiresContextFix;

    public CreateTeamNewFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper on the first call only and keeps it. The fix flag is read at the same
     * time, so before any attach it is false and getContext returns null for a missing base
     * context.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, /* fragment= */ this);
            requiresContextFix = FragmentGetContextFix
                    .isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking with the volatile field creates a single manager even when
        // threads race.
        if (fragmentComponentManager == null) {
            synchronized (fragmentLock) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Without a base context, null is returned unless the context fix flag is set.
        if (super.getContext() == null && !requiresContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper already exists for another activity, because ensureContextWrapper
        // would otherwise keep the old activity's wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNecessary();
    }

    /**
     * Injects this fragment through the generated component, only once.
     */
    public void injectIfNecessary() {
        if (!injected) {
            // Raising the flag before injecting stops a re-entrant call from injecting twice. The
            // cast requires this instance to be a CreateTeamNewFragment.
            injected = true;
            ((CreateTeamNewFragmentEntryPoint) generatedComponent())
                    .inject((CreateTeamNewFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the component-aware wrapper as their context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
