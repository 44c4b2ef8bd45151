/*
 * Abstract data-binding base for item_notice_member rows, exposing an avatar view and a name view
 * plus a NoticeMemberEntity that subclasses supply through setNotice. The static methods delegate
 * to ViewDataBinding with a null binding component, and the binding they return is cast to this
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvidex.lighthouse.common.widget.DefaultAvatarView;
import com.pelvidex.lighthouse.entity.notice.NoticeMemberEntity;
import com.weltevik.lighthouse.hd.R;

public abstract class NoticeMemberItemBinding extends ViewDataBinding {

    public final DefaultAvatarView avatarView;

    public final TextView nameView;

    /**
     * Holds the entity last stored by a subclass's setNotice; getNotice returns it, and it stays
     * null until one is stored.
     */
    protected NoticeMemberEntity notice;

    public NoticeMemberItemBinding(Object bindingComponent, View root, int localFieldCount
            , DefaultAvatarView avatarView, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    public NoticeMemberEntity getNotice() {
        return notice;
    }

    public abstract void setNotice(@Nullable NoticeMemberEntity notice);

    /**
     * attachToRoot goes straight to inflateInternal, so unlike the view-binding classes here the
     * attach is left to the inflation call itself.
     */
    public static NoticeMemberItemBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot) {
        androidx.databinding.DataBindingComponent unused = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return (NoticeMemberItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notice_member, root,
                attachToRoot, null);
    }

    public static NoticeMemberItemBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent unused = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return (NoticeMemberItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notice_member, null,
                false, null);
    }

    public static NoticeMemberItemBinding bind(View view) {
        androidx.databinding.DataBindingComponent unused = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // bind expects a view already inflated from item_notice_member; the layout id is passed so
        // the library can pick the matching binding.
        return (NoticeMemberItemBinding) ViewDataBinding.bind(null, view, R.layout.item_notice_member);
    }
}
