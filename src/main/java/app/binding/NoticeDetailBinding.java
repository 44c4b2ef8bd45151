/*
 * Abstract data-binding base for the fragment_notice_detail layout; lookups by that layout id lead
 * here despite the differing class name. It keeps the refresh container, the toolbar and seven
 * text views as final fields, plus one nullable NoticeEntity variable. The setter for that
 * variable is left to a subclass. The static inflate and bind helpers go through ViewDataBinding
 * and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.entity.notice.NoticeEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltevik.lighthouse.hd.R;

public abstract class NoticeDetailBinding extends ViewDataBinding {
  /**
   * Notice whose fields fill the texts; null until setNotice runs.
   */
  @Nullable
  protected NoticeEntity notice;

  public final TextView announcementTitleText;

  public final TextView contentText;

  public final TextView createTimeText;

  public final TextView createUserNameText;

  public final SmartRefreshLayout refreshLayout;

  public final TextView readCountText;

  public final MaterialToolbar titleToolbar;

  /**
   * Detail text view with no binding expression, so nothing in this binding writes to it.
   */
  public final TextView detailText;

  public final TextView unreadCountText;

  /**
   * Parameters arrive in the layout's slot order, not field order. tvDetail fills detailText, and
   * titleText fills announcementTitleText.
   */
  public NoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View lineBottom, View lineTop, SmartRefreshLayout refreshLayout, NestedScrollView scrollView,
      MaterialToolbar titleToolbar, TextView tvDetail, TextView contentText,
      TextView createTimeText, TextView createUserNameText, TextView titleText,
      TextView readCountText, TextView unreadCountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.titleToolbar = titleToolbar;
    this.detailText = tvDetail;
    this.contentText = contentText;
    this.createTimeText = createTimeText;
    this.createUserNameText = createUserNameText;
    this.announcementTitleText = titleText;
    this.readCountText = readCountText;
    this.unreadCountText = unreadCountText;
  }

  public NoticeEntity getNotice() {
    return notice;
  }

  public abstract void setNotice(@Nullable NoticeEntity notice);

  /**
   * The cast holds only while fragment_notice_detail resolves to a subclass of this type. With a
   * null root, attachToRoot has no effect.
   */
  public static NoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the component is read but not passed on
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (NoticeDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notice_detail, root, attachToRoot, null);
  }

  @NonNull
  public static NoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // the component is read but not passed on
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (NoticeDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notice_detail, null, false, null);
  }

  /**
   * Binds a view already inflated from fragment_notice_detail, passing a null component.
   */
  public static NoticeDetailBinding bind(@NonNull View view) {
    // the component is read but not passed on
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (NoticeDetailBinding)ViewDataBinding.bind(null, view, R.layout.fragment_notice_detail);
  }
}
