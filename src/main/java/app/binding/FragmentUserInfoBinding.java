/*
 * Abstract data-binding holder for the fragment_user_info layout: it exposes the tappable
 * containers for changing mobile, name and avatar, the avatar view, the toolbar and the account,
 * nickname and role texts, and keeps the UserEntity bound to them. bind and inflate let
 * ViewDataBinding create the concrete class registered for the layout. UserInfoBindingImpl extends
 * this class, and its setUser and executeBindings turn the user into avatar, texts, role styling
 * and section visibility.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DefaultAvatarView;
import com.pelvidex.lighthouse.entity.mine.UserEntity;
import com.weltevik.lighthouse.hd.R;

public abstract class FragmentUserInfoBinding extends ViewDataBinding {
    /**
     * Read by UserInfoBindingImpl.executeBindings on each pass; a null user there leaves the texts
     * null and the role number 0.
     */
    protected UserEntity user;
    @NonNull
    public final FrameLayout btnChangeUserMobile;
    @NonNull
    public final FrameLayout btnChangeUserName;
    @NonNull
    public final ConstraintLayout btnChooseAvatar;
    @NonNull
    public final DefaultAvatarView avatarView;
    @NonNull
    public final MaterialToolbar titleToolbar;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView roleText;

    /**
     * UserInfoBindingImpl supplies these arguments from its bindings array at indices 10, 9, 7, 1,
     * 8, 6, 3, 2 and 5 in this order, so any reordering of parameters here must be matched there.
     */
    public FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull FrameLayout btnChangeUserMobile,
            @NonNull FrameLayout btnChangeUserName,
            @NonNull ConstraintLayout btnChooseAvatar,
            @NonNull DefaultAvatarView avatarView,
            @NonNull ImageView ivAvatarArrow,
            @NonNull MaterialToolbar titleToolbar,
            @NonNull TextView accountText,
            @NonNull TextView nicknameText,
            @NonNull TextView roleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChangeUserMobile = btnChangeUserMobile;
        this.btnChangeUserName = btnChangeUserName;
        this.btnChooseAvatar = btnChooseAvatar;
        this.avatarView = avatarView;
        this.titleToolbar = titleToolbar;
        this.accountText = accountText;
        this.nicknameText = nicknameText;
        this.roleText = roleText;
    }

    public UserEntity getUser() {
        return user;
    }

    /**
     * UserInfoBindingImpl's version stores the user, sets dirty bit 0x1 and requests a rebind, so
     * the views change at the next binding pass, not during the call.
     */
    public abstract void setUser(UserEntity user);

    public static FragmentUserInfoBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Binds an already inflated fragment_user_info view; the null argument means no
        // DataBindingComponent is supplied.
        return (FragmentUserInfoBinding) ViewDataBinding.bind(null, view, R.layout.fragment_user_info);
    }

    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return (FragmentUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_info, root,
                attachToRoot, null);
    }

    public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return (FragmentUserInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_info, null,
                false, null);
    }
}
