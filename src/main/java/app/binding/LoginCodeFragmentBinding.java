/*
 * View binding for fragment_login_code, a ConstraintLayout screen with a mobile-number field
 * inside its container, login and register buttons, btnLoginWechat, a switch to password login, a
 * logo, two welcome texts and two guidelines. bind checks all eleven child ids in a fixed order
 * and throws NullPointerException naming the first absent one. On success it keeps the root and
 * six interactive or container views as fields; the other five are verified but not held.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.pelvidex.lighthouse.common.widget.DeleteEditText;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LoginCodeFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final LinearLayout btnLoginWechat;

  @NonNull
  public final TextView btnRegister;

  /**
   * Typed as DeleteEditText rather than a plain EditText, so bind's cast fails with
   * ClassCastException if the layout declares another widget under etLoginMobile.
   */
  @NonNull
  public final DeleteEditText etLoginMobile;

  @NonNull
  public final TextView tvLoginTypePassword;

  @NonNull
  public final LinearLayout viewMobile;

  /**
   * Argument order mirrors the call at the end of bind; guidelines, logo and welcome texts are
   * accepted, yet only six child views are stored.
   */
  public LoginCodeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLogin,
      @NonNull LinearLayout btnLoginWechat, @NonNull TextView btnRegister,
      @NonNull DeleteEditText etLoginMobile, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivLoginLogo,
      @NonNull TextView tvLoginTypePassword, @NonNull TextView tvWelcomeSubtitle,
      @NonNull TextView tvWelcomeTitle, @NonNull LinearLayout viewMobile) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginWechat = btnLoginWechat;
    this.btnRegister = btnRegister;
    this.etLoginMobile = etLoginMobile;
    this.tvLoginTypePassword = tvLoginTypePassword;
    this.viewMobile = viewMobile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; a true attachToParent then adds it,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCodeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step below jumps past the constructor call with id still set to the view
    // that was not found.
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginWechat;
      LinearLayout btnLoginWechat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWechat == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etLoginMobile;
      DeleteEditText etLoginMobile = (DeleteEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLoginMobile == null) {
        break missingId;
      }

      // The two guidelines, the logo and the welcome texts are as required as the interactive
      // views: a layout lacking any of them makes bind throw.
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ivLoginLogo;
      ImageView ivLoginLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoginLogo == null) {
        break missingId;
      }

      id = R.id.tvLoginTypePassword;
      TextView tvLoginTypePassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTypePassword == null) {
        break missingId;
      }

      id = R.id.tvWelcomeSubtitle;
      TextView tvWelcomeSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeSubtitle == null) {
        break missingId;
      }

      id = R.id.tvWelcomeTitle;
      TextView tvWelcomeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.viewMobile;
      LinearLayout viewMobile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMobile == null) {
        break missingId;
      }

      // The root cast assumes fragment_login_code's top element is a ConstraintLayout.
      return new LoginCodeFragmentBinding((ConstraintLayout) rootView, btnLogin, btnLoginWechat,
          btnRegister, etLoginMobile, guidelineEnd, guidelineStart, ivLoginLogo,
          tvLoginTypePassword, tvWelcomeSubtitle, tvWelcomeTitle, viewMobile);
    }
    // For example, if viewMobile alone were missing, every earlier lookup succeeds, id holds
    // R.id.viewMobile and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
