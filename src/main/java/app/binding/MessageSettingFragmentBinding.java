/*
 * Abstract data-binding base for the fragment_message_setting layout, exposing its views and two
 * bindable variables, a HomeMessageListEntity and a MessageSettingEntity. The getters return
 * whatever a subclass last stored through its setters. The static factories delegate to
 * ViewDataBinding, which creates the binding class registered for this layout ID, and the result
 * is cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.db.entity.MessageSettingEntity;
import com.pelvidex.lighthouse.entity.message.HomeMessageListEntity;
import com.weltevik.lighthouse.hd.R;

public abstract class MessageSettingFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageFilterView ivAvatar;

    @NonNull
    public final Switch switchPush;

    @NonNull
    public final Switch switchTop;

    @NonNull
    public final MaterialToolbar titleBar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Written by the subclass's setHomeMessage and read back by getHomeMessage; it stays null
     * until a value is set.
     */
    @Bindable
    public HomeMessageListEntity mHomeMessage;

    /**
     * Holds the settings object whose push and top values feed the two switches; it stays null
     * until setSetting is called.
     */
    @Bindable
    public MessageSettingEntity mSetting;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final FrameLayout viewNotice;

    @NonNull
    public final FrameLayout viewTop;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the concrete
     * subclass passes 0.
     */
    public MessageSettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageFilterView ivAvatar, Switch switchPush, Switch switchTop, MaterialToolbar titleBar, TextView tvTitle,
        TextView tvSubtitle, FrameLayout viewNotice, FrameLayout viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.switchPush = switchPush;
        this.switchTop = switchTop;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.viewNotice = viewNotice;
        this.viewTop = viewTop;
    }

    public HomeMessageListEntity getHomeMessage() {
        return mHomeMessage;
    }

    /**
     * The concrete subclass stores the value, marks its dirty bit and requests a rebind.
     */
    public abstract void setHomeMessage(@Nullable HomeMessageListEntity homeMessage);

    public MessageSettingEntity getSetting() {
        return mSetting;
    }

    /**
     * Same contract as setHomeMessage, but for the setting variable and its own dirty bit.
     */
    public abstract void setSetting(@Nullable MessageSettingEntity setting);

    @NonNull
    public static MessageSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is read, but null is passed on
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // inflateInternal inflates the layout and returns the binding registered for
        // R.layout.fragment_message_setting; the cast holds only while that binding extends this
        // class.
        return (MessageSettingFragmentBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_message_setting, null, false, null);
    }

    @NonNull
    public static MessageSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // root and attachToRoot are forwarded as given, so attachment follows LayoutInflater's
        // rules for those two arguments.
        return (MessageSettingFragmentBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.fragment_message_setting, root, attachToRoot, null);
    }

    public static MessageSettingFragmentBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Builds a binding for a view already inflated from this layout; the layout ID lets
        // ViewDataBinding pick the concrete class.
        return (MessageSettingFragmentBinding) ViewDataBinding.bind(null, view, R.layout.fragment_message_setting);
    }
}
