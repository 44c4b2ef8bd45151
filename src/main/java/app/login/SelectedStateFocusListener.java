/*
 * Lets one listener class serve three layouts by pairing an untyped binding with a selector int.
 * onFocusChange casts target according to type on every focus change.
 */
package app.login;

import android.view.View;


import app.binding.FragmentChangeMobileChangeBinding;
import app.binding.FragmentForgetVerifyBinding;
import app.binding.LoginCodeFragmentBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mirrors a field's focus onto the selected state of a separate view. type picks the binding: 0
 * FragmentForgetVerifyBinding, 1 LoginCodeFragmentBinding, any other value FragmentChangeMobileChangeBinding.
 */
public final class SelectedStateFocusListener implements View.OnFocusChangeListener {
    public final int type;
    /**
     * Must be the binding type that type selects. A mismatch shows up only as a ClassCastException
     * at the first focus change, not at construction.
     */
    public final Object target;

    public SelectedStateFocusListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            case 0:
                FragmentForgetVerifyBinding loginBinding = (FragmentForgetVerifyBinding) this.target;
                Intrinsics.checkNotNullParameter(loginBinding, "$this_with");
                // Only this branch sets viewCode; the other two set viewMobile.
                loginBinding.viewCode.setSelected(hasFocus);
                return;
            case 1:
                LoginCodeFragmentBinding loginCodeFragmentBinding = (LoginCodeFragmentBinding) this.target;
                Intrinsics.checkNotNullParameter(loginCodeFragmentBinding, "$this_with");
                loginCodeFragmentBinding.viewMobile.setSelected(hasFocus);
                return;
            // Example: type 2 and type -1 both land here and cast target to
            // FragmentChangeMobileChangeBinding.
            default:
                FragmentChangeMobileChangeBinding changeMobileChangeBinding = (FragmentChangeMobileChangeBinding) this.target;
                Intrinsics.checkNotNullParameter(changeMobileChangeBinding, "$this_with");
                changeMobileChangeBinding.viewMobile.setSelected(hasFocus);
                return;
        }
    }
}
