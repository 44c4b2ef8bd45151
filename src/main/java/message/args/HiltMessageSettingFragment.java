/*
 * Base for MessageSettingFragment that routes its context and layout inflater through
 * FragmentComponentManager and injects it on attach. Either onAttach overload calls ensureContext,
 * which builds the context wrapper once, and then inject. inject takes the lazily built component
 * from generatedComponent, casts it to MessageSettingFragmentInjector and passes this fragment in.
 * getContext afterwards hands out the cached wrapper rather than the raw context.
 */
package message.args;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.pelvidex.lighthouse.ui.message.MessageSettingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Subclasses must be MessageSettingFragment instances, because inject casts this to that type and
 * would throw ClassCastException otherwise.
 */
public abstract class HiltMessageSettingFragment extends BaseFragment implements GeneratedComponentManager<Object> {
        /**
         * Volatile, so a thread that sees it non-null sees a fully built manager.
         */
        public volatile FragmentComponentManager componentManager;
        public final Object componentLock = new Object();
        /**
         * Only ever set to true, so a fragment that is detached and attached again is not injected
         * a second time.
         */
        public boolean injected = false;
        /**
         * Null until the first ensureContext; hasContext holds the FragmentGetContextFix flag read
         * at that moment.
         */
        public ContextWrapper contextWrapper;
        public boolean hasContext;
        public HiltMessageSettingFragment(int layoutId) {
                super(layoutId);
        }
        private void ensureContext() {
                if (contextWrapper == null) {
                        // Built only on the first call; onAttach(Activity) compares its activity against later
                        // attaches.
                        contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
                        hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
        }

        public void inject() {
                if (!injected) {
                        // Set before the injector call, so whichever of onAttach(Activity) or onAttach(Context) runs second skips
                        // injection.
                        injected = true;
                        MessageSettingFragmentInjector injector = (MessageSettingFragmentInjector) generatedComponent();
                        injector.injectSettingFragment((MessageSettingFragment) this);
                }
        }

        @Override
        public void onAttach(Activity activity) {
                super.onAttach(activity);
                // The wrapper is copied before ensureContext runs, so the check below sees only a
                // wrapper left by an earlier attach, never one made during this call.
                ContextWrapper contextWrapper = this.contextWrapper;
                // Fails when a wrapper from an earlier attach exists and FragmentComponentManager.findActivity of it differs from
                // the activity given now.
                Preconditions.checkState(
                                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                                "onAttach called multiple times with different Context! Hilt Fragments"
                                                + " should not be retained.");
                ensureContext();
                inject();
        }
        @Override
        public void onAttach(Context context) {
                super.onAttach(context);
                // Same steps as onAttach(Activity) but without the same-activity check; running
                // both overloads in one attach does no harm because inject checks its flag.
                ensureContext();
                inject();
        }
        @Override
        public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                // A fresh wrapper around the superclass inflater is built on every call rather
                // than reusing contextWrapper, so views inflated through it see a context tied to
                // this fragment.
                return LayoutInflater.from(
                                FragmentComponentManager.createContextWrapper(inflater, this));
        }
        @Override
        public final Object generatedComponent() {
                // Volatile field plus lock with a second null check: at most one FragmentComponentManager is created
                // per fragment.
                if (componentManager == null) {
                        synchronized (componentLock) {
                                if (componentManager == null) {
                                        componentManager = new FragmentComponentManager(this);
                                }
                        }
                }
                // Each call asks the single manager for the component, so callers get whatever
                // that manager returns.
                return componentManager.generatedComponent();
        }
        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
                // The superclass factory is passed to DefaultViewModelFactories, whose returned
                // factory creates this fragment's view models.
                return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        }
        @Override
        public Context getContext() {
                // Null only before any attach; once hasContext is true, the wrapper is returned
                // even if super.getContext() becomes null.
                if (super.getContext() == null && !hasContext) {
                        return null;
                }
                ensureContext();
                return contextWrapper;
        }
}
