/*
 * Binds the change-password fragment layout. inflate hands the new root to bind, which looks up
 * eleven required child views by id in a fixed order and throws on the first one that is absent.
 * Only seven are kept as public fields: the confirm button, the two DeleteEditText password
 * fields, their two visibility icons and the toolbar. The two guidelines, the title text and the
 * two FrameLayout wrappers are only checked for presence. The root itself must be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DeleteEditText;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentChangePasswordBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView confirmButton;

  public final DeleteEditText newPasswordEdit;

  public final DeleteEditText newPasswordAgainEdit;

  public final ImageView passwordAgainVisibleIcon;

  public final ImageView passwordVisibleIcon;

  public final MaterialToolbar titleToolbar;

  /**
   * guidelineEnd, guidelineStart, verityTitleText, newPasswordLayout and passwordAgainLayout are
   * accepted but not stored, so callers cannot reach them through this binding.
   */
  public FragmentChangePasswordBinding(LinearLayout rootView,
      TextView confirmButton, DeleteEditText newPasswordEdit,
      DeleteEditText newPasswordAgainEdit, Guideline guidelineEnd,
      Guideline guidelineStart, ImageView passwordAgainVisibleIcon,
      ImageView passwordVisibleIcon, MaterialToolbar titleToolbar,
      TextView verityTitleText, FrameLayout newPasswordLayout,
      FrameLayout passwordAgainLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.newPasswordEdit = newPasswordEdit;
    this.newPasswordAgainEdit = newPasswordAgainEdit;
    this.passwordAgainVisibleIcon = passwordAgainVisibleIcon;
    this.passwordVisibleIcon = passwordVisibleIcon;
    this.titleToolbar = titleToolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentChangePasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChangePasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the view is added afterwards, which
    // fails with a null parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first stores its id in id, so a failed lookup leaves the right id behind. For
   * example, if btnConfirm and etNewPassword are found but etNewPasswordAgain is not, id holds
   * R.id.etNewPasswordAgain. The exception then names that resource. When several views are
   * missing, only the first in this order is reported.
   */
  public static FragmentChangePasswordBinding bind(View rootView) {
    // leaves the block with the id of the first view that is missing
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // A null result, meaning no descendant has this id, sends control out of the block. A view
      // with this id but a different type throws ClassCastException from the cast instead.
      TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnConfirm);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      DeleteEditText newPasswordEdit = (DeleteEditText) ViewBindings.findChildViewById(rootView, R.id.etNewPassword);
      if (newPasswordEdit == null) {
        break missingId;
      }

      id = R.id.etNewPasswordAgain;
      DeleteEditText newPasswordAgainEdit = (DeleteEditText) ViewBindings.findChildViewById(rootView,
          R.id.etNewPasswordAgain);
      if (newPasswordAgainEdit == null) {
        break missingId;
      }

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

      id = R.id.ivPasswordAgainVisible;
      ImageView passwordAgainVisibleIcon = (ImageView) ViewBindings.findChildViewById(rootView,
          R.id.ivPasswordAgainVisible);
      if (passwordAgainVisibleIcon == null) {
        break missingId;
      }

      id = R.id.ivPasswordVisible;
      ImageView passwordVisibleIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivPasswordVisible);
      if (passwordVisibleIcon == null) {
        break missingId;
      }

      // The toolbar is looked up under titleChangePassword, not under a toolbar-named id.
      id = R.id.titleChangePassword;
      MaterialToolbar titleToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView,
          R.id.titleChangePassword);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tvVerityTitle;
      TextView verityTitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVerityTitle);
      if (verityTitleText == null) {
        break missingId;
      }

      id = R.id.viewNewPassword;
      FrameLayout newPasswordLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.viewNewPassword);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.viewPasswordAgain;
      FrameLayout passwordAgainLayout = (FrameLayout) ViewBindings.findChildViewById(rootView,
          R.id.viewPasswordAgain);
      if (passwordAgainLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven lookups succeed. A root of another
      // type fails here with ClassCastException, not with the missing-view message.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, confirmButton,
          newPasswordEdit, newPasswordAgainEdit, guidelineEnd, guidelineStart,
          passwordAgainVisibleIcon, passwordVisibleIcon, titleToolbar, verityTitleText,
          newPasswordLayout, passwordAgainLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
