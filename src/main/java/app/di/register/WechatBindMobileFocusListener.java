/*
 * Keeps one binding and, whenever the view it is set on gains or loses focus, sets
 * binding.viewCode selected to match, so the highlight turns on with focus and off without it.
 */
package app.di.register;

import android.view.View;

import app.binding.FragmentWechatBindMobileBinding;

/**
 * Focus listener for WechatBindMobileFragment: mirrors focus state on the code input layout.
 */
public final class WechatBindMobileFocusListener implements View.OnFocusChangeListener {
    public final FragmentWechatBindMobileBinding binding;

    public WechatBindMobileFocusListener(FragmentWechatBindMobileBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onFocusChange(View it, boolean hasFocus) {
        FragmentWechatBindMobileBinding binding = this.binding;
        binding.viewCode.setSelected(hasFocus);
    }
}
