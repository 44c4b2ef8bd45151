/*
 * Copies a view's focus onto the selected state of a field-frame view in a view binding, so a
 * state-list background can follow focus. The kind picks which binding type the target is cast to
 * and which of its views is updated.
 */
package app.di.register;

import android.view.View;

import app.binding.FragmentRegisterAccountBinding;
import app.binding.FragmentRegisterPasswordBinding;
import app.binding.FragmentWechatBindMobileBinding;

/**
 * Unified focus change listener implementation for:
 * - RegisterAccountFragment (kind = 0)
 * - RegisterPasswordFragment (kind = 1)
 * - WechatBindMobileFragment (any other kind)
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;

    /**
     * Must be the binding type that kind expects, or the first focus change throws a
     * ClassCastException.
     */
    public final Object target;

    public FocusChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                {
                    FragmentRegisterAccountBinding binding = (FragmentRegisterAccountBinding) target;
                    // Gaining focus sets the frame selected and losing focus clears it, so the
                    // highlight follows focus in both directions.
                    binding.viewMobile.setSelected(hasFocus);
                    return;
                }
            case 1:
                {
                    FragmentRegisterPasswordBinding binding = (FragmentRegisterPasswordBinding) target;
                    binding.viewPassword.setSelected(hasFocus);
                    return;
                }
            default:
                {
                    FragmentWechatBindMobileBinding binding = (FragmentWechatBindMobileBinding) target;
                    binding.viewMobile.setSelected(hasFocus);
                    return;
                }
        }
    }
}
