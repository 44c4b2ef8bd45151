package app.mine.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.BaseFragment;

import com.pelvidex.lighthouse.ui.mine.AboutUsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Base for AboutUsFragment. It creates its component lazily and injects at most once, whichever of
 * P or Q runs first.
 */
public abstract class AboutUsFragmentBase extends BaseFragment implements s7.b_2 {
    public ContextWrapper contextWrapper;
    public boolean getContextFixDisabled;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public AboutUsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The wrapper is built only once. The flag is read from the same host context that was
     * wrapped.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.v(), this);
            this.getContextFixDisabled = n7.a_2.a(super.v());
        }
    }

    // Hands out the Hilt context wrapper instead of the plain host context.
    @Override
    public Context v() {
        // Returns null while super.v() is null, unless the flag stored by initContextWrapper is
        // set.
        if (super.v() == null && !this.getContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public void P(Activity activity) {
        this.I = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws if the fragment is attached again to an activity other than the one the existing
        // wrapper holds.
        x.e_2.d(contextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void Q(Context context) {
        super.Q(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater W(Bundle bundle) {
        LayoutInflater inflater = super.W(bundle);
        // Each call builds a new wrapper around the inflater rather than reusing the cached
        // contextWrapper.
        return LayoutInflater.from(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked locking: the volatile field and componentLock make sure only one manager
        // is ever created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so the calls from both P and Q inject only once.
            this.injected = true;
            ((AboutUsFragmentComponent) f()).injectAboutUsFragment((AboutUsFragment) this);
        }
    }

    @Override
    public androidx.lifecycle.k0_2.b_2 k() {
        return q7.a_2.b(this, super.k());
    }
}
