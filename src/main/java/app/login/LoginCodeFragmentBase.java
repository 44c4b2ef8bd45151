package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.pelvidex.lighthouse.ui.login.LoginCodeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

import app.base.BaseFragment;

import q7.a_2;

import s7.b_2;

import x.e_2;

/**
 * Builds its component lazily and injects the fragment once, on whichever attach callback arrives
 * first.
 */
public abstract class LoginCodeFragmentBase extends BaseFragment implements b_2 {
    public ContextWrapper contextWrapper;
    public boolean hasHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public LoginCodeFragmentBase(int layoutId) {
        super(layoutId);
    }

    /**
     * Built only once. hasHiltContext keeps what super.v() gave at that moment and is never
     * recomputed.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.v(), this);
            this.hasHiltContext = n7.a_2.a(super.v());
        }
    }

    public void injectIfNeeded() {
        // Set before injecting, so a second attach callback, or an injection that throws, never
        // injects again.
        if (!this.injected) {
            this.injected = true;
            ((LoginCodeFragmentInjector) f()).injectFragment((LoginCodeFragment) this);
        }
    }

    @Override
    public void P(Activity activity) {
        boolean sameActivity = true;
        this.I = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // sameActivity turns false only when a wrapper from an earlier attach resolves to a
        // different activity.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        e_2.d(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    /**
     * Both attach callbacks run init and inject; the guards make whichever runs second a no-op.
     */
    @Override
    public void Q(Context context) {
        super.Q(context);
        initContextWrapper();
        injectIfNeeded();
    }

    /**
     * Views inflated here get a context wrapped with this fragment, not the plain host context.
     */
    @Override
    public LayoutInflater W(Bundle bundle) {
        LayoutInflater inflater = super.W(bundle);
        return LayoutInflater.from(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object f() {
        if (this.componentManager == null) {
            // Double-checked: the volatile field lets other threads see a fully built manager, and
            // the lock prevents creating two.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.f();
    }

    @Override
    public ViewModelProvider.Factory k() {
        return a_2.b(this, super.k());
    }

    @Override
    public Context v() {
        // Returns null only while there is no base context and none was recorded; otherwise it
        // builds the wrapper on demand.
        if (super.v() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }
}
