/*
 * A single shared, stateless click listener whose onClick only reads LoginActivity.defaultCode
 * into a local.
 */
package app.login;

import android.view.View;

import com.pelvidex.lighthouse.ui.login.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    public static final LoginClickListener INSTANCE = new LoginClickListener();

    @Override
    public final void onClick(View view) {
        int code = LoginActivity.defaultCode;
    }
}
