/*
 * Concrete binding for the message list item that copies a MessageListEntity's fields into its
 * views. The constructor captures the views, marks itself fully dirty and requests a rebind.
 * setMessage stores the entity, sets the change bit and requests another rebind. executeBindings
 * takes and clears the dirty bits under a lock and, when any bit of 0x3 was set, writes text and
 * image from the entity's getters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.weltevik.lighthouse.hd.R;

import app.ui.click.ImageBindingAdapters;

public class MessageListItemBindingImpl extends MessageListItemBinding  {

    /**
     * Only tvMessageDetail is registered here, at slot 5 of the six-slot array mapBindings builds.
     * Slots 0 to 4 are filled without this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMessageDetail, 5);
    }

    // bit 0x1: message changed, bit 0x2: initial full rebind
    public long mDirtyFlags = -1L;

    public MessageListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private MessageListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map to parent constructor arguments as 2 image, 4 content, 5 message detail,
        // 1 create time and 3 title. Slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.image.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.content.setTag(null);
        this.createTime.setTag(null);
        this.title.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // With 0x2 set, the first executeBindings writes the views even if setMessage is never
        // called.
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
        // Only variable id 6 is accepted and routed to setMessage. Any other id leaves state
        // untouched and returns false, and a value of the wrong type fails in the cast.
        if (6 == variableId) {
            setMessage((com.pelvidex.lighthouse.entity.message.MessageListEntity) variable);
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
    public void setMessage(@Nullable com.pelvidex.lighthouse.entity.message.MessageListEntity Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing in one locked step means a setMessage arriving during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int resIdInt = 0;
        java.lang.String createTimeJavaLangString = null;
        com.pelvidex.lighthouse.entity.message.MessageListEntity message = mMessage;
        java.lang.String titleMessageTitle = null;
        java.lang.String contentMessageContent = null;
        java.lang.String logoMessageLogo = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null message all locals keep their defaults, so the views get null text
                // and the image gets resource id 0 and a null logo.
                if (message != null) {
                    // read message.createTime
                    createTimeJavaLangString = message.getCreateTime();
                    // read message.resId
                    resIdInt = message.getResId();
                    // read message.logo
                    logoMessageLogo = message.getLogo();
                    // read message.title
                    titleMessageTitle = message.getTitle();
                    // read message.content
                    contentMessageContent = message.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageBindingAdapters.loadImage(this.image, resIdInt, logoMessageLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, contentMessageContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTime, createTimeJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleMessageTitle);
        }
    }
}
