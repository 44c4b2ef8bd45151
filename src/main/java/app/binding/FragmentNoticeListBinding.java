/*
 * View binding for fragment_notice_list that exposes the refresh container, the notice
 * RecyclerView and the toolbar of a LinearLayout root. inflate inflates the layout and delegates
 * to bind. bind looks the three views up in order and builds the binding only when each one
 * exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentNoticeListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Refresh container; it is the first view checked in bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * RecyclerView for notices; nothing in this binding sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final MaterialToolbar titleNotice;

  public FragmentNoticeListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvNotice,
      @NonNull MaterialToolbar titleNotice) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvNotice = rvNotice;
    this.titleNotice = titleNotice;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent's layout params and added by hand only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name
    int id;
    // For example, a layout with refreshLayout but no rvNotice breaks out with id still set to
    // rvNotice, so the exception names that view.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvNotice;
      RecyclerView rvNotice = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      id = R.id.titleNotice;
      MaterialToolbar titleNotice = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (titleNotice == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout.
      return new FragmentNoticeListBinding((LinearLayout) rootView, refreshLayout, rvNotice,
          titleNotice);
    }
    // The id left from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
