/*
 * Abstract data-binding base for the item_team_list layout, exposing the tvAction text view and
 * the bindable TeamEntity variable. The concrete subclass implements setTeam, and the static
 * factories obtain the binding from ViewDataBinding by layout ID and cast it to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelvidex.lighthouse.entity.identity.TeamEntity;
import com.weltevik.lighthouse.hd.R;

public abstract class TeamListItemBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setTeam and returned by getTeam; null until a team is set.
     */
    @Bindable
    public TeamEntity mTeam;

    @NonNull
    public final TextView tvAction;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the concrete
     * subclass passes 0.
     */
    public TeamListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAction = tvAction;
    }

    public TeamEntity getTeam() {
        return mTeam;
    }

    /**
     * Implementations store the team, mark it dirty and request a rebind.
     */
    public abstract void setTeam(@Nullable TeamEntity team);

    @NonNull
    public static TeamListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // the default component is read, but null is passed on
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The cast holds only while the binding registered for R.layout.item_team_list extends
        // this class.
        return (TeamListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_team_list, null, false,
            null);
    }

    @NonNull
    public static TeamListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // root and attachToRoot are forwarded unchanged, so attachment follows LayoutInflater's
        // rules for them.
        return (TeamListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_team_list, root,
            attachToRoot, null);
    }

    public static TeamListItemBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Creates the binding for a view already inflated from item_team_list.
        return (TeamListItemBinding) ViewDataBinding.bind(null, view, R.layout.item_team_list);
    }
}
