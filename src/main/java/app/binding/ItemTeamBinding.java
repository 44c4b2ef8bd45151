/*
 * Data-binding class for a team list row. It shows a team's name in tvTeamName and, in the
 * inherited teamName TextView, a label and colours that depend on whether the team is selected.
 * setTeam stores the entity, sets dirty bit 0x1 and requests a rebind; invalidateAll and
 * construction set bit 0x2. executeBindings snapshots and clears the flags under the lock, then
 * recomputes every value when either bit is set.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ImageBindingAdapters;
import com.pelvidex.lighthouse.entity.identity.TeamEntity;
import com.weltevik.lighthouse.hd.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemTeamBinding extends OperatorTeamListItemBinding {
  /**
   * Bit 0x1 marks a new team and 0x2 a full rebind; the constructor replaces the initial -1 with
   * 2.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final TextView tvTeamName;

  public ItemTeamBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots with no id map: slot 0 is the root FrameLayout, slot 1 is tvTeamName, and slot 2
    // goes to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  // Receives the views collected from the layout before the superclass is set up.
  private ItemTeamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2]);
    ((FrameLayout) bindings[0]).setTag(null);
    this.tvTeamName = (TextView) bindings[1];
    this.tvTeamName.setTag(null);
    this.teamName.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorAccent1 = 0;
    TeamEntity team = this.team;
    boolean selected = false;
    java.lang.String textTeamName = null;
    int colorMain = 0;
    java.lang.String textTeamTeamName = null;

    // With team null, selected stays false and the name stays null, so the row shows the
    // unselected label and colours with no name text.
    if ((dirtyFlags & 3L) != 0) {
      // read team
      if (team != null) {
        // read team.selected
        selected = team.getSelected();
        // read team.teamName
        textTeamTeamName = team.getTeamName();
      }
      if ((dirtyFlags & 3L) != 0) {
        if(selected) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
        }
        else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
        }
      }
      // Example: selected true gives the current_team label, text colour B20 and background tint
      // white; false gives change_team_to_this, text colour white and tint main_color.
      if (selected) {
        textTeamName = teamName.getResources().getString(R.string.current_team);
      }
      else {
        textTeamName = teamName.getResources().getString(R.string.change_team_to_this);
      }
      if (selected) {
        colorMain = ViewDataBinding.getColorFromResource(teamName, R.color.white);
      }
      else {
        colorMain = ViewDataBinding.getColorFromResource(teamName, R.color.main_color);
      }
      if (selected) {
        colorAccent1 = ViewDataBinding.getColorFromResource(teamName, R.color.B20);
      }
      else {
        colorAccent1 = ViewDataBinding.getColorFromResource(teamName, R.color.white);
      }
    }
    // batch finished
    if ((dirtyFlags & 3L) != 0) {
      TextViewBindingAdapter.setText(this.tvTeamName, textTeamTeamName);
      ImageBindingAdapters.bindSelected(this.tvTeamName, selected);
      TextViewBindingAdapter.setText(this.teamName, textTeamName);
      this.teamName.setTextColor(colorAccent1);
      // Background tint lists need API 21, so on older devices only the label text and text colour
      // change.
      if (android.os.Build.VERSION.SDK_INT >= 21) {
        this.teamName.setBackgroundTintList(ColorStateList.valueOf(colorMain));
      }
    }
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 2L;
      }
      requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Only variable id 11 is accepted; other ids return false without touching the binding.
      if (11 == variableId) {
          setTeam((TeamEntity) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked, so changes inside a TeamEntity show only after setTeam
      // or invalidateAll runs again.
      return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setTeam(@Nullable TeamEntity Team) {
    this.team = Team;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The rebind itself runs later, so several setTeam calls made before it runs collapse into one
    // executeBindings pass using the last team set.
    notifyPropertyChanged(11);
    super.requestRebind();
  }
}
