/*
 * Binds the verification-code step of the change-password flow. inflate passes the new root to
 * bind, which requires seven child views in a fixed order and throws naming the first one missing.
 * Four are kept for callers: the toolbar, the resend text, the hint text and the
 * VerificationCodeEditText. The guidelines and the title text are checked for presence only.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.VerificationCodeEditText;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentChangePasswordVerifyBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialToolbar titleToolbar;

  public final TextView resendText;

  public final TextView hintText;

  public final VerificationCodeEditText codeEdit;

  /**
   * guidelineEnd, guidelineStart and verityTitleText arrive here but are dropped; only the four
   * fields above survive binding.
   */
  public FragmentChangePasswordVerifyBinding(LinearLayout rootView,
      Guideline guidelineEnd, Guideline guidelineStart,
      MaterialToolbar titleToolbar, TextView resendText,
      TextView hintText, TextView verityTitleText,
      VerificationCodeEditText codeEdit) {
    this.rootView = rootView;
    this.titleToolbar = titleToolbar;
    this.resendText = resendText;
    this.hintText = hintText;
    this.codeEdit = codeEdit;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChangePasswordVerifyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChangePasswordVerifyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attaching, when requested, is done by hand and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_password_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChangePasswordVerifyBinding bind(View rootView) {
    // leaves the block with the id of the first view that is missing
    int id;
    // The lookup order runs guidelines, toolbar, resend, hint, title, code field. For example, a
    // layout lacking both tvVerifySendHint and viewVerifyCode reports only tvVerifySendHint.
    missingId: {
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guidelineEnd);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guidelineStart);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.titleVerify;
      MaterialToolbar titleToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.titleVerify);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tvLoginVerifyResend;
      TextView resendText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLoginVerifyResend);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.tvVerifySendHint;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVerifySendHint);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tvVerityTitle;
      TextView verityTitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVerityTitle);
      if (verityTitleText == null) {
        break missingId;
      }

      // A view with this id that is not a VerificationCodeEditText makes the cast throw
      // ClassCastException, not the missing-view exception.
      id = R.id.viewVerifyCode;
      VerificationCodeEditText codeEdit = (VerificationCodeEditText) ViewBindings.findChildViewById(rootView,
          R.id.viewVerifyCode);
      if (codeEdit == null) {
        break missingId;
      }

      // Every required view was found, so the only remaining failure is a root that is not a
      // LinearLayout.
      return new FragmentChangePasswordVerifyBinding((LinearLayout) rootView, guidelineEnd,
          guidelineStart, titleToolbar, resendText, hintText, verityTitleText, codeEdit);
    }
    // Only a break out of the block reaches this point, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
