/*
 * Binds the fragment_system_privacy layout: a LinearLayout root with a TextView that acts as a
 * permission button and a toolbar, both stored as fields. bind requires both ids to resolve
 * beneath the root. It reports the first missing one by resource name in a NullPointerException.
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

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SystemPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView permissionButton;

  @NonNull
  public final MaterialToolbar toolbar;

  public SystemPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView permissionButton,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.permissionButton = permissionButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_system_privacy, parent, false);
    // Adding to the parent after inflating with attachToRoot false means bind always receives the
    // inflated root itself rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // btnSystemPermission is checked before titlePrivacy, so if both are absent only the button's
    // id appears in the message.
    missingId: {
      id = R.id.btnSystemPermission;
      TextView permissionButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionButton == null) {
        break missingId;
      }

      id = R.id.titlePrivacy;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SystemPrivacyBinding((LinearLayout) rootView, permissionButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
