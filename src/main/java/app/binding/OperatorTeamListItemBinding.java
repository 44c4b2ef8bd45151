/*
 * Abstract data-binding holder for the item_operator_team_list row: one TextView for the team name
 * plus the TeamEntity bound to it. bind and inflate give the layout id to ViewDataBinding, which
 * creates the concrete class for that layout, and cast the result. Callers then supply the team
 * through setTeam.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvidex.lighthouse.entity.identity.TeamEntity;
import com.weltevik.lighthouse.hd.R;

public abstract class OperatorTeamListItemBinding extends ViewDataBinding {
    /**
     * Returned by getTeam; null until a subclass stores a team here.
     */
    protected TeamEntity team;
    @NonNull
    public final TextView teamName;

    public OperatorTeamListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull TextView teamName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.teamName = teamName;
    }

    public TeamEntity getTeam() {
        return team;
    }

    /**
     * How the team reaches teamName is left to the concrete subclass.
     */
    public abstract void setTeam(TeamEntity team);

    public static OperatorTeamListItemBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return (OperatorTeamListItemBinding) ViewDataBinding.bind(null, view, R.layout.item_operator_team_list);
    }

    public static OperatorTeamListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return (OperatorTeamListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_operator_team_list,
                root, attachToRoot, null);
    }

    /**
     * Inflates with no parent, so no parent layout params apply and the caller attaches the row
     * itself.
     */
    public static OperatorTeamListItemBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return (OperatorTeamListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_operator_team_list,
                null, false, null);
    }
}
