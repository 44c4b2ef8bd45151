/*
 * A single shared, stateless click listener whose onClick only reads
 * ForgetPasswordActivity.defaultCode into a local and ignores the view.
 */
package app.login;

import android.view.View;

import com.pelvidex.lighthouse.ui.login.ForgetPasswordActivity;

public final class ForgetPasswordClickListener implements View.OnClickListener {
    public static final ForgetPasswordClickListener INSTANCE = new ForgetPasswordClickListener();

    @Override
    public final void onClick(View view) {
        int code = ForgetPasswordActivity.defaultCode;
    }
}
