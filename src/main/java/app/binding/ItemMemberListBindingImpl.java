/*
 * Binds a team member row. setTeamMember stores the entity, sets bit 0x1 and schedules a rebind.
 * executeBindings later copies the member's display name into tvMemberName and shows tvMemberTag
 * only for a super-admin. The avatar and role views are passed to the base but never written here.
 * Flags are swapped under the object lock, so a set that lands during a bind leaves its bit for
 * the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvidex.lighthouse.common.widget.DefaultAvatarView;
import com.pelvidex.lighthouse.entity.team.TeamMemberEntity;
import com.weltevik.lighthouse.hd.R;

/**
 * Dirty bits: 0x1 means teamMember changed, 0x2 means rebind everything. Only the super-admin tag
 * (slot 1) is bound; the other views are found by id.
 */
public class ItemMemberListBindingImpl extends ItemMemberListBinding {
  /**
   * Slots 2 to 4 are found by id. Slot 1, tvMemberTag, is not listed because it is a bound view,
   * and its tag is cleared in the constructor.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarView, 2);
    sViewsWithIds.put(R.id.tvMemberName, 3);
    sViewsWithIds.put(R.id.tvMemberRole, 4);
  }

  public long mDirtyFlags = -1L;

  public ItemMemberListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemMemberListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in the order avatar, name, role, then tag (slot 1), so the base fields line up
    // with these slot indexes.
    super(bindingComponent, root, 0
        , (DefaultAvatarView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // The tag was only needed for slot mapping and is cleared once the view is stored.
    this.tvMemberTag.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x2 forces the first executeBindings to write both views even if no member is ever set.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 13 is routed to setTeamMember. Any other id returns false and leaves the row unchanged.
    if (13 == variableId) {
      setTeamMember((TeamMemberEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTeamMember(@Nullable TeamMemberEntity TeamMember) {
    this.teamMember = TeamMember;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners of property 13 are told before the rebind is queued. The views still change only
    // on the next bind pass.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TeamMemberEntity teamMember = this.teamMember;
    boolean superAdmin = false;
    String displayName = null;
    // Mask 0x3 covers a member change (0x1) and a full rebind (0x2). With flags 0 nothing is
    // touched.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null member yields superAdmin false and a null name, so the tag is hidden and the name
      // cleared.
      if (teamMember != null) {
        superAdmin = teamMember.isSuperAdmin();
        displayName = teamMember.getDisplayName();
      }
      // GONE rather than INVISIBLE, so a hidden tag takes no space in the row.
      this.tvMemberTag.setVisibility(superAdmin ? View.VISIBLE : View.GONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemberName, displayName);
    }
  }
}
