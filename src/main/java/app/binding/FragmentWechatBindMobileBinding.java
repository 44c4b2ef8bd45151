/*
 * Binds a form layout with a mobile number field and a verification code field, grouped in the
 * viewMobile and viewCode containers, plus buttons to get a code and to go next. inflate builds
 * R.layout.fragment_wechat_bind_mobile. bind checks eleven children in order and throws for the
 * first missing one, before building the holder around the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DeleteEditText;
import com.weltevik.lighthouse.hd.R;

public final class FragmentWechatBindMobileBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final DeleteEditText etLoginMobile;

  @NonNull
  public final DeleteEditText etVerifyCode;

  @NonNull
  public final MaterialToolbar titleBind;

  @NonNull
  public final FrameLayout viewCode;

  @NonNull
  public final LinearLayout viewMobile;

  /**
   * Expects the views in the same order bind finds them; it trusts its caller and checks nothing.
   */
  public FragmentWechatBindMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGetCode, @NonNull TextView btnNext,
      @NonNull DeleteEditText etLoginMobile, @NonNull DeleteEditText etVerifyCode,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull MaterialToolbar titleBind, @NonNull TextView tvBindSubtitle,
      @NonNull TextView tvBindTitle, @NonNull FrameLayout viewCode,
      @NonNull LinearLayout viewMobile) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnNext = btnNext;
    this.etLoginMobile = etLoginMobile;
    this.etVerifyCode = etVerifyCode;
    this.titleBind = titleBind;
    this.viewCode = viewCode;
    this.viewMobile = viewMobile;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWechatBindMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWechatBindMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment is the explicit addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wechat_bind_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWechatBindMobileBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out leaves it on the view that was not found,
    // and the message after the block names that view. With eleven lookups, a layout that lacks
    // both viewCode and viewMobile reports viewCode, the earlier of the two.
    missingId: {
      id = R.id.btnGetCode;
      TextView btnGetCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etLoginMobile;
      DeleteEditText etLoginMobile = (DeleteEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLoginMobile == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      DeleteEditText etVerifyCode = (DeleteEditText) ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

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

      id = R.id.titleBind;
      MaterialToolbar titleBind = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (titleBind == null) {
        break missingId;
      }

      id = R.id.tvBindSubtitle;
      TextView tvBindSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBindSubtitle == null) {
        break missingId;
      }

      id = R.id.tvBindTitle;
      TextView tvBindTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBindTitle == null) {
        break missingId;
      }

      id = R.id.viewCode;
      FrameLayout viewCode = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.viewMobile;
      LinearLayout viewMobile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMobile == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws a ClassCastException if the layout's top view
      // is another type, even with every child present.
      return new FragmentWechatBindMobileBinding((ConstraintLayout) rootView, btnGetCode, btnNext,
          etLoginMobile, etVerifyCode, guidelineEnd, guidelineStart, titleBind, tvBindSubtitle,
          tvBindTitle, viewCode, viewMobile);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
