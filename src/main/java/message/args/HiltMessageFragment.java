package message.args;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

import app.base.BaseFragment;

import com.pelvidex.lighthouse.ui.message.MessageFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import s7.b_2;

/**
 * Base for MessageFragment: the component manager is created lazily and injection runs once, the
 * first time the fragment receives a context.
 */
public abstract class HiltMessageFragment extends BaseFragment implements b_2 {
        public volatile f_2 componentManager;
        public final Object componentLock = new Object();
        public boolean injected = false;
        public ContextWrapper contextWrapper;
        public boolean hasContext;
        public HiltMessageFragment(int layoutId) {
                super(layoutId);
        }
        private void ensureContext() {
            if (contextWrapper == null) {
                    // Built only once; later attaches reuse this wrapper, which is why P checks it
                    // still belongs to the same activity.
                    contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.v(), this);
                    hasContext = n7.a_2.a(super.v());
            }
        }
        public void inject() {
                if (!injected) {
                        injected = true;
                        // injected is set before the call, so when both P and Q run during one
                        // attach, injection happens only once.
                        MessageFragmentInjector injector = (MessageFragmentInjector) f();
                        injector.injectFragment((MessageFragment)this);
                }
        }
        @Override
        public void P(Activity activity) {
                this.I = true;
                ContextWrapper contextWrapper = this.contextWrapper;
                // Fails when an earlier attach already built contextWrapper and f_2.b of it is not
                // this activity.
                x.e_2.d(
                                contextWrapper == null || f_2.b(contextWrapper) == activity,
                                "onAttach called multiple times with different Context! Hilt Fragments"
                                                + " should not be retained.");
                ensureContext();
                inject();
        }
        @Override
        public void Q(Context context) {
                super.Q(context);
                ensureContext();
                inject();
        }
        @Override
        public LayoutInflater W(Bundle savedInstanceState) {
                LayoutInflater inflater = super.W(savedInstanceState);
                // from is the static LayoutInflater.from, so the result is a new inflater whose
                // context wraps the superclass inflater.
                return inflater.from(
                                new ViewComponentManager$FragmentContextWrapper(inflater, this));
        }
        @Override
        public final Object f() {
                // Double-checked with a volatile field and a lock, so one f_2 exists per fragment
                // even if f is called from several threads.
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
                // Null before the first attach; once hasContext is true the wrapper is returned
                // even if super.v() becomes null.
                if (super.v() == null && !hasContext) {
                        return null;
                }
                ensureContext();
                return contextWrapper;
        }
}
