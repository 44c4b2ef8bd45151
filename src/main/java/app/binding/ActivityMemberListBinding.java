/*
 * Abstract data-binding base for the member-list layout, exposing its views as public fields and a
 * nullable user variable whose setter a subclass supplies. The static factories go through
 * ViewDataBinding with DataBindingUtil's default component and cast the returned binding to this
 * type. They therefore rely on the layout being bound by a subclass of this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DeleteEditText;
import com.pelvidex.lighthouse.entity.mine.UserEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltevik.lighthouse.hd.R;

/**
 * Data-binding base for R.layout.activity_member_list; GroupManageBinding implements it. The
 * root LinearLayout with id root is passed in but not kept.
 */
public abstract class ActivityMemberListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnInvite;

  @NonNull
  public final TextView btnManage;

  @NonNull
  public final TextView btnQuit;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DeleteEditText etSearch;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout viewNormal;

  @NonNull
  public final FrameLayout viewSuperAdmin;

  /**
   * Protected so a subclass's setUser can store the value; getUser returns null until it does.
   */
  protected UserEntity mUser;

  /**
   * Parameter names differ from field names: btnAddMember feeds btnInvite, btnManagerGroup feeds
   * btnManage, btnQuitGroup feeds btnQuit, rvMemberList feeds recyclerView, searchView feeds
   * etSearch and titleMember feeds toolbar. Match arguments by position.
   */
  public ActivityMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddMember, TextView btnManagerGroup, TextView btnQuitGroup,
      SmartRefreshLayout refreshLayout, LinearLayout root, RecyclerView rvMemberList,
      DeleteEditText searchView, MaterialToolbar titleMember, FrameLayout viewNormal,
      FrameLayout viewSuperAdmin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvite = btnAddMember;
    this.btnManage = btnManagerGroup;
    this.btnQuit = btnQuitGroup;
    this.refreshLayout = refreshLayout;
    this.recyclerView = rvMemberList;
    this.etSearch = searchView;
    this.toolbar = titleMember;
    this.viewNormal = viewNormal;
    this.viewSuperAdmin = viewSuperAdmin;
  }

  @Nullable
  public UserEntity getUser() {
    return mUser;
  }

  public abstract void setUser(@Nullable UserEntity user);

  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // The root may be null when attachToRoot is false. The cast throws ClassCastException if the
    // inflated binding is not of this type.
    return (ActivityMemberListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_member_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return (ActivityMemberListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_member_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_member_list, since the binding is keyed to
   * that layout id.
   */
  public static ActivityMemberListBinding bind(@NonNull View view) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return (ActivityMemberListBinding) ViewDataBinding.bind(component, view, R.layout.activity_member_list);
  }
}
