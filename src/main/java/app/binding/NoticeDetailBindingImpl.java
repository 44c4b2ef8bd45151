/*
 * Concrete binding for fragment_notice_detail that copies one NoticeEntity into six text views.
 * setNotice stores the notice, sets bit 1 in mDirtyFlags and requests a rebind. The constructor
 * and invalidateAll set bit 2 instead. executeBindings swaps the flags for zero under the lock.
 * When either bit is set, it reads the notice once and writes all six texts, passing the read and
 * unread counts through format strings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.entity.notice.NoticeEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltevik.lighthouse.hd.R;

public class NoticeDetailBindingImpl extends NoticeDetailBinding {
	/**
	 * Ids of views that have no binding expression, mapped to slots 7 to 12. Slots 0 to 6 belong
	 * to the root and the six bound texts.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.titleNoticeDetail, 7);
		sViewsWithIds.put(R.id.refreshLayout, 8);
		sViewsWithIds.put(R.id.lineTop, 9);
		sViewsWithIds.put(R.id.scrollView, 10);
		sViewsWithIds.put(R.id.lineBottom, 11);
		sViewsWithIds.put(R.id.tvDetail, 12);
	}
	/**
	 * Starts with every bit set until the constructor narrows it to 2.
	 */
	public long mDirtyFlags = -1L;
	public NoticeDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 13 slots, indices 0 through 12.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
	}

	private NoticeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 12 becomes detailText and slot 1 becomes announcementTitleText. Swapping two
		// TextView slots here would still compile but put texts in the wrong views.
		super(bindingComponent, root, 0, (View) bindings[11], (View) bindings[9], (SmartRefreshLayout) bindings[8], (NestedScrollView) bindings[10], (MaterialToolbar) bindings[7], (TextView) bindings[12], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[5]);

		// The lookup tags are no longer needed once mapping is done, so they are cleared.
		this.contentText.setTag(null);
		this.createTimeText.setTag(null);
		this.createUserNameText.setTag(null);
		this.announcementTitleText.setTag(null);
		this.readCountText.setTag(null);
		this.unreadCountText.setTag(null);
		((LinearLayout) bindings[0]).setTag(null);
		// Stores this binding on the root, so a later bind() of the same view can find it again.
		root.setTag(R.id.dataBinding, this);
		synchronized(this) {
			// Bit 2 falls inside mask 3, so the first pass fills every text even with no notice,
			// formatting null counts.
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			this.mDirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 7 is the only id this binding accepts; others return false. A value of another type
		// throws ClassCastException on the cast.
		if (7 == variableId) {
			setNotice((NoticeEntity) variable);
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
		// Read under the same lock that the setters and executeBindings use.
		synchronized(this) {
			return this.mDirtyFlags != 0L;
		}
	}

	/**
	 * Sets bit 1, so the next executeBindings() pass rewrites all six texts.
	 */
	@Override
	public void setNotice(@Nullable NoticeEntity notice) {
		this.notice = notice;
		synchronized(this) {
			this.mDirtyFlags |= 1L;
		}
		// Listeners hear about id 7 before the rebind is scheduled.
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		// Taking and zeroing the flags in one locked step means a setNotice during the pass leaves
		// bit 1 set for the next pass.
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		NoticeEntity notice = this.notice;

		String content = null;
		String createTime = null;
		String createUserName = null;
		String announcementTitle = null;
		String readText = null;
		String unreadText = null;
		// Mask 3 covers bit 1 from setNotice and bit 2 from a full refresh. For example, flags 1
		// give 1 & 3 = 1, and the notice is read again.
		if ((dirtyFlags & 3) != 0) {
			Integer read = null;
			Integer unread = null;
			// With a null notice, all strings stay null and both counts reach their format strings
			// as null.
			if (notice != null) {
				content = notice.getContent();
				createUserName = notice.getCreateUserName();
				announcementTitle = notice.getAnnouncementTitle();
				read = notice.getRead();
				createTime = notice.getCreateTime();
				unread = notice.getUnread();
			}
			// The counts are boxed Integers, so a notice without counts still formats, with null
			// in place of a number.
			readText = this.readCountText.getResources().getString(R.string.format_read, read);
			unreadText = this.unreadCountText.getResources().getString(R.string.format_unread, unread);
		}
		// Each pass that touches bit 1 or 2 rewrites all six texts, so a null field replaces the
		// old text instead of leaving it.
		if ((dirtyFlags & 3) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, content);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, createTime);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createUserNameText, createUserName);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.announcementTitleText, announcementTitle);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readCountText, readText);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unreadCountText, unreadText);
		}
	}
}
