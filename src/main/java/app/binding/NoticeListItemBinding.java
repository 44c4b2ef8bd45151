/*
 * Abstract data-binding class for the item_notice_list layout. It exposes an icon, text views for
 * title, content, time, count and status, and a HomeNoticeEntity variable. The factories delegate
 * to ViewDataBinding, which picks the concrete implementation registered for the layout. setNotice
 * is left to that implementation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvidex.lighthouse.entity.home.HomeNoticeEntity;
import com.weltevik.lighthouse.hd.R;

public abstract class NoticeListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  /**
   * Read back through getNotice; null until assigned.
   */
  public HomeNoticeEntity mNotice;

  public NoticeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView contentText, TextView timeText,
      TextView countText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.countText = countText;
    this.statusText = statusText;
  }

  public HomeNoticeEntity getNotice() {
    return mNotice;
  }

  public abstract void setNotice(@Nullable HomeNoticeEntity notice);

  @NonNull
  public static NoticeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (NoticeListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notice_list, null,
        false, null);
  }

  @NonNull
  public static NoticeListItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Unlike the one-argument form, this passes the caller's parent and attach flag through, so
    // ViewDataBinding.inflateInternal handles attaching itself.
    return (NoticeListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notice_list, root,
        attachToRoot, null);
  }

  public static NoticeListItemBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Binds an existing view from item_notice_list instead of inflating one. The result is cast to
    // this abstract type.
    return (NoticeListItemBinding)ViewDataBinding.bind(null, view, R.layout.item_notice_list);
  }
}
