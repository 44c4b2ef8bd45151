/*
 * Abstract data-binding class for the item_message_list layout: it exposes the image, content,
 * time and title views and a MessageListEntity variable. The static factories create instances
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind, which pick the concrete class
 * registered for the layout. The cast to this type relies on that mapping. The concrete class
 * implements setMessage and fills the views from the stored message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.pelvidex.lighthouse.entity.message.MessageListEntity;
import com.weltevik.lighthouse.hd.R;

public abstract class MessageListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView title;

  /**
   * Assigned by setMessage and read during binding. getMessage returns it unchanged, and it is
   * null until a message is supplied.
   */
  public MessageListEntity mMessage;

  public MessageListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageFilterView image, TextView content, TextView messageDetail, TextView createTime,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.content = content;
    this.createTime = createTime;
    this.title = title;
  }

  public MessageListEntity getMessage() {
    return mMessage;
  }

  public abstract void setMessage(@Nullable MessageListEntity message);

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Passes a null parent and false, so the item is created unattached and its root layout
    // parameters are not resolved against any parent.
    return (MessageListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message_list, null,
        false, null);
  }

  @NonNull
  public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (MessageListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message_list, root,
        attachToRoot, null);
  }

  public static MessageListItemBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (MessageListItemBinding)ViewDataBinding.bind(null, view, R.layout.item_message_list);
  }
}
