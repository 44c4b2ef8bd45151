/*
 * Mirrors the focus state of the view this listener is set on onto binding.viewMobile's selected
 * state.
 */
package app.login;

import android.view.View;


import app.binding.FragmentLoginPasswordBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LoginPasswordFocusListener implements View.OnFocusChangeListener {
    public final FragmentLoginPasswordBinding binding;

    public LoginPasswordFocusListener(FragmentLoginPasswordBinding fragmentLoginPasswordBinding) {
        this.binding = fragmentLoginPasswordBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FragmentLoginPasswordBinding fragmentLoginPasswordBinding = this.binding;
        // Stops with an exception on a null binding before touching its views. The view argument
        // is never read, so only hasFocus matters.
        Intrinsics.checkNotNullParameter(fragmentLoginPasswordBinding, "$this_with");
        fragmentLoginPasswordBinding.viewMobile.setSelected(hasFocus);
    }
}
