/*
 * Concrete data binding for a notice member list row that shows a NoticeMemberEntity's avatar and
 * nickname. setNotice stores the entity, sets dirty bit 0x1, notifies property 5 and asks for a
 * rebind. executeBindings later takes and clears the dirty bits under the lock and, if bit 0x1 or
 * 0x2 is set, pushes avatar and nickname into the views. The constructor and invalidateAll set bit
 * 0x2, so the views are filled once even before any notice is given.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvidex.lighthouse.common.widget.DefaultAvatarView;
import com.pelvidex.lighthouse.entity.notice.NoticeMemberEntity;
import com.weltevik.lighthouse.hd.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class NoticeMemberItemBindingImpl extends NoticeMemberItemBinding {

    /**
     * Bit 0x1 marks a new notice and bit 0x2 a full invalidate; the constructor replaces the
     * initial all-ones value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public NoticeMemberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the root and its two bound children into a three-slot array: index
        // 0 the root, 1 the avatar, 2 the name.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private NoticeMemberItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (DefaultAvatarView) bindings[1],
                (TextView) bindings[2]);
        this.avatarView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        if (5 == variableId) {
            setNotice((NoticeMemberEntity) variable);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshotting and clearing under the lock means a setNotice arriving during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noticeNickname = null;
        java.lang.String noticeAvatar = null;
        NoticeMemberEntity notice = this.notice;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null notice both values stay null, so the avatar receives nulls and the
                // name text is set to null.
                if (notice != null) {
                    // read notice.avatar
                    noticeAvatar = notice.getAvatar();
                    // read notice.nickname
                    noticeNickname = notice.getNickname();
                }

                avatarView.setAvatar(noticeAvatar, noticeNickname);

                // 刷新名字显示
                TextViewBindingAdapter.setText(this.nameView, noticeNickname);
            }
    }

    @Override
    public void setNotice(@Nullable NoticeMemberEntity Notice) {
        this.notice = Notice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
}
