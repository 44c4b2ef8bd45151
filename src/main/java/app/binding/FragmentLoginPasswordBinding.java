/*
 * Binds the password login fragment's layout to typed fields. inflate creates the
 * fragment_login_password view tree, and bind resolves thirteen ids under its root in a fixed
 * order, throwing with the resource name of the first missing id. The constructor takes every
 * resolved view, including two guidelines and two welcome TextViews. It keeps in fields only the
 * root, the two buttons, the mobile and password inputs, the toolbar, three TextViews and the
 * mobile row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DeleteEditText;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentLoginPasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final LinearLayout btnLoginWechat;

  @NonNull
  public final DeleteEditText etLoginMobile;

  @NonNull
  public final DeleteEditText etLoginPassword;

  @NonNull
  public final MaterialToolbar titlePassword;

  @NonNull
  public final TextView tvLoginForgetPassword;

  @NonNull
  public final TextView tvLoginTypeAccount;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final LinearLayout viewMobile;

  /**
   * The guidelines and welcome TextViews are accepted here with no field to hold them; bind still
   * requires each one, so removing any of them from the layout makes bind throw.
   */
  public FragmentLoginPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnLogin, @NonNull LinearLayout btnLoginWechat,
      @NonNull DeleteEditText etLoginMobile, @NonNull DeleteEditText etLoginPassword,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull MaterialToolbar titlePassword, @NonNull TextView tvLoginForgetPassword,
      @NonNull TextView tvLoginTypeAccount, @NonNull TextView tvSignUp,
      @NonNull TextView tvWelcomeSubtitle, @NonNull TextView tvWelcomeTitle,
      @NonNull LinearLayout viewMobile) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginWechat = btnLoginWechat;
    this.etLoginMobile = etLoginMobile;
    this.etLoginPassword = etLoginPassword;
    this.titlePassword = titlePassword;
    this.tvLoginForgetPassword = tvLoginForgetPassword;
    this.tvLoginTypeAccount = tvLoginTypeAccount;
    this.tvSignUp = tvSignUp;
    this.viewMobile = viewMobile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done explicitly below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before every lookup, so breaking out of this block leaves it holding
    // the id of the first view not found; the lookups after it are skipped.
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginWechat;
      LinearLayout btnLoginWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginWechat == null) {
        break missingId;
      }

      id = R.id.etLoginMobile;
      DeleteEditText etLoginMobile = ViewBindings.findChildViewById(rootView, id);
      if (etLoginMobile == null) {
        break missingId;
      }

      id = R.id.etLoginPassword;
      DeleteEditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      // Guidelines are looked up and checked like any other view, so a layout variant without
      // guidelineEnd fails binding at this point.
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.titlePassword;
      MaterialToolbar titlePassword = ViewBindings.findChildViewById(rootView, id);
      if (titlePassword == null) {
        break missingId;
      }

      id = R.id.tvLoginForgetPassword;
      TextView tvLoginForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvLoginTypeAccount;
      TextView tvLoginTypeAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTypeAccount == null) {
        break missingId;
      }

      id = R.id.tvSignUp;
      TextView tvSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tvWelcomeSubtitle;
      TextView tvWelcomeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeSubtitle == null) {
        break missingId;
      }

      id = R.id.tvWelcomeTitle;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.viewMobile;
      LinearLayout viewMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewMobile == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new FragmentLoginPasswordBinding((ConstraintLayout) rootView, btnLogin, btnLoginWechat,
          etLoginMobile, etLoginPassword, guidelineEnd, guidelineStart, titlePassword,
          tvLoginForgetPassword, tvLoginTypeAccount, tvSignUp, tvWelcomeSubtitle, tvWelcomeTitle,
          viewMobile);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing tvSignUp yields
    // a message ending in :id/tvSignUp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
