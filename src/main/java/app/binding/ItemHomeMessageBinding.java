/*
 * Declares the data-binding base for one home message list row, built from item_home_message. It
 * holds six views and the HomeMessageListEntity variable mItem. A subclass implements setItem and
 * writes the views. The static inflate and bind methods let ViewDataBinding produce the binding
 * for that layout and cast it to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.pelvidex.lighthouse.entity.message.HomeMessageListEntity;
import com.weltevik.lighthouse.hd.R;

public abstract class ItemHomeMessageBinding extends ViewDataBinding {
  public final ImageFilterView logoImage;

  public final TextView contentText;

  public final TextView unreadCountText;

  public final TextView timeText;

  public final TextView titleText;

  public final TextView pinnedBadge;

  /**
   * The row's current entity, null until setItem is called. getItem returns it without copying.
   */
  public HomeMessageListEntity mItem;

  /**
   * All six views passed in are kept. Nothing is dropped, unlike the layouts with unused views.
   */
  public ItemHomeMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView logoImage, TextView contentText, TextView unreadCountText, TextView timeText,
      TextView titleText, TextView pinnedBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.contentText = contentText;
    this.unreadCountText = unreadCountText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.pinnedBadge = pinnedBadge;
  }

  public HomeMessageListEntity getItem() {
    return mItem;
  }

  public abstract void setItem(HomeMessageListEntity item);

  /**
   * attachToRoot true attaches the row to root; with false, root may be null.
   */
  public static ItemHomeMessageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (ItemHomeMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_message, root, attachToRoot, null);
  }

  public static ItemHomeMessageBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (ItemHomeMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_message, null, false, null);
  }

  /**
   * Binds a row view that was inflated elsewhere; the result must be of this type or the cast
   * throws.
   */
  public static ItemHomeMessageBinding bind(View view) {
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (ItemHomeMessageBinding) ViewDataBinding.bind(null, view, R.layout.item_home_message);
  }
}
