/*
 * HiltRegisterAccountFragment casts its generated component to this type and calls the method at
 * most once per fragment.
 */
package app.di.register;

import com.pelvidex.lighthouse.ui.register.RegisterAccountFragment;

/**
 * Injects dependencies into {@link RegisterAccountFragment}.
 */
public interface RegisterAccountFragmentComponent {
    public abstract void injectRegisterAccountFragment(RegisterAccountFragment fragment);
}
