package message.args;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.pelvidex.lighthouse.ui.message.MessageListFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for MessageListFragment: creates its component manager on first use and injects once when
 * the fragment first receives a context.
 */
public abstract class HiltMessageListFragment extends BaseFragment implements GeneratedComponentManager<Object> {
        public volatile FragmentComponentManager componentManager;
        public final Object componentLock = new Object();
        public boolean injected = false;
        public ContextWrapper contextWrapper;
        public boolean hasContext;
        public HiltMessageListFragment(int layoutId) {
                super(layoutId);
        }

        private void ensureContext() {
                if (contextWrapper == null) {
                        // Created once; onAttach(Activity) relies on this to detect a second attach to a different
                        // activity.
                        contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
                        hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
                }
        }

        public void inject() {
                if (!injected) {
                        // Flag set before injecting, so the onAttach(Activity) and onAttach(Context) calls in one attach inject
                        // only once.
                        injected = true;
                        MessageListFragmentInjector injector = (MessageListFragmentInjector) generatedComponent();
                        injector.injectListFragment((MessageListFragment) this);
                }
        }

        @Override
        public void onAttach(Activity activity) {
                super.onAttach(activity);

                ContextWrapper contextWrapper = this.contextWrapper;
                // Throws when a wrapper from an earlier attach exists and FragmentComponentManager.findActivity of it is not the
                // activity now passed in.
                Preconditions.checkState(
                                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                                "onAttach called multiple times with different Context! Hilt Fragments"
                                                + " should not be retained.");
                ensureContext();
                inject();
        }

        @Override public void onAttach(Context context) {
                super.onAttach(context);
                ensureContext();
                inject();
        }

        @Override
        public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                // from is LayoutInflater's static factory, so the inflater returned wraps the
                // superclass inflater in a fragment context wrapper.
                return inflater.from(
                                FragmentComponentManager.createContextWrapper(inflater, this));
        }

        @Override
        public final Object generatedComponent() {
                // Double-checked locking on a volatile field keeps exactly one FragmentComponentManager per fragment
                // across threads.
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
                // Null only before any attach; after hasContext is set, the cached wrapper is
                // returned even if super.getContext() becomes null.
                if (super.getContext() == null && !hasContext) {
                        return null;
                }
                ensureContext();
                return contextWrapper;
        }
}
