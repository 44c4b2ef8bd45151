/*
 * Binds the fragment_web_login layout, whose root is a FrameLayout, to fields for the
 * codeValidView and codeInvalidView panels, four buttons, two titles, the toolbar and an inner
 * FrameLayout. inflate creates the tree and passes its root to bind. bind resolves sixteen ids in
 * order and either constructs the binding or throws naming the first missing id. Four guidelines
 * and two logo ImageViews are required by bind and handed to the constructor, which does not keep
 * them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.MaterialToolbar;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FragmentWebLoginBinding implements ViewBinding {
  /**
   * The view bind received, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnConfirmLogin;

  @NonNull
  public final TextView btnInvalidCancel;

  @NonNull
  public final TextView btnScanAgain;

  @NonNull
  public final TextView btnValidCancel;

  @NonNull
  public final ConstraintLayout codeInvalidView;

  @NonNull
  public final ConstraintLayout codeValidView;

  /**
   * Resolved through the layout id R.id.rootView, not taken from the rootView field; the layout id
   * and the Java field share a name but are looked up separately.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final MaterialToolbar titleWebLogin;

  @NonNull
  public final TextView tvInvalidTitle;

  @NonNull
  public final TextView tvValidTitle;

  /**
   * The guidelines and logo ImageViews arrive as parameters with no fields to receive them, so
   * only their presence at bind time matters.
   */
  public FragmentWebLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView btnConfirmLogin,
      @NonNull TextView btnInvalidCancel, @NonNull TextView btnScanAgain,
      @NonNull TextView btnValidCancel, @NonNull ConstraintLayout codeInvalidView,
      @NonNull ConstraintLayout codeValidView, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineInvalidEnd, @NonNull Guideline guidelineInvalidStart,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivInvalidLogo,
      @NonNull ImageView ivValidLogo, @NonNull FrameLayout rootFrame,
      @NonNull MaterialToolbar titleWebLogin, @NonNull TextView tvInvalidTitle,
      @NonNull TextView tvValidTitle) {
    this.rootView = rootView;
    this.btnConfirmLogin = btnConfirmLogin;
    this.btnInvalidCancel = btnInvalidCancel;
    this.btnScanAgain = btnScanAgain;
    this.btnValidCancel = btnValidCancel;
    this.codeInvalidView = codeInvalidView;
    this.codeValidView = codeValidView;
    this.rootFrame = rootFrame;
    this.titleWebLogin = titleWebLogin;
    this.tvInvalidTitle = tvInvalidTitle;
    this.tvValidTitle = tvValidTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater returns the layout root itself;
    // attachToParent true adds it here and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_web_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so breaking out leaves id at the first view not
    // found and the lookups after it are skipped.
    missingId: {
      id = R.id.btnConfirmLogin;
      TextView btnConfirmLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmLogin == null) {
        break missingId;
      }

      id = R.id.btnInvalidCancel;
      TextView btnInvalidCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnInvalidCancel == null) {
        break missingId;
      }

      id = R.id.btnScanAgain;
      TextView btnScanAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAgain == null) {
        break missingId;
      }

      id = R.id.btnValidCancel;
      TextView btnValidCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnValidCancel == null) {
        break missingId;
      }

      id = R.id.codeInvalidView;
      ConstraintLayout codeInvalidView = ViewBindings.findChildViewById(rootView, id);
      if (codeInvalidView == null) {
        break missingId;
      }

      id = R.id.codeValidView;
      ConstraintLayout codeValidView = ViewBindings.findChildViewById(rootView, id);
      if (codeValidView == null) {
        break missingId;
      }

      // Guidelines are checked like ordinary views, so a layout variant lacking guidelineEnd fails
      // binding here, even though no field keeps it.
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineInvalidEnd;
      Guideline guidelineInvalidEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInvalidEnd == null) {
        break missingId;
      }

      id = R.id.guidelineInvalidStart;
      Guideline guidelineInvalidStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInvalidStart == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ivInvalidLogo;
      ImageView ivInvalidLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalidLogo == null) {
        break missingId;
      }

      id = R.id.ivValidLogo;
      ImageView ivValidLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivValidLogo == null) {
        break missingId;
      }

      // The local is named rootFrame because the name rootView is already taken by the parameter
      // holding the inflated root.
      id = R.id.rootView;
      FrameLayout rootFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootFrame == null) {
        break missingId;
      }

      id = R.id.titleWebLogin;
      MaterialToolbar titleWebLogin = ViewBindings.findChildViewById(rootView, id);
      if (titleWebLogin == null) {
        break missingId;
      }

      id = R.id.tvInvalidTitle;
      TextView tvInvalidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidTitle == null) {
        break missingId;
      }

      id = R.id.tvValidTitle;
      TextView tvValidTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root must be a FrameLayout for this
      // cast.
      return new FragmentWebLoginBinding((FrameLayout) rootView, btnConfirmLogin, btnInvalidCancel,
          btnScanAgain, btnValidCancel, codeInvalidView, codeValidView, guidelineEnd,
          guidelineInvalidEnd, guidelineInvalidStart, guidelineStart, ivInvalidLogo, ivValidLogo,
          rootFrame, titleWebLogin, tvInvalidTitle, tvValidTitle);
    }
    // A missing tvValidTitle, for example, yields a message ending in :id/tvValidTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
