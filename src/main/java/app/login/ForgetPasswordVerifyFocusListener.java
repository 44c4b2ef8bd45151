package app.login;

import android.view.View;

import com.pelvidex.lighthouse.ui.login.ForgetPasswordVerifyFragment;

import app.binding.LoginBinding;

import d4.h_2;

/**
 * Same focus-to-selected mirroring as SelectedStateFocusListener type 0, but it drives
 * secondFocusView instead of firstFocusView.
 */
public final class ForgetPasswordVerifyFocusListener implements View.OnFocusChangeListener {
    public final LoginBinding binding;

    public ForgetPasswordVerifyFocusListener(LoginBinding loginBinding) {
        this.binding = loginBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        LoginBinding loginBinding = this.binding;
        m8.f_2<Object>[] properties = ForgetPasswordVerifyFragment.bindingProperties;
        h_2.e(loginBinding, "$this_with");
        loginBinding.secondFocusView.setSelected(hasFocus);
    }
}
