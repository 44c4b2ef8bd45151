package app.login;

import android.view.View;

import com.pelvidex.lighthouse.ui.login.LoginPasswordFragment;

import app.binding.FragmentLoginPasswordBinding;

import d4.h_2;

/**
 * Sets viewMobile selected while the watched field has focus and clears it when focus leaves, so
 * the view always tracks focus.
 */
public final class LoginPasswordFocusListener implements View.OnFocusChangeListener {
    public final FragmentLoginPasswordBinding binding;

    public LoginPasswordFocusListener(FragmentLoginPasswordBinding fragmentLoginPasswordBinding) {
        this.binding = fragmentLoginPasswordBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FragmentLoginPasswordBinding fragmentLoginPasswordBinding = this.binding;
        m8.f_2<Object>[] properties = LoginPasswordFragment.bindingProperties;
        h_2.e(fragmentLoginPasswordBinding, "$this_with");
        fragmentLoginPasswordBinding.viewMobile.setSelected(hasFocus);
    }
}
