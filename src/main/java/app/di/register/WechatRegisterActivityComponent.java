/*
 * WechatRegisterActivityListener casts the activity's generated component to this type and calls
 * the method at most once per activity.
 */
package app.di.register;

import com.pelvidex.lighthouse.ui.register.WechatRegisterActivity;

/**
 * Injects dependencies into {@link WechatRegisterActivity}.
 */
public interface WechatRegisterActivityComponent {
    public abstract void injectWechatRegisterActivity(WechatRegisterActivity activity);
}
