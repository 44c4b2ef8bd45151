/*
 * Copies a home message's avatar data and title into the header views, and a setting's push and
 * top values into two switches. Each setter stores its variable, sets its own dirty bit and
 * requests a rebind. executeBindings snapshots and clears the mask, then recomputes only the
 * groups whose bits are set: 0x5 for the message, 0x6 for the setting. Bit 2, set by the
 * constructor and invalidateAll, falls in both masks and forces a full pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import app.ui.click.ImageBindingAdapters;
import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.db.entity.MessageSettingEntity;
import com.pelvidex.lighthouse.entity.message.HomeMessageListEntity;
import com.weltevik.lighthouse.hd.R;

public class MessageSettingFragmentBindingImpl extends MessageSettingFragmentBinding {

    /**
     * These three views carry an ID but no binding expression; their slots are 6 to 8, after the
     * tagged views in slots 0 to 5.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleMessageSetting, 6);
        sViewsWithIds.put(R.id.viewTop, 7);
        sViewsWithIds.put(R.id.viewNotice, 8);
    }

    public MessageSettingFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MessageSettingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot order follows the layout tags, not the superclass parameters: for example
        // switchPush is slot 5 and switchTop is slot 4.
        super(bindingComponent, root, 0
            , (ImageFilterView) bindings[1]
            , (Switch) bindings[5]
            , (Switch) bindings[4]
            , (MaterialToolbar) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[7]
            );
        // Each tag is cleared once the view has been placed in the bindings array.
        this.ivAvatar.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.switchPush.setTag(null);
        this.switchTop.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        // Storing this binding on the root lets DataBindingUtil.getBinding find it from that view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
                // Bit 2 makes the first executeBindings fill both the header and the switches.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the mask drops any pending bits 0 and 1, but 0x4 alone still triggers both
            // groups.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // ID 6 is the home message and ID 10 is the setting, the same IDs the setters report
        // through notifyPropertyChanged; other IDs return false.
        if (6 == variableId) {
            setHomeMessage((HomeMessageListEntity) variable);
        }
        else if (10 == variableId) {
            setSetting((MessageSettingEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside either entity need the variable
        // to be set again to show.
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
    public void setHomeMessage(@Nullable HomeMessageListEntity HomeMessage) {
        // Only the dirty-bit update is inside the lock; the field write is not.
        this.mHomeMessage = HomeMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSetting(@Nullable MessageSettingEntity Setting) {
        // Sets bit 1, which only the 0x6 group tests, so changing the setting leaves the header
        // views untouched.
        this.mSetting = Setting;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter called during this pass schedules
            // another pass instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeMessageListEntity homeMessage = mHomeMessage;
        MessageSettingEntity setting = mSetting;
        int homeMessageResId = 0;
        boolean settingPushComPushOne = false;
        Integer settingTop = null;
        String homeMessageLogo = null;
        boolean settingTopComTopZero = false;
        java.lang.String homeMessageTitle = null;
        Integer settingPush = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null home message leaves resId 0 and logo and title null, and those values are
                // passed on unchanged to the views.
                if (homeMessage != null) {
                    // read homeMessage.resId
                    homeMessageResId = homeMessage.getResId();
                    // read homeMessage.logo
                    homeMessageLogo = homeMessage.getLogo();
                    // read homeMessage.title
                    homeMessageTitle = homeMessage.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null setting leaves both Integer values null.
                if (setting != null) {
                    // read setting.push
                    settingPush = setting.getPush();
                    // read setting.top
                    settingTop = setting.getTop();
                }


                // read setting.push==1
                settingPushComPushOne = ViewDataBinding.safeUnbox(settingPush)==1;
                // read setting.top==0
                settingTopComTopZero = ViewDataBinding.safeUnbox(settingTop)==0;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Receives both the resource ID and the logo string as read from the message.
            ImageBindingAdapters.loadImage(this.ivAvatar, homeMessageResId, homeMessageLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, homeMessageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, homeMessageTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This adapter calls setChecked only when the requested state differs from the current
            // one, so an unchanged value does not fire the switch's change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchPush, settingPushComPushOne);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchTop, settingTopComTopZero);
        }
    }
    // dirty flag: bit 0 = homeMessage, bit 1 = setting, bit 2 = full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
