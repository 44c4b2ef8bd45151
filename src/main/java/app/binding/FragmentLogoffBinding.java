/*
 * Binds the logoff verification layout, whose LinearLayout root holds a toolbar, a code entry
 * field and resend and hint texts. inflate builds R.layout.fragment_logoff, and bind checks the
 * required children in a fixed order before building the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.VerificationCodeEditText;
import com.weltevik.lighthouse.hd.R;

public final class FragmentLogoffBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar titleVerify;

  @NonNull
  public final TextView tvLoginVerifyResend;

  @NonNull
  public final TextView tvVerifySendHint;

  @NonNull
  public final VerificationCodeEditText viewVerifyCode;

  /**
   * Called by bind with views already found and checked; it does no lookups of its own.
   */
  public FragmentLogoffBinding(@NonNull LinearLayout rootView, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MaterialToolbar titleVerify,
      @NonNull TextView tvLoginVerifyResend, @NonNull TextView tvVerifySendHint,
      @NonNull TextView tvVerityTitle,
      @NonNull VerificationCodeEditText viewVerifyCode) {
    this.rootView = rootView;
    this.titleVerify = titleVerify;
    this.tvLoginVerifyResend = tvLoginVerifyResend;
    this.tvVerifySendHint = tvVerifySendHint;
    this.viewVerifyCode = viewVerifyCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the next step and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoffBinding bind(@NonNull View rootView) {
    int id;
    // bind requires seven children, including the two guidelines and the title text, so a layout
    // missing any of them fails. The first absent id in this order is the one reported: a layout
    // lacking tvVerifySendHint fails with that name even if viewVerifyCode is also missing.
    missingId: {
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

      id = R.id.titleVerify;
      MaterialToolbar titleVerify = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (titleVerify == null) {
        break missingId;
      }

      id = R.id.tvLoginVerifyResend;
      TextView tvLoginVerifyResend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoginVerifyResend == null) {
        break missingId;
      }

      id = R.id.tvVerifySendHint;
      TextView tvVerifySendHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerifySendHint == null) {
        break missingId;
      }

      id = R.id.tvVerityTitle;
      TextView tvVerityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerityTitle == null) {
        break missingId;
      }

      id = R.id.viewVerifyCode;
      VerificationCodeEditText viewVerifyCode = (VerificationCodeEditText) ViewBindings.findChildViewById(rootView, id);
      if (viewVerifyCode == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new FragmentLogoffBinding((LinearLayout) rootView, guidelineEnd, guidelineStart,
          titleVerify, tvLoginVerifyResend, tvVerifySendHint, tvVerityTitle, viewVerifyCode);
    }
    // The resource name rather than the raw integer goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
