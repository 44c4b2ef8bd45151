/*
 * Concrete binding for item_host. It hands the mapped EditText and label to the HostItemBinding
 * base and otherwise only tracks a dirty flag. The constructor maps three slots, tags the root
 * with the binding and requests one bind. executeBindings just clears the flag, so the views keep
 * whatever text callers set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltevik.lighthouse.hd.R;

/**
 * item_host has no bound expressions: the label and the input are found by id.
 */
public class ItemHostBinding extends HostItemBinding {
  /**
   * etHost goes to slot 1 and tvHostLabel to slot 2. The super call relies on this order when it
   * casts.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.etHost, 1);
    sViewsWithIds.put(R.id.tvHostLabel, 2);
  }

  public long mDirtyFlags = -1L;

  public ItemHostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ItemHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is passed as the EditText and slot 2 as the TextView, matching sViewsWithIds.
    // Swapping them would make the casts fail.
    super(bindingComponent, root, 0, (EditText) bindings[1], (TextView) bindings[2]);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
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
    // No layout variables exist, so every setVariable call reports false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the whole bind, because there are no expressions to evaluate.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
