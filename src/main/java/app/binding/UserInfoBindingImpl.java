/*
 * Concrete data binding for fragment_user_info that turns a UserEntity into the avatar, nickname,
 * masked account, a role label and whether the personal section shows. setUser stores the user,
 * sets dirty bit 0x1 and requests a rebind. executeBindings then snapshots the bits and derives
 * extra bits from the role number, so each label colour, text and background follows one branch.
 * Role 1 gives super_admin, role 2 admin, role 3 normal_member, and anything else, including a
 * null user's 0, gives unknown_identity.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DefaultAvatarView;
import com.pelvidex.lighthouse.entity.mine.UserEntity;
import com.weltevik.lighthouse.hd.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.startup.TextInputFormatters;

public class UserInfoBindingImpl extends FragmentUserInfoBinding {

    /**
     * Maps views that have ids but no expressions to binding slots 6 to 10, after the six tagged
     * views in slots 0 to 5.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleUserInfo, 6);
        sViewsWithIds.put(R.id.btnChooseAvatar, 7);
        sViewsWithIds.put(R.id.ivAvatarArrow, 8);
        sViewsWithIds.put(R.id.btnChangeUserName, 9);
        sViewsWithIds.put(R.id.btnChangeUserMobile, 10);
    }

    /**
     * Slot 4 of the bindings; the base class has no field for it, so it is held here for the
     * visibility update.
     */
    @NonNull
    public final FrameLayout personalSection;
    /**
     * Bit 0x1 means a new user and 0x2 a full invalidate; higher bits are only set on a local copy
     * inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public UserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private UserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[10],
                (FrameLayout) bindings[9],
                (ConstraintLayout) bindings[7],
                (DefaultAvatarView) bindings[1],
                (ImageView) bindings[8],
                (MaterialToolbar) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[5]);
        this.avatarView.setTag(null);
        this.accountText.setTag(null);
        this.nicknameText.setTag(null);
        this.roleText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.personalSection = (FrameLayout) bindings[4];
        this.personalSection.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Setting 0x2 and requesting a rebind fills the views once even before setUser; with user
        // null that shows unknown_identity and a visible personal section.
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 2 is the id setUser also passes to notifyPropertyChanged; any other id returns false.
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
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int rolePersonalVisibility = 0;
        java.lang.String nickname = null;
        java.lang.String account = null;
        int roleNo = 0;
        boolean isDefault = false;
        boolean onPersonalFlag = false;
        java.lang.Integer appRoleNo = null;
        java.lang.String avatar = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserEntity userInfo = this.user;

        // 第一层处理：加载基础数据
        if ((dirtyFlags & 0x3L) != 0) {
            if (userInfo != null) {
                avatar = userInfo.getAvatar();
                onPersonalFlag = userInfo.isPersonal();
                appRoleNo = userInfo.getAppRoleNo();
                nickname = userInfo.getNickname();
                account = userInfo.getAccount();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= onPersonalFlag ? 0x2000L : 0x1000L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so the personal section hides when isPersonal
            // is true.
            rolePersonalVisibility = onPersonalFlag ? 8 : 0;

            // safeUnbox turns a null role into 0, which none of the role checks below match,
            // leading to unknown_identity.
            roleNo = ViewDataBinding.safeUnbox(appRoleNo);
            isDefault = roleNo == 1;

            account = TextInputFormatters.maskPhoneNumber(account);

            if ((0x3L & dirtyFlags) != 0) {
                // For roles other than 1 this sets 0x4000, 0x10000 and 0x100000, the text colour,
                // background and label paths evaluated in the next two steps; role 1 sets the
                // alternative bits and skips them.
                dirtyFlags |= isDefault ? 0x8000L : 0x4000L;
                dirtyFlags |= isDefault ? 0x20000L : 0x10000L;
                dirtyFlags |= isDefault ? 0x200000L : 0x100000L;
            }
        }

        // 第二层处理：模式判定（默认模式 vs 管理员模式）
        boolean isManagerMode = false;
        if ((dirtyFlags & 0x114000L) != 0) {
            roleNo = ViewDataBinding.safeUnbox(userInfo != null ? userInfo.getAppRoleNo() : appRoleNo);
            isManagerMode = (roleNo == 2);

            // For role 2 the three paths get 0x200, 0x800 and 0x80000; otherwise they get 0x100,
            // 0x400 and 0x40000, which are exactly the bits in the 0x40500 check below.
            if ((dirtyFlags & 0x4000L) != 0) dirtyFlags |= isManagerMode ? 0x200L : 0x100L;
            if ((dirtyFlags & 0x100000L) != 0) dirtyFlags |= isManagerMode ? 0x800L : 0x400L;
            if ((dirtyFlags & 0x10000L) != 0) dirtyFlags |= isManagerMode ? 0x80000L : 0x40000L;
        }

        // 第三层处理：身份标签/颜色细化
        int roleTextColor = 0;
        java.lang.String stylingText = null;
        int roleBackgroundColor = 0;

        if ((dirtyFlags & 0x40500L) != 0) {
            boolean isNormalMember = (roleNo == 3);

            if ((dirtyFlags & 0x100L) != 0) dirtyFlags |= isNormalMember ? 0x8L : 0x4L;
            if ((dirtyFlags & 0x400L) != 0) dirtyFlags |= isNormalMember ? 0x20L : 0x10L;
            if ((dirtyFlags & 0x40000L) != 0) dirtyFlags |= isNormalMember ? 0x80L : 0x40L;

            // Example: role 3 reaches here with 0x100, 0x400 and 0x40000 set, giving colour B20,
            // label normal_member and background BF5; role 0 gets the same colours with
            // unknown_identity.
            roleTextColor = (dirtyFlags & 0x100L) != 0 ? ViewDataBinding.getColorFromResource(roleText, R.color.B20) : 0;
            if ((dirtyFlags & 0x400L) != 0) {
                stylingText = roleText.getResources().getString(isNormalMember ? R.string.normal_member : R.string.unknown_identity);
            }
            roleBackgroundColor = (dirtyFlags & 0x40000L) != 0 ? ViewDataBinding.getColorFromResource(roleText, R.color.BF5) : 0;
        }

        // Only role 2 changes the colour here, to main_color; when 0x4000 is clear, as for role 1,
        // the colour is reset to 0 before the role 1 step.
        if ((0x4000L & dirtyFlags) != 0) {
            if (isManagerMode) {
                roleTextColor = ViewDataBinding.getColorFromResource(roleText, R.color.main_color);
            }
        } else {
            roleTextColor = 0;
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            if (isManagerMode) {
                stylingText = roleText.getResources().getString(R.string.admin);
            }
        } else {
            stylingText = null;
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            if (isManagerMode) {
                roleBackgroundColor = ViewDataBinding.getColorFromResource(roleText, R.color.main_color_translucence);
            }
        } else {
            roleBackgroundColor = 0;
        }

        // 第四层处理：一级管理员专属状态覆盖
        int roleTintColor;
        // Role 1 skipped the earlier paths, so this step alone gives it white text, a main_color
        // tint and super_admin; for other roles the tint copies the background found above, such
        // as main_color_translucence for role 2.
        if ((dirtyFlags & 0x3L) != 0) {
            if (isDefault) {
                roleTextColor = ViewDataBinding.getColorFromResource(roleText, R.color.white);
            }
            roleTintColor = isDefault ? ViewDataBinding.getColorFromResource(roleText, R.color.main_color) : roleBackgroundColor;
            if (isDefault) {
                stylingText = roleText.getResources().getString(R.string.super_admin);
            }
        } else {
            stylingText = null;
            roleTextColor = 0;
            roleTintColor = 0;
        }

        // 统一下发
        if ((dirtyFlags & 0x3L) != 0) {
            avatarView.setAvatar(avatar, nickname);
            this.personalSection.setVisibility(rolePersonalVisibility);
            TextViewBindingAdapter.setText(this.accountText, account);
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
            TextViewBindingAdapter.setText(this.roleText, stylingText);
            this.roleText.setTextColor(roleTextColor);

            // setBackgroundTintList exists from API 21, so on older versions the tint step is
            // skipped.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.roleText.setBackgroundTintList(
                        ColorStateList.valueOf(roleTintColor));
            }
        }
    }

    @Override
    public void setUser(@Nullable UserEntity User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
