package app.di.register;

import android.view.View;

/**
 * Toggles the selected state of the clicked view in WechatConfirmBindFragment.
 */
public final class WechatConfirmBindClickListener implements View.OnClickListener {
    /**
     * One shared instance is enough, because it keeps no state and the selection lives on each
     * view.
     */
    public static final WechatConfirmBindClickListener instance = new WechatConfirmBindClickListener();

    @Override
    public final void onClick(View it) {
        it.setSelected(!it.isSelected());
    }
}
