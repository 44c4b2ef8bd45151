package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.c_2;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DefaultAvatarView;
import com.pelvidex.lighthouse.entity.identity.TeamEntity;
import com.weltevik.lighthouse.hd.R;

import util.AppContext;

public class ActivityOperatorBindingImpl extends ActivityOperatorBinding {
	/**
	 * Slots 4–10 are found by id. Slots 0–3 are the root, avatar, team-name text and current-team
	 * text, which the constructor reads by position.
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
	 * Bit 1 means currentTeam changed, bit 2 means team changed, and bit 4 is the initial full
	 * bind set by the constructor.
	 */
	public long mDirtyFlags = -1L;
	public ActivityOperatorBindingImpl(c_2 bindingComponent, View root) {
		// 11 slots, indices 0–10.
		this(bindingComponent, root, l(bindingComponent, root, 11, sViewsWithIds));
	}

	private ActivityOperatorBindingImpl(c_2 bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[9], (TextView) bindings[10], (Guideline) bindings[6], (Guideline) bindings[5], (DefaultAvatarView) bindings[1], (FrameLayout) bindings[8], (MaterialToolbar) bindings[4], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[2]);

		this.teamAvatar.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		this.currentTeamText.setTag(null);
		this.teamNameText.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
			this.mDirtyFlags = 4L;
		}
		n();
	}

	@Override
	public boolean h() {
		synchronized(this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void setCurrentTeam(@Nullable TeamEntity currentTeam) {
		this.currentTeam = currentTeam;
		synchronized(this) {
			this.mDirtyFlags |= 1L;
		}
		a(9);
		super.n();
	}
	@Override
	public void setTeam(@Nullable TeamEntity team) {
		this.team = team;
		synchronized(this) {
			this.mDirtyFlags |= 2L;
		}
		a(11);
		super.n();
	}

	@Override
	public void d() {
		// Copy-and-clear under the lock, so a setter called during this pass sets its bit again
		// and is not lost.
		long dirtyFlags = 0L;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		TeamEntity currentTeam = this.currentTeam;
		TeamEntity team = this.team;

		String currentTeamString = null;
		String teamLogo = null;
		String teamName = null;
		// Mask 5 means currentTeam changed or this is the initial pass. Mask 6 means team changed
		// or this is the initial pass. For example, after setTeam alone the flags are 2: 2 & 5 = 0
		// leaves currentTeamText untouched, while 2 & 6 = 2 rebinds the avatar and name.
		if ((dirtyFlags & 5) != 0) {
			String currentTeamName = currentTeam != null ? currentTeam.getTeamName() : null;
			// A null currentTeam still produces text, formatted with a null name.
			currentTeamString = this.currentTeamText.getResources().getString(R.string.format_current_team, currentTeamName);
		}
		// With a null team, the avatar and name are updated with nulls rather than left as they
		// were.
		if (((dirtyFlags & 6) != 0) && (team != null)) {
			teamLogo = team.getTeamLogo();
			teamName = team.getTeamName();
		}
		if ((dirtyFlags & 6) != 0) {
			AppContext.bindAvatar(this.teamAvatar, teamLogo, teamName);
			m1.b_2.a(this.teamNameText, teamName);
		}
		if ((dirtyFlags & 5) != 0) {
			m1.b_2.a(this.currentTeamText, currentTeamString);
		}
	}
}
