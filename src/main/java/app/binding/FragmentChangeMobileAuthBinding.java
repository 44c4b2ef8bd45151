/*
 * Holds typed references to the views of fragment_change_mobile_auth: a title bar, the mobile
 * number text, a verification code input and two text buttons. inflate creates the layout without
 * attaching it, optionally adds it to the parent, and hands it to bind. bind looks the five
 * children up in a fixed order and throws on the first absent one, so callers never see a partly
 * filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.VerificationCodeEditText;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds fragment_change_mobile_auth.
 */
public final class FragmentChangeMobileAuthBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar titleBar;

  @NonNull
  public final TextView viewMobile;

  @NonNull
  public final VerificationCodeEditText codeView;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final TextView btnNext;

  public FragmentChangeMobileAuthBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar titleBar,
      @NonNull TextView viewMobile,
      @NonNull VerificationCodeEditText codeView,
      @NonNull TextView btnResend,
      @NonNull TextView btnNext) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.viewMobile = viewMobile;
    this.codeView = codeView;
    this.btnResend = btnResend;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeMobileAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeMobileAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating unattached lets it produce layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_change_mobile_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeMobileAuthBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run titleBar, viewMobile, codeView, btnResend, btnNext. When several are missing,
    // only the first in that order is reported, since id keeps its value at the break.
    missingId: {
      id = R.id.titleBar;
      MaterialToolbar titleBar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewMobile;
      TextView viewMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewMobile == null) {
        break missingId;
      }

      id = R.id.codeView;
      // The found view is cast to VerificationCodeEditText, so a view of another type under this
      // id fails with ClassCastException rather than with the missing-view message.
      VerificationCodeEditText codeView = (VerificationCodeEditText) ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.btnResend;
      TextView btnResend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      return new FragmentChangeMobileAuthBinding((LinearLayout) rootView,
          titleBar, viewMobile, codeView, btnResend, btnNext);
    }
    // getResourceName turns the numeric id left in id into its full resource name, and the failure
    // is raised as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
