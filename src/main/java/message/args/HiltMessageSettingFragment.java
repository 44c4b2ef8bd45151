package message.args;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.k0_2;

import app.base.BaseFragment;

import com.pelvidex.lighthouse.ui.message.MessageSettingFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import s7.b_2;

/**
 * Base for MessageSettingFragment: builds its component manager lazily and runs injection once,
 * the first time the fragment receives a context.
 */
public abstract class HiltMessageSettingFragment extends BaseFragment implements b_2 {
        public volatile f_2 componentManager;
        public final Object componentLock = new Object();
        public boolean injected = false;
        public ContextWrapper contextWrapper;
        public boolean hasContext;
        public HiltMessageSettingFragment(int layoutId) {
                super(layoutId);
        }
        private void ensureContext() {
                if (contextWrapper == null) {
                        // Built only on the first call; P compares its activity against later
                        // attaches.
                        contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.v(), this);
                        hasContext = n7.a_2.a(super.v());
                }
        }

        public void inject() {
                if (!injected) {
                        // Set before the injector call, so whichever of P or Q runs second skips
                        // injection.
                        injected = true;
                        MessageSettingFragmentInjector injector = (MessageSettingFragmentInjector) f();
                        injector.injectSettingFragment((MessageSettingFragment) this);
                }
        }

        @Override
        public void P(Activity activity) {
                this.I = true;
                ContextWrapper contextWrapper = this.contextWrapper;
                // Fails when a wrapper from an earlier attach exists and f_2.b of it differs from
                // the activity given now.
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
                // Wraps the inflater returned by the superclass in a fragment context wrapper and
                // returns a new inflater built on it.
                return LayoutInflater.from(
                                new ViewComponentManager$FragmentContextWrapper(inflater, this));
        }
        @Override
        public final Object f() {
                // Volatile field plus lock with a second null check: at most one f_2 is created
                // per fragment.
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
                // Null only before any attach; once hasContext is true, the wrapper is returned
                // even if super.v() becomes null.
                if (super.v() == null && !hasContext) {
                        return null;
                }
                ensureContext();
                return contextWrapper;
        }
}
