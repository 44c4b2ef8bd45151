/*
 * Implements the home message row binding. The constructor maps seven tagged views, marks
 * everything dirty and requests the first rebind. setItem stores the entity, sets bit 0x1 and
 * requests another rebind. executeBindings takes the flags, reads the entity's fields and derives
 * the texts and visibilities. It then applies them to the logo, title, badge, time, content and
 * unread views. Higher flag bits only steer branches within one pass.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.pelvidex.lighthouse.entity.message.HomeMessageListEntity;
import com.weltevik.lighthouse.hd.R;

import app.ui.click.ImageBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import util.TimeUtils;

public class ItemHomeMessageBindingImpl extends ItemHomeMessageBinding {

  public long mDirtyFlags = -1L;

  public ItemHomeMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // No id map is passed; all seven views, slots 0 to 6, are found through their tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
  }
  /**
   * Slot 1 is the logo, 2 the title, 3 the badge, 4 the time, 5 the content and 6 the unread
   * count. The order of the super arguments must match these slots.
   */
  private ItemHomeMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.logoImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.contentText.setTag(null);
    this.unreadCountText.setTag(null);
    this.timeText.setTag(null);
    this.titleText.setTag(null);
    this.pinnedBadge.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 2 marks a full invalidation so the first pass writes every view even before an item is
      // set.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean itemTopZero = false;
    boolean itemUnreadCountPositive = false;
    boolean itemNoReceivedTime = false;
    boolean itemContentNotNull = false;
    int pinnedBadgeVisibility = 0;
    int unreadCountTextVisibility = 0;
    int timeTextVisibility = 0;
    long itemReceivedTime = 0;
    int itemTop = 0;
    int itemUnreadCount = 0;
    int itemResId = 0;
    String contentTextString = null;
    String itemLogo = null;
    String titleTextItemTitle = null;
    String unreadCountString = null;
    String timeTextString = null;
    HomeMessageListEntity item = mItem;

    // A null item keeps the defaults. The unread count becomes "0" and is hidden, the time is
    // hidden, and the content falls back to the empty_message string.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
            // read item.top
            itemTop = item.getTop();
            // read item.unreadCount
            itemUnreadCount = item.getUnreadCount();
            // read item.receivedTime
            itemReceivedTime = item.getReceivedTime();
            // read item.resId
            itemResId = item.getResId();
            // read item.logo
            itemLogo = item.getLogo();
            // read item.title
            titleTextItemTitle = item.getTitle();
            // read item.content
            contentTextString = item.getContent();
        }
        itemTopZero = itemTop == 0;
        // read String.valueOf(item.unreadCount)
        unreadCountString = String.valueOf(itemUnreadCount);
        itemUnreadCountPositive = itemUnreadCount > 0;
        // A received time of 0 or less counts as missing. It hides timeText, and its text ends up
        // null.
        itemNoReceivedTime = itemReceivedTime <= 0;
        itemContentNotNull = contentTextString != null;
        if((dirtyFlags & 0x3L) != 0) {
            if(itemTopZero) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemUnreadCountPositive) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // 0x4 is set only for a positive time, and it alone allows the formatting call below.
        if((dirtyFlags & 0x3L) != 0) {
            if(itemNoReceivedTime) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemContentNotNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if (itemTopZero) {
            pinnedBadgeVisibility = View.VISIBLE;
        } else {
            pinnedBadgeVisibility = View.GONE;
        }
        if (itemUnreadCountPositive) {
            unreadCountTextVisibility = View.VISIBLE;
        } else {
            unreadCountTextVisibility = View.GONE;
        }
        if (itemNoReceivedTime) {
            timeTextVisibility = View.GONE;
        } else {
            timeTextVisibility = View.VISIBLE;
        }
    }
    // The time is formatted with the root view's context, and only when 0x4 was set in this pass.
    if ((dirtyFlags & 0x4L) != 0) {
        // read TimeFormatter.formatTime(root.getContext(), item.receivedTime)
        timeTextString = TimeUtils.formatTime(getRoot().getContext(), itemReceivedTime);
    }
    // Null content is replaced by the empty_message string, so the row never shows blank content.
    if ((dirtyFlags & 0x3L) != 0) {
        if (!itemContentNotNull) {
            // read ContentText.getResources().getString(R.string.empty_message)
            contentTextString = contentText.getResources().getString(R.string.empty_message);
        }
    } else {
        contentTextString = null;
    }
    // Clears the time text when nothing is being rebound or when the time is missing.
    if ((dirtyFlags & 0x3L) == 0 || itemNoReceivedTime) {
        timeTextString = null;
    }

    // All view writes share the 0x3 gate; a pass without a new item or an invalidation leaves the
    // views untouched.
    if ((dirtyFlags & 0x3L) != 0) {
        ImageBindingAdapters.loadImage(this.logoImage, itemResId, itemLogo);
        TextViewBindingAdapter.setText(this.contentText, contentTextString);
        TextViewBindingAdapter.setText(this.unreadCountText, unreadCountString);
        this.unreadCountText.setVisibility(unreadCountTextVisibility);
        TextViewBindingAdapter.setText(this.timeText, timeTextString);
        this.timeText.setVisibility(timeTextVisibility);
        TextViewBindingAdapter.setText(this.titleText, titleTextItemTitle);
        this.pinnedBadge.setVisibility(pinnedBadgeVisibility);
    }
  }
  @Override
  public void invalidateAll() {
      // Overwrites the flags with the full-invalidation bit and schedules a rebind.
      synchronized(this) {
          mDirtyFlags = 2;
      }
      requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
      // Only variable id 6, the one setItem reports, applies; other ids return false.
      if (6 == variableId) {
          setItem((HomeMessageListEntity) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are registered, so field changes never cause a rebind.
      return false;
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work while any bit is set in mDirtyFlags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setItem(HomeMessageListEntity Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners with id 6 before scheduling the rebind that runs
    // executeBindings.
    notifyPropertyChanged(6);
    super.requestRebind();
  }
}
