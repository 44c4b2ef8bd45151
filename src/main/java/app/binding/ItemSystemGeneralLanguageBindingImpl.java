/*
 * Binds a language row. setLanguage stores the entity, sets 0x1 and schedules a rebind.
 * executeBindings then writes the display name to the text view and shows the check mark only for
 * the selected language. The constructor requests a first bind with 0x2, so a row with no language
 * still gets an empty name and a hidden mark. Both views are mapped through their binding tags, so
 * no id table is needed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvidex.lighthouse.entity.mine.LanguageEntity;
import com.weltevik.lighthouse.hd.R;

/**
 * Dirty bits: 0x1 means language changed, 0x2 means rebind everything. Slot 1 shows the language
 * name, slot 2 the check mark of the selected language.
 */
public class ItemSystemGeneralLanguageBindingImpl extends ItemSystemGeneralLanguageBinding {
  /**
   * Slot 1 view, which receives languageDisplayName on each bind.
   */
  public final TextView mboundView1;

  public final ImageView mboundView2;

  /**
   * Starts as all ones. The constructor replaces it with 0x2 before anything reads it.
   */
  public long mDirtyFlags = -1L;

  public ItemSystemGeneralLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The id table is null: all three slots come from the views' binding tags, which the
    // constructor then clears, with the root in slot 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ItemSystemGeneralLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Marks a full rebind. executeBindings treats 0x2 like a language change through its 0x3
      // mask.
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
    // Id 3 is routed to setLanguage. Other ids return false and change nothing.
    if (3 == variableId) {
      setLanguage((LanguageEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLanguage(@Nullable LanguageEntity Language) {
    this.mLanguage = Language;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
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
      // Reading and clearing under the lock means a setLanguage during this pass keeps its bit and
      // its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LanguageEntity language = mLanguage;
    String languageDisplayName = null;
    boolean languageSelected = false;
    if ((dirtyFlags & 0x3L) != 0) {
      if (language != null) {
        languageDisplayName = language.getDisplayName();
        // For a null language both values keep their defaults: null text and an invisible mark.
        languageSelected = language.getSelected();
      }
      TextViewBindingAdapter.setText(this.mboundView1, languageDisplayName);
      // INVISIBLE keeps the mark's space, so the row's layout does not shift when the selection
      // moves.
      this.mboundView2.setVisibility(languageSelected ? View.VISIBLE : View.INVISIBLE);
    }
  }
}
