/*
 * Base fragment that gives its subclass Hilt injection. On attach it creates a context wrapper
 * once, checks that a re-attach is to the same activity, and injects the subclass a single time.
 * getContext and the layout inflater hand out the wrapped context, so views and lookups reach the
 * fragment's component. The component manager is built lazily under a lock.
 */
package member;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.pelvidex.lighthouse.ui.member.AddMemberTeamQrcodeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class AddMemberTeamQrcodeBaseFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;

    /**
     * Copied from the context-fix flag. When true, getContext keeps returning the wrapper even
     * after the fragment's base context is gone.
     */
    public boolean hasParentContext;

    public volatile FragmentComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public AddMemberTeamQrcodeBaseFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Builds the wrapper only the first time, so a later attach keeps the first one; the re-attach
     * check in onAttach(Activity) relies on that.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a nested call during injection does not inject twice.
            injected = true;
            ((AddMemberTeamQrcodeFragmentInjector) generatedComponent())
                    .injectAddMemberTeamQrcodeFragment((AddMemberTeamQrcodeFragment) this);
        }
    }

    /**
     * Calls super first. A first attach passes the check
     * because the wrapper is still null. A later attach to a different activity fails it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        // Fragment's onAttach(Context) forwards to onAttach(Activity) when the host is an
        // activity. The check and injection have then usually already run, and these calls return
        // early.
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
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
        // When detached with the flag off, this returns null rather than a wrapper.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
