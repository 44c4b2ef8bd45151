/*
 * Concrete binding for a permission row. setPermission stores the Permission in the base field,
 * sets bit 0x1 and schedules a rebind. executeBindings copies the title into tvPermissionTitle and
 * the selected state into the switch. The constructor and invalidateAll use 0x2 to force a full
 * pass. Flags are guarded by the object lock, and the views change only during executeBindings,
 * never inside the setter.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvidex.lighthouse.entity.mine.Permission;
import com.weltevik.lighthouse.hd.R;

/**
 * Dirty bits: 0x1 means permission changed, 0x2 means rebind everything. Slot 1 is the title,
 * slot 2 the switch.
 */
public class ItemSystemPermissionBinding extends ItemPermissionBinding {
  /**
   * Starts as all ones. The constructor narrows it to 0x2 before the first bind.
   */
  public long mDirtyFlags = -1L;

  public ItemSystemPermissionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots with no id table: the root in 0, the title in 1 and the switch in 2, all located
    // by binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemSystemPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 goes to the switch parameter and slot 1 to the title, the reverse of the base's
    // parameter order.
    super(bindingComponent, root, 0, (Switch) bindings[2], (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.permissionSwitch.setTag(null);
    this.tvPermissionTitle.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 8 is routed to setPermission. Other ids are rejected with false.
    if (8 == variableId) {
      setPermission((Permission) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPermission(@Nullable Permission Permission) {
    this.mPermission = Permission;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners of property 8 hear of the change now, while the views update on the bind pass.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Permission permission = mPermission;
    String permissionTitle = null;
    boolean permissionSelected = false;
    // Flags 0x1 or 0x2 pass the 0x3 mask. A pass with 0 leaves both views untouched.
    if ((dirtyFlags & 0x3L) != 0) {
      if (permission != null) {
        permissionTitle = permission.getTitle();
        // A null permission gives a null title and an unchecked switch.
        permissionSelected = permission.getSelected();
      }
      TextViewBindingAdapter.setText(this.tvPermissionTitle, permissionTitle);
      // The switch is reset to getSelected on every bind pass, so a user toggle is reverted at the
      // next rebind unless the Permission was updated.
      CompoundButtonBindingAdapter.setChecked(this.permissionSwitch, permissionSelected);
    }
  }
}
