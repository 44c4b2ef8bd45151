/*
 * Binds the fragment_system_permission layout, a LinearLayout root containing a RecyclerView and a
 * toolbar, and keeps both as fields. inflate builds and optionally attaches the view. bind then
 * looks the two children up by id and constructs the binding only if both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SystemPermissionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView permissionList;

  @NonNull
  public final MaterialToolbar titlePermission;

  public SystemPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView permissionList, @NonNull MaterialToolbar titlePermission) {
    this.rootView = rootView;
    this.permissionList = permissionList;
    this.titlePermission = titlePermission;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_system_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up first. A failed lookup jumps past the return, and the current id is
    // turned into its full resource name for the exception message.
    missingId: {
      id = R.id.rvPermission;
      RecyclerView permissionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (permissionList == null) {
        break missingId;
      }

      id = R.id.titlePermission;
      MaterialToolbar titlePermission = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (titlePermission == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes the layout's top element type. A different root
      // throws ClassCastException instead of the missing-view error.
      return new SystemPermissionBinding((LinearLayout) rootView, permissionList,
          titlePermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
