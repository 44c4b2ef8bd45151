/*
 * HiltWechatBindMobileFragment casts its generated component to this type and calls the method at
 * most once per fragment.
 */
package app.di.register;

import com.pelvidex.lighthouse.ui.register.WechatBindMobileFragment;

/**
 * Injects dependencies into {@link WechatBindMobileFragment}.
 */
public interface WechatBindMobileFragmentComponent {
    public abstract void injectWechatBindMobileFragment(WechatBindMobileFragment fragment);
}
