/*
 * Keeps a user-info popup in step with a UserEntity through Android data binding. setUser stores
 * the user, sets dirty bit 1 and schedules a rebind, while invalidateAll sets bit 2 instead.
 * executeBindings later takes and clears the flags in one synchronized step and derives the
 * avatar, texts and visibilities from the current user. It writes them to the views only when bit
 * 1 or 2 was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelvidex.lighthouse.common.widget.DefaultAvatarView;
import com.pelvidex.lighthouse.common.widget.HomePopupView;
import com.pelvidex.lighthouse.entity.mine.UserEntity;
import com.weltevik.lighthouse.hd.R;

public class HomeMenuBinding extends PopupUserInfoBinding {

    /**
     * Gives slots 7 to 14 of the mapped view array to views found by id; the private constructor
     * reads those slots by the same numbers.
     */
    public static final SparseIntArray sViewsWithIds;

    static{sViewsWithIds=new SparseIntArray();sViewsWithIds.put(R.id.background,7);sViewsWithIds.put(R.id.guideline,8);sViewsWithIds.put(R.id.rvTeams,9);sViewsWithIds.put(R.id.viewUserInfo,10);sViewsWithIds.put(R.id.btnMineTeam,11);sViewsWithIds.put(R.id.btnChangeTeam,12);sViewsWithIds.put(R.id.btnFeedBack,13);sViewsWithIds.put(R.id.btnSystemSetting,14);}

/**
 * Bit 1 marks a new user and bit 2 a full refresh. Bits 4 to 512 only record, within one
 * executeBindings pass, which branch each flag took. The -1 start value is replaced by 2 in the
 * constructor.
 */
public long dirtyFlags=-1L;
public HomeMenuBinding(DataBindingComponent bindingComponent,View root) {
    this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
}

// Receives the layout's views, mapped once by the public constructor.
private HomeMenuBinding(DataBindingComponent bindingComponent,View root,Object[] bindings) {
    super(bindingComponent,root,0,
            (HomePopupView)(bindings[7]),
            (TextView)(bindings[12]),
            (TextView)(bindings[13]),
            (TextView)(bindings[6]),
            (FrameLayout)(bindings[11]),
            (TextView)(bindings[14]),
            (Guideline)(bindings[8]),
            (DefaultAvatarView)(bindings[1]),
            (RecyclerView)(bindings[9]),
            (TextView)(bindings[4]),
            (TextView)(bindings[3]),
            (TextView)(bindings[5]),
            (TextView)(bindings[2]),
            (FrameLayout)(bindings[10]));

    // Clears the binding tags on the bound views and registers this binding on the root under
    // R.id.dataBinding.
    this.ageText.setTag(null);this.avatarView.setTag(null);
    ((ConstraintLayout)(bindings[0])).setTag(null);
    // Bit 2 makes the first executeBindings() pass redraw every view, even while user is still null.
    this.locationText.setTag(null);this.signatureText.setTag(null);this.levelText.setTag(null);this.teamCountText.setTag(null);root.setTag(R.id.dataBinding,this);synchronized(this){this.dirtyFlags=2L;}
    this.requestRebind();}
    /**
     * Copies and zeroes the flags under the lock, so a setUser that arrives mid-pass leaves bit 1
     * set for another pass instead of being lost. With a null user every string stays null and
     * every flag false, so locationText ends visible (0) and ageText gone (8).
     */
    @Override
    public void executeBindings(){
        long dirty;
        synchronized(this){dirty=this.dirtyFlags;this.dirtyFlags=0L;}
        String nick=null;
        int gender=0;boolean displayName=false;
        int personal1=0;String team=null;
        UserEntity userEntity=this.user;boolean superAdmin=false;
        int locationVisibility=0;
        boolean hasChanges=(dirty&3L)!=0L;String displayNameValue=null;String gend=null;
        if(hasChanges) {
            if (userEntity != null) {
                nick = userEntity.getAvatar();
                displayName = userEntity.isPersonal();
                boolean personalCheck = userEntity.isPersonal();
                gend = userEntity.getNickname();
                superAdmin = userEntity.isSuperAdmin();
                personal1 = personalCheck ? 1 : 0;
            }
            // Of the branch bits set here and below, only 256 and 64 are read later. Both mean the
            // user is not personal, and they decide whether getDisplayName and getTeamName are
            // called.
            if ((dirty & 3L) != 0L) {
                if (displayName) {
                    dirty |= 512L;
                } else {
                    dirty |= 256L;
                }
            }

            if ((dirty & 3L) != 0L) {
                if (personal1 != 0) {
                    dirty |= 8L;
                    dirty |= 128L;
                } else {
                    dirty |= 4L;
                    dirty |= 64L;
                }
            }

            if ((dirty & 3L) != 0L) {
                if (superAdmin) {
                    dirty |= 32L;
                } else {
                    dirty |= 16L;
                }
            }

            // 8 is View.GONE and 0 is View.VISIBLE, so a personal user hides locationText and only
            // a super admin shows ageText.
            locationVisibility = personal1 != 0 ? 8 : 0;
            gender = superAdmin ? 0 : 8;
        }
        if ((dirty & 256L) != 0L && userEntity != null) {
            displayNameValue=userEntity.getDisplayName();
        }

        if ((dirty & 64L) != 0L && userEntity != null) {
            team = userEntity.getTeamName();
        }
        String signature = null;
        // A personal user gets the personal_identity string in both levelText and signatureText.
        // For example, isPersonal true sets bits 512 and 128, so neither getter runs and both
        // texts read personal_identity. Anyone else gets their team name and display name.
        if ((dirty & 3L) != 0L) {
            if (personal1 != 0) {
                team = this.levelText.getResources().getString(R.string.personal_identity);
            }
            if (displayName) {
                signature = this.signatureText.getResources().getString(R.string.personal_identity);
            } else {
                signature = displayNameValue;
            }
        }
        // avatarView receives getAvatar() and getNickname(), and teamCountText also shows the
        // nickname.
        if ((dirty&3L)!=0L){
            this.ageText.setVisibility(gender);
            this.avatarView.setAvatar(nick, gend);
            this.locationText.setVisibility(locationVisibility);
            TextViewBindingAdapter.setText(this.signatureText,signature);
            TextViewBindingAdapter.setText(this.levelText,team);
            TextViewBindingAdapter.setText(this.teamCountText,gend);}
    }

    /**
     * Resets the flags to 2 alone. A dropped bit 1 costs nothing, because the pass always reads
     * the current user field.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Only variable id 2 is accepted, as the user; any other id is ignored and reported with
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setUser((UserEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, so field changes never request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override public boolean hasPendingBindings(){synchronized(this){
        if(this.dirtyFlags!=0L){
            return true;
        }
    }return false;}
    /**
     * Notifies property id 2, the same id setVariable accepts, then schedules the pass that reads
     * bit 1.
     */
    @Override public void setUser(UserEntity user){this.user=user;
        synchronized(this){this.dirtyFlags|=1L;}this.notifyPropertyChanged(2);
        this.requestRebind();
    }
}
