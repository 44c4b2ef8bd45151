package message.args;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import com.pelvidex.lighthouse.ui.message.MessageFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base for MessageFragment: the component manager is created lazily and injection runs once, the
 * first time the fragment receives a context.
 */
public abstract class HiltMessageFragment extends BaseFragment implements GeneratedComponentManager<Object> {
        public volatile FragmentComponentManager componentManager;
        public final Object componentLock = new Object();
        public boolean injected = false;
        public ContextWrapper contextWrapper;
        public boolean hasContext;
        public HiltMessageFragment(int layoutId) {
                super(layoutId);
        }
        private void ensureContext() {
            if (contextWrapper == null) {
                    // Built only once; later attaches reuse this wrapper, which is why onAttach(Activity) checks it
                    // still belongs to the same activity.
                    contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
                    hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            }
        }
        public void inject() {
                if (!injected) {
                        injected = true;
                        // injected is set before the call, so when both onAttach(Activity) and onAttach(Context) run during one
                        // attach, injection happens only once.
                        MessageFragmentInjector injector = (MessageFragmentInjector) generatedComponent();
                        injector.injectFragment((MessageFragment)this);
                }
        }
        @Override
        public void onAttach(Activity activity) {
                super.onAttach(activity);
                ContextWrapper contextWrapper = this.contextWrapper;
                // Fails when an earlier attach already built contextWrapper and FragmentComponentManager.findActivity of it is not
                // this activity.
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
                ensureContext();
                inject();
        }
        @Override
        public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
                LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
                // from is the static LayoutInflater.from, so the result is a new inflater whose
                // context wraps the superclass inflater.
                return inflater.from(
                                FragmentComponentManager.createContextWrapper(inflater, this));
        }
        @Override
        public final Object generatedComponent() {
                // Double-checked with a volatile field and a lock, so one FragmentComponentManager exists per fragment
                // even if generatedComponent is called from several threads.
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
                // Null before the first attach; once hasContext is true the wrapper is returned
                // even if super.getContext() becomes null.
                if (super.getContext() == null && !hasContext) {
                        return null;
                }
                ensureContext();
                return contextWrapper;
        }
}
