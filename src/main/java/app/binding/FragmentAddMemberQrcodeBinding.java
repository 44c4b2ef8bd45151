/*
 * Declares the data-binding holder for the add-member QR code layout. It exposes the layout's
 * views as typed fields and holds two bound variables, a team code and a user. The setters for
 * those variables are left to a subclass. The static inflate and bind methods go through
 * ViewDataBinding, which returns the concrete class for R.layout.fragment_add_member_qrcode cast
 * to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DashView;
import com.pelvidex.lighthouse.common.widget.DefaultAvatarView;
import com.pelvidex.lighthouse.entity.member.TeamCodeEntity;
import com.pelvidex.lighthouse.entity.mine.UserEntity;
import com.weltevik.lighthouse.hd.R;

public abstract class FragmentAddMemberQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRefreshCode;

  @NonNull
  public final TextView btnSaveQrcode;

  @NonNull
  public final TextView btnShareQrcode;

  @NonNull
  public final ImageFilterView imageAvatar;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final DefaultAvatarView avatarView;

  @NonNull
  public final ConstraintLayout qrcodeCard;

  @NonNull
  public final MaterialToolbar titleQrcode;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvJoinCode;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Holds the last team code given to setTeamCode; the subclass reads it when it rebinds, and null
   * is accepted.
   */
  public TeamCodeEntity mTeamCode;

  /**
   * Last user given to setUser, read on the next rebind.
   */
  public UserEntity mUser;

  /**
   * Receives views the subclass has already located, in a fixed argument order that the subclass
   * must match slot for slot; _localFieldCount tells the base class how many observable fields it
   * tracks.
   */
  public FragmentAddMemberQrcodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnRefreshCode, TextView btnSaveQrcode,
      TextView btnShareQrcode, DashView dashView, ImageFilterView imageAvatar, ImageView ivRefresh,
      DefaultAvatarView avatarView, ConstraintLayout qrcodeCard, MaterialToolbar titleQrcode,
      TextView tvJoinCode, TextView tvGroupCodeStr, TextView tvTeamName, TextView tvExpireTime,
      TextView tvInviteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefreshCode = btnRefreshCode;
    this.btnSaveQrcode = btnSaveQrcode;
    this.btnShareQrcode = btnShareQrcode;
    this.imageAvatar = imageAvatar;
    this.ivRefresh = ivRefresh;
    this.avatarView = avatarView;
    this.qrcodeCard = qrcodeCard;
    this.titleQrcode = titleQrcode;
    this.tvExpireTime = tvExpireTime;
    this.tvInviteTitle = tvInviteTitle;
    this.tvJoinCode = tvJoinCode;
    this.tvTeamName = tvTeamName;
  }

  public TeamCodeEntity getTeamCode() {
    return mTeamCode;
  }

  /**
   * Implementations store the value and mark it dirty; the views change only when the pending
   * rebind runs, not during this call.
   */
  public abstract void setTeamCode(@Nullable TeamCodeEntity teamCode);

  public UserEntity getUser() {
    return mUser;
  }

  public abstract void setUser(@Nullable UserEntity user);

  @NonNull
  public static FragmentAddMemberQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (FragmentAddMemberQrcodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_member_qrcode, null, false, null);
  }

  @NonNull
  public static FragmentAddMemberQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingComponent ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // root and attachToRoot pass straight to the base inflation, which decides layout params and
    // attachment.
    return (FragmentAddMemberQrcodeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_member_qrcode, root, attachToRoot, null);
  }

  public static FragmentAddMemberQrcodeBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingComponent ignored = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Binds a view tree already inflated from this layout instead of inflating a new one.
    return (FragmentAddMemberQrcodeBinding) ViewDataBinding.bind(null, view, R.layout.fragment_add_member_qrcode);
  }
}
