package app.login;

import android.view.View;

import com.pelvidex.lighthouse.ui.login.ForgetPasswordVerifyFragment;
import com.pelvidex.lighthouse.ui.login.LoginCodeFragment;
import com.pelvidex.lighthouse.ui.mine.ChangeMobileChangeFragment;

import app.binding.ChangeMobileBinding2;
import app.binding.LoginBinding;
import app.binding.LoginCodeFragmentBinding;

import d4.h_2;

/**
 * Mirrors a field's focus onto the selected state of a separate view. type picks the binding: 0
 * LoginBinding, 1 LoginCodeFragmentBinding, any other value ChangeMobileBinding2.
 */
public final class SelectedStateFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final Object target;

    /**
     * target must be of the binding class that matches type; otherwise the cast in onFocusChange
     * throws ClassCastException.
     */
    public SelectedStateFocusListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                LoginBinding loginBinding = (LoginBinding) this.target;
                m8.f_2<Object>[] verifyProperties = ForgetPasswordVerifyFragment.bindingProperties;
                h_2.e(loginBinding, "$this_with");
                loginBinding.firstFocusView.setSelected(hasFocus);
                return;
            case 1:
                LoginCodeFragmentBinding loginCodeFragmentBinding = (LoginCodeFragmentBinding) this.target;
                m8.f_2<Object>[] codeProperties = LoginCodeFragment.propertyRefs;
                h_2.e(loginCodeFragmentBinding, "$this_with");
                loginCodeFragmentBinding.focusView.setSelected(hasFocus);
                return;
            default:
                ChangeMobileBinding2 changeMobileBinding2 = (ChangeMobileBinding2) this.target;
                m8.f_2<Object>[] changeProperties = ChangeMobileChangeFragment.delegates;
                h_2.e(changeMobileBinding2, "$this_with");
                changeMobileBinding2.focusView.setSelected(hasFocus);
                return;
        }
    }
}
