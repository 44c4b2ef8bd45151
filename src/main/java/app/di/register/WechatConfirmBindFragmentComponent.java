/*
 * HiltWechatConfirmBindFragment casts its generated component to this type and calls the method at
 * most once per fragment.
 */
package app.di.register;

import com.pelvidex.lighthouse.ui.register.WechatConfirmBindFragment;

/**
 * Injects dependencies into {@link WechatConfirmBindFragment}.
 */
public interface WechatConfirmBindFragmentComponent {
    public abstract void injectWechatConfirmBindFragment(WechatConfirmBindFragment fragment);
}
