/*
 * Binds a member-list layout to a UserEntity and shows or hides three containers according to that
 * user's role. setUser stores the user, sets dirty bit 0 and requests a rebind; executeBindings
 * then snapshots and clears the dirty mask under the lock, reads isSuperAdmin and isAdminAbove,
 * and sets the visibility of cardActions, viewSuperAdmin and viewNormal. Both constructors and
 * invalidateAll set bit 1, which forces the same pass. The views come from a twelve-slot array
 * that mapBindings fills from layout tags and from sViewsWithIds, and most of them are handed to
 * the ActivityMemberListBinding superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DeleteEditText;
import com.pelvidex.lighthouse.entity.mine.UserEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltevik.lighthouse.hd.R;

@SuppressWarnings({"unchecked","deprecation"})
public class GroupManageBinding extends ActivityMemberListBinding  {

    // Maps IDs of views that have no binding expression to their slot in the bindings array, so
    // mapBindings fills slots 4 to 11 from here. Slot 0 is the root LinearLayout, slot 1 is
    // cardActions, and slots 2 and 3 are FrameLayouts passed to the superclass.
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleMember, 4);
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.searchView, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.btnAddMember, 8);
        sViewsWithIds.put(R.id.rvMemberList, 9);
        sViewsWithIds.put(R.id.btnManagerGroup, 10);
        sViewsWithIds.put(R.id.btnQuitGroup, 11);
    }
    // views
    @NonNull
    public final CardView cardActions;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed inside the lock, so a setUser arriving during this pass
        // sets a fresh bit that schedules another pass instead of being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserEntity user = mUser;
        boolean isSuperAdmin = false;
        int viewNormalIsSuperAdminViewVISIBLEViewNormalIsSuperAdminViewGONE = 0;
        int cardActionsIsAdminAndAboveViewVISIBLECardActionsIsAdminAndAboveViewGONE = 0;
        int cardActionsIsAdminAndAboveViewGONEViewSuperAdminIsSuperAdminViewVISIBLE = 0;
        boolean isAdminAndAbove = false;

        // 0x3 covers a user change (bit 0) and a full rebind (bit 1); either one recomputes all
        // three visibilities together.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null user both flags stay false, so cardActions and viewSuperAdmin become
                // GONE and viewNormal becomes VISIBLE.
                if (user != null) {
                    // read user.superAdmin
                    isSuperAdmin = user.isSuperAdmin();
                    // read user.adminAndAbove
                    isAdminAndAbove = user.isAdminAbove();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isSuperAdmin) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(isAdminAndAbove) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read user.superAdmin ? View.VISIBLE : View.GONE
                cardActionsIsAdminAndAboveViewGONEViewSuperAdminIsSuperAdminViewVISIBLE = ((isSuperAdmin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read user.adminAndAbove ? View.VISIBLE : View.GONE
                cardActionsIsAdminAndAboveViewVISIBLECardActionsIsAdminAndAboveViewGONE = ((isAdminAndAbove) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read user.superAdmin ? View.GONE : View.VISIBLE
                viewNormalIsSuperAdminViewVISIBLEViewNormalIsSuperAdminViewGONE = ((isSuperAdmin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: a user who is admin but not super admin gives cardActions VISIBLE,
        // viewSuperAdmin GONE and viewNormal VISIBLE; a super admin gives viewSuperAdmin VISIBLE
        // and viewNormal GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.cardActions.setVisibility(cardActionsIsAdminAndAboveViewVISIBLECardActionsIsAdminAndAboveViewGONE);
            this.viewSuperAdmin.setVisibility(cardActionsIsAdminAndAboveViewGONEViewSuperAdminIsSuperAdminViewVISIBLE);
            this.viewNormal.setVisibility(viewNormalIsSuperAdminViewVISIBLEViewNormalIsSuperAdminViewGONE);
        }
    }
    // dirty flag: bit 0 = user changed, bit 1 = full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    public GroupManageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private GroupManageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (SmartRefreshLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[9]
            , (DeleteEditText) bindings[6]
            , (MaterialToolbar) bindings[4]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Clearing each view's tag removes the marker the layout used to place the view in the
        // bindings array.
        this.cardActions = (CardView) bindings[1];
        this.cardActions.setTag(null);
        this.viewSuperAdmin.setTag(null);
        this.viewNormal.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets DataBindingUtil.getBinding
        // return it for that view later.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 1 makes the first executeBindings recompute every visibility even before a
                // user is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The mask is replaced rather than OR-ed, so a pending bit 0 is dropped; 0x2 still
            // passes the 0x3 test, so nothing is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ID 2 is the same ID setUser reports through notifyPropertyChanged; any other ID
        // leaves the binding unchanged and returns false.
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
        // No observable fields are tracked, so changes inside the user object never trigger a
        // rebind; a new or the same UserEntity must be set again.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work that has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setUser(@Nullable UserEntity User) {
        // The field write is outside the lock; only the dirty-bit update is synchronized.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are notified before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
