/*
 * HiltRegisterPasswordFragment casts its generated component to this type and calls the method at
 * most once per fragment.
 */
package app.di.register;

import com.pelvidex.lighthouse.ui.register.RegisterPasswordFragment;

/**
 * Injects dependencies into {@link RegisterPasswordFragment}.
 */
public interface RegisterPasswordFragmentComponent {
    public abstract void injectRegisterPasswordFragment(RegisterPasswordFragment fragment);
}
