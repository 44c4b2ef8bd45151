/*
 * HiltRegisterVerifyFragment casts its generated component to this type and calls the method at
 * most once per fragment.
 */
package app.di.register;

import com.pelvidex.lighthouse.ui.register.RegisterVerifyFragment;

/**
 * Injects dependencies into {@link RegisterVerifyFragment}.
 */
public interface RegisterVerifyFragmentComponent {
    public abstract void injectRegisterVerifyFragment(RegisterVerifyFragment fragment);
}
