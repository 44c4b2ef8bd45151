package message.args;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

import app.base.BaseFragment;

import com.pelvidex.lighthouse.ui.message.MessageListFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import s7.b_2;

/**
 * Base for MessageListFragment: creates its component manager on first use and injects once when
 * the fragment first receives a context.
 */
public abstract class HiltMessageListFragment extends BaseFragment implements b_2 {
        public volatile f_2 componentManager;
        public final Object componentLock = new Object();
        public boolean injected = false;
        public ContextWrapper contextWrapper;
        public boolean hasContext;
        public HiltMessageListFragment(int layoutId) {
                super(layoutId);
        }

        private void ensureContext() {
                if (contextWrapper == null) {
                        // Created once; P relies on this to detect a second attach to a different
                        // activity.
                        contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.v(), this);
                        hasContext = n7.a_2.a(super.v());
                }
        }

        public void inject() {
                if (!injected) {
                        // Flag set before injecting, so the P and Q calls in one attach inject
                        // only once.
                        injected = true;
                        MessageListFragmentInjector injector = (MessageListFragmentInjector) f();
                        injector.injectListFragment((MessageListFragment) this);
                }
        }

        @Override
        public void P(Activity activity) {
                this.I = true;

                ContextWrapper contextWrapper = this.contextWrapper;
                // Throws when a wrapper from an earlier attach exists and f_2.b of it is not the
                // activity now passed in.
                x.e_2.d(
                                contextWrapper == null || f_2.b(contextWrapper) == activity,
                                "onAttach called multiple times with different Context! Hilt Fragments"
                                                + " should not be retained.");
                ensureContext();
                inject();
        }

        @Override public void Q(Context context) {
                super.Q(context);
                ensureContext();
                inject();
        }

        @Override
        public LayoutInflater W(Bundle savedInstanceState) {
                LayoutInflater inflater = super.W(savedInstanceState);
                // from is LayoutInflater's static factory, so the inflater returned wraps the
                // superclass inflater in a fragment context wrapper.
                return inflater.from(
                                new ViewComponentManager$FragmentContextWrapper(inflater, this));
        }

        @Override
        public final Object f() {
                // Double-checked locking on a volatile field keeps exactly one f_2 per fragment
                // across threads.
                if (componentManager == null) {
                        synchronized (componentLock) {
                                if (componentManager == null) {
                                        componentManager = new f_2(this);
                                }
                        }
                }
                return componentManager.f();
        }

        @Override
        public k0_2.b_2 k() {
                return q7.a_2.b(this, super.k());
        }

        @Override
        public Context v() {
                // Null only before any attach; after hasContext is set, the cached wrapper is
                // returned even if super.v() becomes null.
                if (super.v() == null && !hasContext) {
                        return null;
                }
                ensureContext();
                return contextWrapper;
        }
}
