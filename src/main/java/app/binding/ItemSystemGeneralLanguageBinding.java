/*
 * Declares the data-binding holder for a language list item layout. It exposes no view fields and
 * binds one LanguageEntity variable. A subclass implements setLanguage, and the static methods
 * inflate or bind R.layout.item_system_general_language through ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvidex.lighthouse.entity.mine.LanguageEntity;
import com.weltevik.lighthouse.hd.R;

public abstract class ItemSystemGeneralLanguageBinding extends ViewDataBinding {
  /**
   * Starts as null; getLanguage returns whatever is stored here.
   */
  public LanguageEntity mLanguage;

  public ItemSystemGeneralLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public LanguageEntity getLanguage() {
    return mLanguage;
  }

  /**
   * Left to a subclass, which decides how the new value reaches the views.
   */
  public abstract void setLanguage(@Nullable LanguageEntity language);

  @NonNull
  public static ItemSystemGeneralLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingComponent ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Uses the base inflation with the given root and attach choice; the result is cast to this
    // abstract type.
    return (ItemSystemGeneralLanguageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_system_general_language, root, attachToRoot, null);
  }

  @NonNull
  public static ItemSystemGeneralLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (ItemSystemGeneralLanguageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_system_general_language, null, false, null);
  }

  public static ItemSystemGeneralLanguageBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingComponent ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (ItemSystemGeneralLanguageBinding) ViewDataBinding.bind(null, view, R.layout.item_system_general_language);
  }
}
