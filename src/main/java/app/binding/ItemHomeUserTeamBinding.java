/*
 * Abstract data-binding base for the item_home_user_team row. It holds the avatar and team name
 * views and one nullable TeamEntity variable. The static helpers inflate or bind through
 * ViewDataBinding and cast the result to this type. setTeam is left to a subclass, so how the
 * views follow a new team is decided there.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvidex.lighthouse.common.widget.DefaultAvatarView;
import com.pelvidex.lighthouse.entity.identity.TeamEntity;
import com.weltevik.lighthouse.hd.R;

public abstract class ItemHomeUserTeamBinding extends ViewDataBinding {
  public final TextView teamNameText;

  public final DefaultAvatarView teamAvatar;

  /**
   * Last team passed to setTeam; null until then and returned as is by getTeam.
   */
  @Nullable
  protected TeamEntity team;

  /**
   * ViewDataBinding uses _localFieldCount to size its slots for observed fields.
   */
  public ItemHomeUserTeamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultAvatarView teamAvatar, TextView teamNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teamAvatar = teamAvatar;
    this.teamNameText = teamNameText;
  }

  public TeamEntity getTeam() {
    return team;
  }

  public abstract void setTeam(@Nullable TeamEntity team);

  /**
   * With a null root, attachToRoot has no effect and the row comes back detached. The cast holds
   * only while item_home_user_team resolves to a subclass of this type.
   */
  public static ItemHomeUserTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the component is read but not passed on
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (ItemHomeUserTeamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_user_team, root, attachToRoot, null);
  }

  @NonNull
  public static ItemHomeUserTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // the component is read but not passed on
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (ItemHomeUserTeamBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_user_team, null, false, null);
  }

  /**
   * Binds a view already inflated from item_home_user_team, passing a null component.
   */
  public static ItemHomeUserTeamBinding bind(@NonNull View view) {
    // the component is read but not passed on
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (ItemHomeUserTeamBinding)ViewDataBinding.bind(null, view, R.layout.item_home_user_team);
  }
}
