/*
 * Abstract data-binding holder for the system permission row. It keeps the switch and title views,
 * stores the current Permission for its subclass, and offers static inflate and bind helpers.
 * setPermission is left to the implementation, which marks the binding dirty. getPermission
 * returns the last stored value, which may be null. The helpers cast the result of
 * ViewDataBinding's inflateInternal or bind to this type, so they work only for
 * item_system_permission.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvidex.lighthouse.entity.mine.Permission;
import com.weltevik.lighthouse.hd.R;

/**
 * Data-binding base for R.layout.item_system_permission; ItemSystemPermissionBinding implements
 * it. The row shows the permission's title and a switch checked while it is granted.
 */
public abstract class ItemPermissionBinding extends ViewDataBinding {
  @NonNull
  public final Switch permissionSwitch;

  @NonNull
  public final TextView tvPermissionTitle;

  /**
   * Written only through setPermission in the implementation, and read by executeBindings to fill
   * the views.
   */
  protected Permission mPermission;

  public ItemPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch permissionSwitch, TextView tvPermissionTitle) {
    // _localFieldCount goes unchanged to ViewDataBinding. ItemSystemPermissionBinding passes 0
    // because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionSwitch = permissionSwitch;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Nullable
  public Permission getPermission() {
    return mPermission;
  }

  public abstract void setPermission(@Nullable Permission permission);

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root must not be null.
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return (ItemPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_system_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // With no parent, the root element's layout attributes are not applied until it is added to a
    // container.
    return (ItemPermissionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_system_permission, null, false, component);
  }

  public static ItemPermissionBinding bind(@NonNull View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // view must be an item_system_permission root, or the cast fails.
    return (ItemPermissionBinding) ViewDataBinding.bind(component, view, R.layout.item_system_permission);
  }
}
