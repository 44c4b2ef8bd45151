/*
 * Holds typed references to the about-us layout's root and five child views, so callers skip
 * findViewById. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up each required child by id in a fixed order and throws NullPointerException naming the first
 * one missing. The root itself is cast, not looked up.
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
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds activity_about_us, used by AboutUsActivity and AboutUsFragment.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView checkUpdateLayout;

  @NonNull
  public final TextView privacyLayout;

  @NonNull
  public final TextView userAgreementLayout;

  @NonNull
  public final TextView versionText;

  public ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView checkUpdateLayout,
      @NonNull TextView privacyLayout,
      @NonNull TextView userAgreementLayout,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.checkUpdateLayout = checkUpdateLayout;
    this.privacyLayout = privacyLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the layout's own root is returned even when a parent is given;
    // the parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the missing view;
    // reaching the end of the block returns the binding instead.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.checkUpdateLayout;
      TextView checkUpdateLayout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateLayout == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      TextView privacyLayout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.userAgreementLayout;
      TextView userAgreementLayout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      id = R.id.versionText;
      TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException rather than the missing-id
      // error.
      return new ActivityAboutUsBinding((LinearLayout) rootView,
          toolbar, checkUpdateLayout, privacyLayout, userAgreementLayout, versionText);
    }
    // Reached only after a break; resolves the numeric id to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
