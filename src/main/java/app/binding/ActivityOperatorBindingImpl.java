/*
 * Concrete binding for activity_operator that pushes two TeamEntity variables into the views. Each
 * setter stores its value, ORs a bit into mDirtyFlags (1 for currentTeam, 2 for team) and requests
 * a rebind. The constructor and invalidateAll set bit 4 instead. executeBindings takes and clears
 * the flags under the lock and rewrites only the views whose masks match. The root and the bound
 * views are found by mapBindings, and the rest through sViewsWithIds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DefaultAvatarView;
import com.pelvidex.lighthouse.entity.identity.TeamEntity;
import com.weltevik.lighthouse.hd.R;


public class ActivityOperatorBindingImpl extends ActivityOperatorBinding {
	/**
	 * Maps layout ids to their slots in the bindings array filled by mapBindings. Slots 0 to 3
	 * hold the root and the views with binding expressions, so they are not listed here.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.titleOperator, 4);
		sViewsWithIds.put(R.id.guidelineStart, 5);
		sViewsWithIds.put(R.id.guidelineEnd, 6);
		sViewsWithIds.put(R.id.tvHint, 7);
		sViewsWithIds.put(R.id.teamView, 8);
		sViewsWithIds.put(R.id.btnAgree, 9);
		sViewsWithIds.put(R.id.btnDisagree, 10);
	}
	/**
	 * Starts with every bit set until the constructor narrows it to 4.
	 */
	public long mDirtyFlags = -1L;
	public ActivityOperatorBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 11 is the slot count, one more than the highest index used, which is 10.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
	}

	private ActivityOperatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots map to parameters out of index order. For example, slot 9 is the agree button,
		// slot 3 the current-team text and slot 2 the team name text.
		super(bindingComponent, root, 0, (TextView) bindings[9], (TextView) bindings[10], (Guideline) bindings[6], (Guideline) bindings[5], (DefaultAvatarView) bindings[1], (FrameLayout) bindings[8], (MaterialToolbar) bindings[4], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[2]);

		// The lookup tags have done their job once mapping is over, so they are cleared from the
		// bound views.
		this.teamAvatar.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		this.currentTeamText.setTag(null);
		this.teamNameText.setTag(null);
		// Stores this binding on the root, so a later bind() of the same view can find it again.
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
			// Bit 4 falls inside both mask 5 and mask 6, so the first pass sets every bound view
			// even while both variables are still null.
			this.mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (9 == variableId) {
			setCurrentTeam((TeamEntity) variable);
		}
		else if (11 == variableId) {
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

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// True while any bit, including the initial 4, waits for executeBindings.
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void setCurrentTeam(@Nullable TeamEntity currentTeam) {
		this.currentTeam = currentTeam;
		synchronized(this) {
			this.mDirtyFlags |= 1L;
		}
		// Listeners hear about id 9 before the rebind is scheduled, and getCurrentTeam already
		// returns the new value by then.
		notifyPropertyChanged(9);
		super.requestRebind();
	}
	@Override
	public void setTeam(@Nullable TeamEntity team) {
		this.team = team;
		synchronized(this) {
			this.mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(11);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		// The flags are taken and zeroed in one locked step, the same lock the setters use. A set
		// that lands mid-pass therefore leaves its bit for the next pass.
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		TeamEntity currentTeam = this.currentTeam;
		TeamEntity team = this.team;

		String currentTeamString = null;
		String teamLogo = null;
		String teamName = null;
		// Mask 5 is bits 1 and 4, meaning a new currentTeam or a full refresh. With a null
		// currentTeam, the null name is still handed to the format string.
		if ((dirtyFlags & 5) != 0) {
			String currentTeamName = currentTeam != null ? currentTeam.getTeamName() : null;
			currentTeamString = this.currentTeamText.getResources().getString(R.string.format_current_team, currentTeamName);
		}
		// Mask 6 is bits 2 and 4. For example, flags 2 after setTeam skip the current-team blocks
		// (2 & 5 = 0) and run this one (2 & 6 = 2).
		if (((dirtyFlags & 6) != 0) && (team != null)) {
			teamLogo = team.getTeamLogo();
			teamName = team.getTeamName();
		}
		if ((dirtyFlags & 6) != 0) {
			// A null team leaves both logo and name null, so the avatar and name text are reset
			// rather than keeping the old team.
			this.teamAvatar.setAvatar(teamLogo, teamName);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teamNameText, teamName);
		}
		if ((dirtyFlags & 5) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTeamText, currentTeamString);
		}
	}
}
