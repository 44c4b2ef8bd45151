/*
 * Implements the fragment_mine binding. The constructor maps the inflated tree into a 16-slot
 * array, hands the slots to the base class and marks everything dirty before requesting the first
 * rebind. setUser stores the user, raises bit 0x1 in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags under a lock, then derives texts and visibilities
 * from the user. Finally it writes them to the views. Bit 0x2 means a full invalidation. Bits from
 * 0x4 upward are set only in the local copy, to choose between branches.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.pelvidex.lighthouse.entity.mine.UserEntity;
import com.weltevik.lighthouse.hd.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentMineBindingImpl extends FragmentMineBinding {

  /**
   * Maps view ids to array slots for views that have ids but no bound expression. Slots 0 to 6
   * hold the root and the views with expressions, whose tags are cleared in the constructor.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 7);
    sViewsWithIds.put(R.id.btnMineTeam, 8);
    sViewsWithIds.put(R.id.btnChangeTeam, 9);
    sViewsWithIds.put(R.id.btnFeedBack, 10);
    sViewsWithIds.put(R.id.btnSystemSetting, 11);
    sViewsWithIds.put(R.id.btnCustom, 12);
    sViewsWithIds.put(R.id.btnBluetooth, 13);
    sViewsWithIds.put(R.id.leftView, 14);
    sViewsWithIds.put(R.id.rightView, 15);
  }
  /**
   * The slot-6 view has no field in the base class; its visibility follows the user's personal
   * flag.
   */
  public final TextView mboundView6;
  public long mDirtyFlags = -1L;

  public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 16 slots cover indices 0 through 15, the highest index in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[12]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (com.pelvidex.lighthouse.common.widget.DefaultAvatarView) bindings[1]
        , (android.view.View) bindings[14]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
        , (android.view.View) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.superAdminTag.setTag(null);
    this.avatarView.setTag(null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.mboundView6 = (TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.nameText.setTag(null);
    this.nicknameText.setTag(null);
    this.teamNameText.setTag(null);
    // Stores this binding on the root under R.id.dataBinding, so it can be found later from the
    // view.
    root.setTag(R.id.dataBinding, this);
    // 2 sets the full-invalidation bit. Because executeBindings masks with 0x3, the first pass
    // writes every view even before a user is set.
    synchronized(this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared as one step. A setUser that arrives during binding sets a
    // fresh bit and causes another pass rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String userTeamName = null;
    int userSuperAdminVisibility = 0;
    int userPersonalVisibility = 0;
    boolean userIsPersonal = false;
    String userAvatar = null;
    String nameTextString = null;
    boolean userSuperAdmin = false;
    String userNickname = null;
    boolean userPersonal = false;
    UserEntity user = mUser;

    // With a null user every read keeps its default. The team name and the slot-6 view stay
    // VISIBLE, superAdminTag is GONE, and the name, nickname, team and avatar values are null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (user != null) {
            // read user.avatar
            userAvatar = user.getAvatar();
            // read user.isPersonal() for the name text
            userPersonal = user.isPersonal();
            // read user.isPersonal() for the visibilities
            userIsPersonal = user.isPersonal();
            // read user.teamName
            userTeamName = user.getTeamName();
            // read user.nickname
            userNickname = user.getNickname();
            // read user.isSuperAdmin()
            userSuperAdmin = user.isSuperAdmin();
        }
        // The 0x20 and 0x10 bits live only in the local dirtyFlags. 0x10 marks a non-personal user
        // and gates the display-name read below.
        if((dirtyFlags & 0x3L) != 0) {
            if(userPersonal) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(userIsPersonal) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(userSuperAdmin) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // Example: a personal user who is not a super admin gives GONE for teamNameText and the
        // slot-6 view, and GONE for superAdminTag.
        if (userIsPersonal) {
            userPersonalVisibility = View.GONE;
        } else {
            userPersonalVisibility = View.VISIBLE;
        }
        if (userSuperAdmin) {
            userSuperAdminVisibility = View.VISIBLE;
        } else {
            userSuperAdminVisibility = View.GONE;
        }
    }
    // the display name is only read for a user that is not personal
    if ((dirtyFlags & 0x10L) != 0 && user != null) {
        // read user.displayName
        nameTextString = user.getDisplayName();
    }
    // For a personal user the personal_identity string replaces any name. A non-personal user
    // keeps the display name read above.
    if ((dirtyFlags & 0x3L) != 0) {
        if(userPersonal) {
            // read NameText.getResources().getString(R.string.personal_identity)
            nameTextString = nameText.getResources().getString(R.string.personal_identity);
        }
    } else {
        nameTextString = null;
    }
    // Every view write sits behind the same 0x3 mask, so a pass with neither the user bit nor the
    // invalidation bit set writes nothing.
    if ((dirtyFlags & 0x3L) != 0) {
        this.superAdminTag.setVisibility(userSuperAdminVisibility);
        this.avatarView.setAvatar(userAvatar, userNickname);
        this.mboundView6.setVisibility(userPersonalVisibility);
        TextViewBindingAdapter.setText(this.nameText, nameTextString);
        TextViewBindingAdapter.setText(this.nicknameText, userNickname);
        TextViewBindingAdapter.setText(this.teamNameText, userTeamName);
        this.teamNameText.setVisibility(userPersonalVisibility);
    }
  }
  @Override
  public void invalidateAll() {
      // Replaces the flags with 2 instead of ORing, then schedules a full rebind.
      synchronized(this) {
          mDirtyFlags = 2;
      }
      requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Only id 2, the one setUser reports, belongs to this layout. Any other id returns false and
      // leaves the binding unchanged.
      if (2 == variableId) {
          setUser((UserEntity) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The local field count is 0, so no observable fields are tracked and no change can mark the
      // binding dirty here.
      return false;
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any dirty bit remains, which is from a setUser or invalidateAll until
    // executeBindings clears them.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setUser(UserEntity User) {
    this.mUser = User;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners on this binding with id 2, then schedules executeBindings
    // through requestRebind.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
}
