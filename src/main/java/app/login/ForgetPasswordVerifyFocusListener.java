/*
 * Mirrors the focus state of the view this listener is set on onto the selected state of
 * binding.viewMobile.
 */
package app.login;

import android.view.View;


import app.binding.FragmentForgetVerifyBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ForgetPasswordVerifyFocusListener implements View.OnFocusChangeListener {
    public final FragmentForgetVerifyBinding binding;

    public ForgetPasswordVerifyFocusListener(FragmentForgetVerifyBinding loginBinding) {
        this.binding = loginBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FragmentForgetVerifyBinding loginBinding = this.binding;
        // Stops with an exception if the captured binding is null, before any view is touched. The
        // view argument is never read.
        Intrinsics.checkNotNullParameter(loginBinding, "$this_with");
        loginBinding.viewMobile.setSelected(hasFocus);
    }
}
