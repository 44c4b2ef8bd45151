/*
 * Maps fragment_forget_verify onto fields for its toolbar, a LinearLayout container, a FrameLayout
 * container, two DeleteEditText inputs and two text buttons. inflate builds the layout detached
 * and passes the root to bind. bind resolves the seven children in declaration order and
 * constructs the binding only when all are present; otherwise it throws with the name of the first
 * absent id. getRoot returns the same LinearLayout for the caller to display.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DeleteEditText;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds fragment_forget_verify. viewMobile and viewCode hold the two inputs and show their focus.
 */
public final class FragmentForgetVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout viewMobile;

  @NonNull
  public final DeleteEditText etLoginMobile;

  @NonNull
  public final FrameLayout viewCode;

  @NonNull
  public final DeleteEditText etVerifyCode;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final TextView btnNext;

  /**
   * The fields are final and assigned once, so a binding points at the same view instances for its
   * whole lifetime.
   */
  public FragmentForgetVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull LinearLayout viewMobile,
      @NonNull DeleteEditText etLoginMobile,
      @NonNull FrameLayout viewCode,
      @NonNull DeleteEditText etVerifyCode,
      @NonNull TextView btnSendCode,
      @NonNull TextView btnNext) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewMobile = viewMobile;
    this.etLoginMobile = etLoginMobile;
    this.viewCode = viewCode;
    this.etVerifyCode = etVerifyCode;
    this.btnSendCode = btnSendCode;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form has no parent, so it passes false; attaching to a null parent would
    // fail.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root, which
    // bind expects to be a LinearLayout.
    View root = inflater.inflate(R.layout.fragment_forget_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetVerifyBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it names the view that came back null.
    // If only etVerifyCode is missing, toolbar, viewMobile, etLoginMobile and viewCode are found,
    // and btnSendCode and btnNext are never looked up.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewMobile;
      LinearLayout viewMobile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewMobile == null) {
        break missingId;
      }

      id = R.id.etLoginMobile;
      DeleteEditText etLoginMobile = (DeleteEditText) ViewBindings.findChildViewById(rootView, id);
      if (etLoginMobile == null) {
        break missingId;
      }

      id = R.id.viewCode;
      // Containers are cast to their concrete layout types. If the layout makes viewCode some
      // other ViewGroup, this cast throws ClassCastException.
      FrameLayout viewCode = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      DeleteEditText etVerifyCode = (DeleteEditText) ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      TextView btnSendCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      return new FragmentForgetVerifyBinding((LinearLayout) rootView,
          toolbar, viewMobile, etLoginMobile, viewCode, etVerifyCode, btnSendCode, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
