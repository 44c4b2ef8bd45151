/*
 * Binds a confirmation layout with a toolbar, a hint, a policy image and text, and a button for
 * binding a mobile number. inflate builds R.layout.fragment_wechat_confirm_bind. bind verifies
 * eight children in order before building the holder around the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.weltevik.lighthouse.hd.R;

public final class FragmentWechatConfirmBindBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBindMobile;

  @NonNull
  public final ImageView ivAgreePolicy;

  @NonNull
  public final MaterialToolbar titleBind;

  @NonNull
  public final TextView tvAgreePolicy;

  @NonNull
  public final TextView tvBindHint;

  /**
   * Only stores references; all presence checks happen in bind before this runs.
   */
  public FragmentWechatConfirmBindBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBindMobile, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivAgreePolicy,
      @NonNull MaterialToolbar titleBind, @NonNull TextView tvAgreePolicy,
      @NonNull TextView tvBindHint, @NonNull TextView tvBindTitle) {
    this.rootView = rootView;
    this.btnBindMobile = btnBindMobile;
    this.ivAgreePolicy = ivAgreePolicy;
    this.titleBind = titleBind;
    this.tvAgreePolicy = tvAgreePolicy;
    this.tvBindHint = tvBindHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWechatConfirmBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWechatConfirmBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that bind always receives the inflated root
    // itself; inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_wechat_confirm_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWechatConfirmBindBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent child, and id still holds that child's id when control
    // leaves the block. For example, if ivAgreePolicy is missing, the guideline checks before it
    // pass, the later views are never searched, and the message names ivAgreePolicy.
    missingId: {
      id = R.id.btnBindMobile;
      TextView btnBindMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnBindMobile == null) {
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

      id = R.id.ivAgreePolicy;
      ImageView ivAgreePolicy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAgreePolicy == null) {
        break missingId;
      }

      id = R.id.titleBind;
      MaterialToolbar titleBind = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (titleBind == null) {
        break missingId;
      }

      id = R.id.tvAgreePolicy;
      TextView tvAgreePolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgreePolicy == null) {
        break missingId;
      }

      id = R.id.tvBindHint;
      TextView tvBindHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBindHint == null) {
        break missingId;
      }

      id = R.id.tvBindTitle;
      TextView tvBindTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBindTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with a ClassCastException for a root of another type.
      return new FragmentWechatConfirmBindBinding((ConstraintLayout) rootView, btnBindMobile,
          guidelineEnd, guidelineStart, ivAgreePolicy, titleBind, tvAgreePolicy, tvBindHint,
          tvBindTitle);
    }
    // The resource name, not the raw integer, goes into the message, so the failing view can be
    // matched to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
