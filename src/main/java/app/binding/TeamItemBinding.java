/*
 * Binds one team row to a TeamEntity through data binding. setTeam stores the team, sets dirty bit
 * 1 and schedules a rebind, and executeBindings then draws the logo, name and selection marker.
 * Flags are swapped out under the object's lock, so a change that lands during a pass is kept for
 * the next one.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvidex.lighthouse.common.widget.DefaultAvatarView;
import com.pelvidex.lighthouse.entity.identity.TeamEntity;
import com.weltevik.lighthouse.hd.R;

public class TeamItemBinding extends ItemHomeUserTeamBinding {

    /**
     * Slot 3 of the mapped views; each pass shows it for a selected team and hides it otherwise.
     */
    public final View mboundView3;

    /**
     * Bit 1 marks a new team and bit 2 a full refresh; bits 4 and 8 only note the selected branch
     * inside a pass.
     */
    public long dirtyFlags=-1L;
    public TeamItemBinding(DataBindingComponent bindingComponent,View root) {
        // Maps four view slots with no extra id table, and the private constructor reads slots 0
        // to 3.
        this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the layout's views, mapped once by the public constructor.
    private TeamItemBinding(DataBindingComponent bindingComponent,View root,Object[] bindings) {
        super(bindingComponent,root,0,(DefaultAvatarView)bindings[1],(TextView)bindings[2]);
        ((ConstraintLayout)bindings[0]).setTag(null);
        this.mboundView3=(View)bindings[3];
        this.mboundView3.setTag(null);
        this.teamAvatar.setTag(null);
        this.teamNameText.setTag(null);
        // Bit 2 makes the first executeBindings() pass redraw every view, even while team is still null.
        root.setTag(R.id.dataBinding,this);synchronized(this){this.dirtyFlags=2L;}
        this.requestRebind();
    }

    /**
     * An unselected or null team sets visibility 4, which is View.INVISIBLE, so the marker keeps
     * its space in the row; a selected team gives 0, View.VISIBLE. With a null team the avatar
     * gets a null logo and a null name. Views are written only when bit 1 or 2 was set.
     */
    @Override
    public void executeBindings(){long dirty;TeamEntity teamEntity;synchronized(this){dirty=this.dirtyFlags;this.dirtyFlags=0L;}String teamName=null;int selectionVisibility=0;String teamLogo=null;teamEntity=this.team;boolean selected=false;boolean hasChanges=(dirty&3L)!=0L;if(hasChanges){if(teamEntity!=null){teamLogo=teamEntity.getTeamLogo();selected=teamEntity.getSelected();teamName=teamEntity.getTeamName();}if((dirty&3L)!=0L){if(selected){dirty|=8L;}else{dirty|=4L;}}if(!selected)selectionVisibility=4;}if((dirty&3L)!=0L){this.mboundView3.setVisibility(selectionVisibility);this.teamAvatar.setAvatar(teamLogo, teamName);TextViewBindingAdapter.setText(this.teamNameText,teamName);}}

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
        return false;
    }

    /**
     * Reports pending work whenever any dirty bit is still set.
     */
    @Override
    public boolean hasPendingBindings(){synchronized(this){if(this.dirtyFlags!=0L){return true;}}return false;}

    /**
     * Bit 1 makes the next executeBindings() pass pick up the new team.
     */
    @Override
    public void setTeam(TeamEntity team){this.team=team;synchronized(this){this.dirtyFlags|=1L;}this.notifyPropertyChanged(11);this.requestRebind();}
}
