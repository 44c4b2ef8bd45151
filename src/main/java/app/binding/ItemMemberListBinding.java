/*
 * Declares the data-binding base for the item_member_list layout, exposing an avatar view and
 * three text views plus a TeamMemberEntity variable. Unlike the view bindings above, bind and
 * inflate delegate to ViewDataBinding, which returns the concrete subclass that data binding maps
 * to this layout. That subclass implements setTeamMember and is cast to this type. Callers set a
 * member through setTeamMember and read it back with getTeamMember.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelvidex.lighthouse.common.widget.DefaultAvatarView;
import com.pelvidex.lighthouse.entity.team.TeamMemberEntity;
import com.weltevik.lighthouse.hd.R;

public abstract class ItemMemberListBinding extends ViewDataBinding {
    /**
     * Holds the bound member; it stays null until a subclass's setTeamMember assigns it.
     */
    protected TeamMemberEntity teamMember;
    public final DefaultAvatarView avatarView;
    public final TextView tvMemberName;
    public final TextView tvMemberRole;
    public final TextView tvMemberTag;

    public ItemMemberListBinding(Object bindingComponent, View root, int localFieldCount, DefaultAvatarView avatarView, TextView tvMemberName,
            TextView tvMemberRole, TextView tvMemberTag) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.tvMemberName = tvMemberName;
        this.tvMemberRole = tvMemberRole;
        this.tvMemberTag = tvMemberTag;
    }

    public static ItemMemberListBinding bind(@androidx.annotation.NonNull View rootView) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The cast succeeds only if rootView was inflated from item_member_list, since
        // ViewDataBinding resolves the binding class from the given layout ID.
        return (ItemMemberListBinding)ViewDataBinding.bind(null, rootView, R.layout.item_member_list);
    }

    @androidx.annotation.NonNull
    public static ItemMemberListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // attachToParent is passed straight through, so ViewDataBinding decides the attachment
        // here rather than a manual addView call.
        return (ItemMemberListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_member_list, parent, attachToParent, null);
    }

    @androidx.annotation.NonNull
    public static ItemMemberListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Equivalent to the three-argument overload with a null parent and no attachment.
        return (ItemMemberListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_member_list, null, false, null);
    }

    /**
     * Returns the last member stored in the field, or null if none has been set.
     */
    public TeamMemberEntity getTeamMember() {
        return teamMember;
    }

    /**
     * The generated subclass implements this setter; it is the only path that assigns teamMember.
     */
    public abstract void setTeamMember(@androidx.annotation.Nullable TeamMemberEntity teamMember);
}
