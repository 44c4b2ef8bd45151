/*
 * Renders one TeamEntity into a team list row. The team name goes into ivSelected, a TextView,
 * whose selected state is also driven by the team's selected flag through bindSelected; the same
 * flag picks tvAction's text, text color and background tint. setTeam sets dirty bit 0 and
 * requests a rebind; the constructor and invalidateAll set bit 1. Either bit makes executeBindings
 * recompute every value, after it has snapshotted and cleared the mask under the lock.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ImageBindingAdapters;
import com.pelvidex.lighthouse.entity.identity.TeamEntity;
import com.weltevik.lighthouse.hd.R;

public class TeamListItemBindingImpl extends TeamListItemBinding {

    // views
    @NonNull
    public final TextView ivSelected;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a setTeam during this pass
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeamEntity team = mTeam;
        boolean teamSelected = false;
        int tvActionAndroidColorMainColorHalfTvActionAndroidColorMainColor = 0;
        int tvActionAndroidColorWhiteTvActionAndroidColorMainColor = 0;
        java.lang.String teamTeamName = null;
        java.lang.String tvActionAndroidStringCurrentTeamTvActionAndroidStringChangeTeamToThis = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null team leaves selected false and the name null, so the row shows the
                // unselected styling and an empty name.
                if (team != null) {
                    // read team.selected
                    teamSelected = team.getSelected();
                    // read team.teamName
                    teamTeamName = team.getTeamName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(teamSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(teamSelected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read team.selected ? @string/current_team : @string/change_team_to_this
                tvActionAndroidStringCurrentTeamTvActionAndroidStringChangeTeamToThis = ((teamSelected) ? (tvAction.getResources().getString(R.string.current_team)) : (tvAction.getResources().getString(R.string.change_team_to_this)));
                // read team.selected ? @color/main_color : @color/main_color_half
                tvActionAndroidColorMainColorHalfTvActionAndroidColorMainColor = ((teamSelected) ? (ViewDataBinding.getColorFromResource(tvAction, R.color.main_color)) : (ViewDataBinding.getColorFromResource(tvAction, R.color.main_color_half)));
                // read team.selected ? @color/white : @color/main_color
                tvActionAndroidColorWhiteTvActionAndroidColorMainColor = ((teamSelected) ? (ViewDataBinding.getColorFromResource(tvAction, R.color.white)) : (ViewDataBinding.getColorFromResource(tvAction, R.color.main_color)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivSelected, teamTeamName);
            ImageBindingAdapters.bindSelected(this.ivSelected, teamSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAction, tvActionAndroidStringCurrentTeamTvActionAndroidStringChangeTeamToThis);
            this.tvAction.setTextColor(tvActionAndroidColorWhiteTvActionAndroidColorMainColor);
            // setBackgroundTintList exists only from API 21, so on older devices the background
            // keeps its own color while the text and its color still change.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.tvAction.setBackgroundTintList(ColorStateList.valueOf(tvActionAndroidColorMainColorHalfTvActionAndroidColorMainColor));
            }
        }
    }
    // dirty flag: bit 0 = team changed, bit 1 = full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public TeamListItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root, ivSelected and tvAction; null is passed because no view is
        // bound by ID alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private TeamListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.ivSelected = (TextView) bindings[1];
        this.ivSelected.setTag(null);
        this.tvAction.setTag(null);
        // Storing this binding on the root lets DataBindingUtil.getBinding return it for a
        // recycled row view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 1 passes the 0x3 test, so the first pass styles the row before any team is
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the mask drops a pending bit 0, but 0x2 still triggers the full
            // recomputation.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // ID 11 is the team variable, the same ID setTeam reports through notifyPropertyChanged;
        // any other ID returns false.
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
        // No observable fields are registered, so a change inside the TeamEntity shows only after
        // setTeam is called again.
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
        // Only the dirty-bit update is synchronized; the field itself is written outside the lock.
        this.mTeam = Team;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 11 are told before the rebind is scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
}
