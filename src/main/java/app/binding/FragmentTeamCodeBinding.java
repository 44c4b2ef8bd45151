/*
 * Data-binding class that shows a team code entity's join code and a formatted effective-time line
 * in two inherited TextViews. A dirty mask links the calls: setTeamCode sets bit 0x1, while
 * invalidateAll and construction set 0x2. Both paths schedule executeBindings through
 * requestRebind, which reads and clears the mask under the lock and rewrites both texts whenever
 * either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.entity.member.TeamCodeEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltevik.lighthouse.hd.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentTeamCodeBinding extends AddMemberCodeBinding {
  /**
   * mapBindings places each view that has one of these ids into the paired slot of the bindings
   * array.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleTeamCode, 3);
    sViewsWithIds.put(R.id.refreshLayout, 4);
    sViewsWithIds.put(R.id.tvShareCodeHint, 5);
    sViewsWithIds.put(R.id.btnShareGroupCode, 6);
    sViewsWithIds.put(R.id.ivRefresh, 7);
    sViewsWithIds.put(R.id.btnRefreshCode, 8);
  }

  /**
   * Bit 0x1 marks a new teamCode and 0x2 a full rebind; the initial -1 is replaced by 0x2 before
   * the constructor returns.
   */
  public long mDirtyFlags = -1L;

  public FragmentTeamCodeBinding(DataBindingComponent bindingComponent, View root) {
    // Nine slots are collected, matching indices 0 to 8 read by the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  // Receives the views collected from the layout before the superclass is set up.
  private FragmentTeamCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root LinearLayout, and slots 1 and 2 are the TextViews bound in executeBindings. Slots 3 to
    // 8 follow sViewsWithIds.
    super(bindingComponent, root, 0, (TextView)bindings[8], (TextView)bindings[6], (ImageView)bindings[7], (SmartRefreshLayout)bindings[4], (MaterialToolbar)bindings[3], (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[5]);
    ((LinearLayout) bindings[0]).setTag(null);
    this.copyText.setTag(null);
    this.shareText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags in one synchronized block means a setTeamCode arriving
      // during this pass sets a fresh bit and gets its own later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TeamCodeEntity teamCode = this.teamCode;
    java.lang.String textTeamCodeEffectiveTime = null;
    java.lang.String textTeamCodeJoinCode = null;
    java.lang.String textTeamCodeEffectiveTimeFormatTextShareTextInvalidTime = null;

    // Mask 0x3 covers both a new teamCode and a full rebind. With teamCode null, both values stay
    // null and the share text is still produced from the format resource with a null argument.
    if ((dirtyFlags & 0x3L) != 0) {
      // read teamCode
      if (teamCode != null) {
        // read teamCode.joinCode
        textTeamCodeJoinCode = teamCode.getJoinCode();
        // read teamCode.effectiveTime
        textTeamCodeEffectiveTime = teamCode.getEffectiveTime();
      }
      // read @string/format_invalid_time
      textTeamCodeEffectiveTimeFormatTextShareTextInvalidTime = shareText.getResources().getString(R.string.format_invalid_time, textTeamCodeEffectiveTime);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.copyText, textTeamCodeJoinCode);
      TextViewBindingAdapter.setText(this.shareText, textTeamCodeEffectiveTimeFormatTextShareTextInvalidTime);
    }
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
      // Only variable id 11 is recognised; any other id leaves the binding unchanged and returns
      // false.
      if (11 == variableId) {
          setTeamCode((TeamCodeEntity) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returning false means no observed field change ever triggers a rebind; only the setter and
      // invalidateAll do.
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
  public void setTeamCode(@Nullable TeamCodeEntity TeamCode) {
    this.teamCode = TeamCode;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
}
