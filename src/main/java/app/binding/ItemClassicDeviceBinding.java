/*
 * Wraps one inflated item_classic_device view. The constructor maps the root's tagged children
 * into a three-slot array, keeps the two text views, tags the root with this binding and requests
 * a first bind. Dirty state is one flag word guarded by the object lock: the constructor and
 * invalidateAll set it, and executeBindings only clears it, because the layout binds no variables.
 * The static inflate and bind helpers go through ViewDataBinding with the default component and
 * cast the result, so they hold only for views built from item_classic_device.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weltevik.lighthouse.hd.R;

/**
 * Binding for R.layout.item_classic_device, a Bluetooth device row. It has no bound expressions:
 * the name and address texts are found by id and set by the list's adapter.
 */
public class ItemClassicDeviceBinding extends ViewDataBinding {
  /**
   * Maps view ids to slots in the bindings array: tvDeviceName to 1 and tvDeviceAddress to 2. Slot
   * 0 is the root LinearLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvDeviceName, 1);
    sViewsWithIds.put(R.id.tvDeviceAddress, 2);
  }

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceAddress;

  /**
   * Starts with every bit set. The constructor narrows it to 0x1, the single rebind-all bit, and
   * executeBindings resets it to 0.
   */
  public long mDirtyFlags = -1L;

  public ItemClassicDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is asked for 3 slots: the root plus the two id-mapped text views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemClassicDeviceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((LinearLayout) bindings[0]).setTag(null);
    this.tvDeviceName = (TextView) bindings[1];
    this.tvDeviceAddress = (TextView) bindings[2];
    // Storing the binding under R.id.dataBinding lets later lookups from the root view find this
    // instance.
    root.setTag(R.id.dataBinding, this);
    // Setting 0x1 before requestRebind keeps hasPendingBindings true until the scheduled
    // executeBindings runs.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // This layout declares no variables, so every id is reported as not set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change can trigger a rebind from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is written to the views, so a rebind never overwrites texts set from outside.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ItemClassicDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // With attachToRoot true, root must not be null. The cast assumes item_classic_device maps to
    // this class.
    return (ItemClassicDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_classic_device, root, attachToRoot, component);
  }

  public static ItemClassicDeviceBinding bind(@NonNull View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // view must be the root of an item_classic_device layout, or the cast fails.
    return (ItemClassicDeviceBinding) ViewDataBinding.bind(component, view, R.layout.item_classic_device);
  }
}
