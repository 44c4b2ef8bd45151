/*
 * Gives typed access to the system-setting layout's root, toolbar and seven text views: the
 * setting entries, the version text and logout. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up the eight children by id in a fixed order and throws
 * NullPointerException naming the first one missing. The root is cast to LinearLayout rather than
 * looked up, and the constructor only stores what it is given.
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
 * Binds activity_system_setting, used by SystemSettingActivity and SystemSettingFragment.
 */
public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView btnAccountSecurity;

  @NonNull
  public final TextView btnGeneral;

  @NonNull
  public final TextView btnThirdBind;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final TextView btnAbout;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView btnLogout;

  /**
   * Takes views already found. The seven TextView arguments share a type, so swapping two still
   * compiles but binds the wrong views.
   */
  public ActivitySystemSettingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView btnAccountSecurity,
      @NonNull TextView btnGeneral,
      @NonNull TextView btnThirdBind,
      @NonNull TextView btnPrivacy,
      @NonNull TextView btnAbout,
      @NonNull TextView tvVersion,
      @NonNull TextView btnLogout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.btnAccountSecurity = btnAccountSecurity;
    this.btnGeneral = btnGeneral;
    this.btnThirdBind = btnThirdBind;
    this.btnPrivacy = btnPrivacy;
    this.btnAbout = btnAbout;
    this.tvVersion = tvVersion;
    this.btnLogout = btnLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the layout's own root; the parent, if any, only provides
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id at the missing view. The return at the end
    // of the block is reached only when all eight are found.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.btnAccountSecurity;
      TextView btnAccountSecurity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAccountSecurity == null) {
        break missingId;
      }

      id = R.id.btnGeneral;
      TextView btnGeneral = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnGeneral == null) {
        break missingId;
      }

      id = R.id.btnThirdBind;
      TextView btnThirdBind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnThirdBind == null) {
        break missingId;
      }

      id = R.id.btnPrivacy;
      TextView btnPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btnAbout;
      TextView btnAbout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here rather than the missing-id
      // error.
      return new ActivitySystemSettingBinding((LinearLayout) rootView,
          toolbar, btnAccountSecurity, btnGeneral, btnThirdBind, btnPrivacy, btnAbout, tvVersion, btnLogout);
    }
    // Converts the numeric id to its package:type/entry resource name, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
