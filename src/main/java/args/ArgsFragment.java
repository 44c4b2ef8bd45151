/*
 * Lets Hilt inject ScanCodeFragment and hand out a context tied to its component. Either attach
 * callback builds a context wrapper around the base context, then injects through a component made
 * on first use. getContext and the layout inflater return wrapped contexts, and view models come
 * from Hilt's factory. The wrapper, component manager and injected flag are each set once per
 * instance and shared by these paths.
 */
package args;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;
import app.camera.inject.ScanCodeFragmentInjector;
import com.pelvidex.lighthouse.ui.camera.ScanCodeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of ScanCodeFragment: builds its component lazily and injects the fragment once, on whichever
 * attach callback arrives first.
 */
public abstract class ArgsFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * When true, getContext keeps returning the cached wrapper after the base context is gone,
     * instead of null.
     */
    public boolean hasHiltContext;
    /**
     * Volatile so the unlocked first check in generatedComponent cannot see a partly built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injectIfNeeded so injection runs at most once per instance.
     */
    public boolean injected = false;

    public ArgsFragment(int layoutId) {
        super(layoutId);
    }

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // Flag first, then inject, so a nested or repeated attach returns early; the cast
            // means a subclass other than ScanCodeFragment fails here with ClassCastException.
            this.injected = true;
            ((ScanCodeFragmentInjector) generatedComponent()).injectScanCodeFragment((ScanCodeFragment) this);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach is accepted only for the activity the existing wrapper was built on; any
        // other activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        // The base onAttach(Context) may itself call onAttach(Activity), so the wrapper's null
        // check and the injected flag turn the second pass into a no-op.
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Checked again under the lock so two threads racing past the first check create only
            // one manager.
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
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
