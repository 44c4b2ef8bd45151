/*
 * Fills a home notice list row from a HomeNoticeEntity. setNotice stores the entity and marks bit
 * 0x1, the constructor and invalidateAll mark 0x2, and each then requests a rebind.
 * executeBindings takes and clears the flags under the instance lock, derives texts and
 * visibilities from the notice and writes them to the inherited views. The flags are the state
 * shared between the setters and the binding pass, so the methods here read and write them inside
 * synchronized blocks.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelvidex.lighthouse.entity.home.HomeNoticeEntity;
import com.weltevik.lighthouse.hd.R;

import app.ui.click.ImageBindingAdapters;
import util.TimeUtils;

public class HomeNoticeItemBinding extends NoticeListItemBinding {

    // 0x1: notice changed, 0x2: first bind; higher bits record the branches taken while binding
    public long dirtyFlags = -1;

    public HomeNoticeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's views into seven slots; the private constructor reads
        // slots 0 to 6 by index, slot 0 being the ConstraintLayout root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private HomeNoticeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1], (TextView) bindings[4]
                , (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[3]);
        icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.countText.setTag(null);
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the initial -1 with just the first-bind bit, so the first pass binds
            // everything and also runs the one-time setFlag call.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setNotice arriving during this pass sets a
        // fresh bit that the next pass handles, instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeNoticeEntity notice = this.mNotice;
        // A new notice (0x1) or a full rebind (0x2) recomputes every derived value; with neither,
        // nothing is written to the views.
        long flagNotice = dirtyFlags & 0x3L;
        boolean createTimeStampNull = false;
        int iconVisVisibility;
        int isTopViewStatusVisibility;
        String noticeContent;
        String noticeAnnouncementTitle;
        Long noticeCreateTimeStamp;
        String publisherText;
        if (flagNotice != 0) {
            Boolean noticeHasPermission;
            Integer noticeIsTop;
            String noticeCreateUserName;
            if (notice != null) {
                noticeHasPermission = notice.getHasPermission();
                noticeContent = notice.getContent();
                noticeIsTop = notice.isTop();
                noticeAnnouncementTitle = notice.getAnnouncementTitle();
                noticeCreateUserName = notice.getCreateUserName();
                noticeCreateTimeStamp = notice.getCreateTimeStamp();
            } else {
                noticeHasPermission = null;
                noticeContent = null;
                noticeIsTop = null;
                noticeAnnouncementTitle = null;
                noticeCreateUserName = null;
                noticeCreateTimeStamp = null;
            }
            boolean hasPermission = noticeHasPermission != null && noticeHasPermission;
            // safeUnbox maps a null isTop to 0, so only a value of exactly 1 makes the status text
            // visible.
            int noticeIsTopInt = ViewDataBinding.safeUnbox(noticeIsTop);
            publisherText = timeText.getResources().getString(R.string.format_publisher, noticeCreateUserName);
            // Whether the timestamp is null selects the text source: bit 0x4 formats the timestamp
            // through TimeUtils, bit 0x8 falls back to the notice's raw create time string.
            createTimeStampNull = noticeCreateTimeStamp == null;
            if (flagNotice != 0) {
                dirtyFlags |= hasPermission ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= createTimeStampNull ? 0x8L : 0x4L;
            }
            iconVisVisibility = hasPermission ? View.VISIBLE : View.GONE;
            boolean isTop = noticeIsTopInt == 1;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isTop ? 0x20L : 0x10L;
            }
            isTopViewStatusVisibility = isTop ? View.VISIBLE : View.GONE;
        } else {
            publisherText = null;
            noticeContent = null;
            noticeAnnouncementTitle = null;
            noticeCreateTimeStamp = null;
            isTopViewStatusVisibility = 0;
            iconVisVisibility = 0;
        }
        String createTimeText;
        if ((dirtyFlags & 0x4L) != 0) {
            long longCreateTimeStamp = noticeCreateTimeStamp == null ? 0L : noticeCreateTimeStamp.longValue();
            TimeUtils timeUtils = TimeUtils.INSTANCE;
            createTimeText = TimeUtils.formatTime(getRoot().getContext(), longCreateTimeStamp);
        } else {
            createTimeText = null;
        }
        String noticeCreateTime = (dirtyFlags & 0x8L) != 0 && notice != null ? notice.getCreateTime() : null;
        long flagCreateTime = dirtyFlags & 0x3L;
        // Worked case: a notice with permission true, isTop 1 and no timestamp sets bits 0x80,
        // 0x20 and 0x8, so icon and statusText are visible and contentText shows getCreateTime()
        // instead of a formatted time.
        if (flagCreateTime != 0) {
            // without a timestamp the raw create time is shown
            if (createTimeStampNull) {
                createTimeText = noticeCreateTime;
            }
        } else {
            createTimeText = null;
        }
        if (flagCreateTime != 0) {
            this.icon.setVisibility(iconVisVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, noticeContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, createTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, publisherText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, noticeAnnouncementTitle);
            this.statusText.setVisibility(isTopViewStatusVisibility);
        }
        // setFlag on countText runs only for the 0x2 bit, that is on the first pass and after
        // invalidateAll, not when only the notice changes.
        if ((dirtyFlags & 0x2L) != 0) {
            ImageBindingAdapters.setFlag(this.countText, true);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id is ignored and reported by returning false.
        if (7 == variableId) {
            setNotice((HomeNoticeEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 is passed to the superclass and this always returns false, so
        // field changes never mark the binding dirty.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setNotice(@Nullable HomeNoticeEntity notice) {
        this.mNotice = notice;
        synchronized (this) {
            // OR-ing keeps a pending 0x2, so a notice set before the first pass does not drop the
            // full bind.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

}
