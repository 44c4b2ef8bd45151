/*
 * Binds the fragment_login_verify layout. inflate builds the tree and passes its root to bind,
 * which checks seven ids in order and either builds the binding or throws naming the first one
 * absent. Fields keep the root, the toolbar, the resend and send-hint TextViews and the code
 * input. The two guidelines and tvVerityTitle are resolved and passed to the constructor but not
 * stored.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.VerificationCodeEditText;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentLoginVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar titleVerify;

  @NonNull
  public final TextView tvLoginVerifyResend;

  @NonNull
  public final TextView tvVerifySendHint;

  @NonNull
  public final VerificationCodeEditText viewVerifyCode;

  /**
   * tvVerityTitle keeps that spelling in both the parameter and R.id.tvVerityTitle, so renaming
   * the id in the layout alone makes this class fail to compile.
   */
  public FragmentLoginVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull MaterialToolbar titleVerify, @NonNull TextView tvLoginVerifyResend,
      @NonNull TextView tvVerifySendHint, @NonNull TextView tvVerityTitle,
      @NonNull VerificationCodeEditText viewVerifyCode) {
    this.rootView = rootView;
    this.titleVerify = titleVerify;
    this.tvLoginVerifyResend = tvLoginVerifyResend;
    this.tvVerifySendHint = tvVerifySendHint;
    this.viewVerifyCode = viewVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_verify, parent, false);
    // Inflating with attachToRoot false means the call returns the layout root itself rather than
    // the parent; attaching happens here and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginVerifyBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, so the lookups
    // after it are skipped.
    missingId: {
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

      id = R.id.titleVerify;
      MaterialToolbar titleVerify = ViewBindings.findChildViewById(rootView, id);
      if (titleVerify == null) {
        break missingId;
      }

      id = R.id.tvLoginVerifyResend;
      TextView tvLoginVerifyResend = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginVerifyResend == null) {
        break missingId;
      }

      id = R.id.tvVerifySendHint;
      TextView tvVerifySendHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifySendHint == null) {
        break missingId;
      }

      id = R.id.tvVerityTitle;
      TextView tvVerityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVerityTitle == null) {
        break missingId;
      }

      id = R.id.viewVerifyCode;
      VerificationCodeEditText viewVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyCode == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new FragmentLoginVerifyBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, titleVerify, tvLoginVerifyResend, tvVerifySendHint, tvVerityTitle,
          viewVerifyCode);
    }
    // The message carries the full resource name, for example one ending in :id/titleVerify when
    // the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
