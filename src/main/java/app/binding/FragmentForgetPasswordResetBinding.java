/*
 * Gives the password-reset screen typed access to the views of fragment_forget_password_reset: a
 * toolbar, two DeleteEditText password fields, a visibility icon and a confirm button. A binding
 * is built either through inflate, which creates the view tree unattached and calls bind, or
 * directly through bind for an existing tree. bind resolves each child by id in order and either
 * returns a complete binding or throws naming the first missing id.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DeleteEditText;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds fragment_forget_password_reset.
 */
public final class FragmentForgetPasswordResetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final DeleteEditText passwordEdit;

  @NonNull
  public final ImageView passwordVisibleIcon;

  @NonNull
  public final DeleteEditText passwordAgainEdit;

  @NonNull
  public final TextView confirmButton;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each one was
   * found.
   */
  public FragmentForgetPasswordResetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull DeleteEditText passwordEdit,
      @NonNull ImageView passwordVisibleIcon,
      @NonNull DeleteEditText passwordAgainEdit,
      @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.passwordEdit = passwordEdit;
    this.passwordVisibleIcon = passwordVisibleIcon;
    this.passwordAgainEdit = passwordAgainEdit;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is what bind needs. Attaching, when requested, follows as a plain
    // addView.
    View root = inflater.inflate(R.layout.fragment_forget_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordResetBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in sequence, and a null result breaks out with id still set. For example, a
    // missing passwordVisibleIcon leaves id as R.id.passwordVisibleIcon, and the last two lookups
    // never run.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      DeleteEditText passwordEdit = (DeleteEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.passwordVisibleIcon;
      ImageView passwordVisibleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (passwordVisibleIcon == null) {
        break missingId;
      }

      id = R.id.passwordAgainEdit;
      DeleteEditText passwordAgainEdit = (DeleteEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordAgainEdit == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast fails even when all the children
      // exist.
      return new FragmentForgetPasswordResetBinding((LinearLayout) rootView,
          toolbar, passwordEdit, passwordVisibleIcon, passwordAgainEdit, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
