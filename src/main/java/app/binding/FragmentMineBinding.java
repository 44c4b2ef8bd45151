/*
 * Declares the data-binding base for the fragment_mine layout. It holds the views that bound
 * expressions and callers use, plus the UserEntity variable mUser. Writing views from the user is
 * left to a subclass that implements setUser. The static inflate and bind methods go through
 * ViewDataBinding for R.layout.fragment_mine and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelvidex.lighthouse.common.widget.DefaultAvatarView;
import com.pelvidex.lighthouse.entity.mine.UserEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltevik.lighthouse.hd.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  public final TextView changeTeamButton;

  public final TextView feedBackButton;

  public final TextView superAdminTag;

  public final FrameLayout mineTeamButton;

  public final TextView systemSettingButton;

  public final DefaultAvatarView avatarView;

  public final TextView nameText;

  public final TextView nicknameText;

  public final TextView teamNameText;

  /**
   * Holds the last user given to setUser; it stays null until one is set, and getUser returns it
   * as is.
   */
  public UserEntity mUser;

  /**
   * Receives every view from the layout but keeps only nine. The two CardView buttons, the
   * SmartRefreshLayout and the two plain View arguments are discarded here.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bluetoothButton, TextView changeTeamButton, CardView customButton,
      TextView feedBackButton, TextView superAdminTag, FrameLayout mineTeamButton,
      TextView systemSettingButton, DefaultAvatarView avatarView, View leftView,
      SmartRefreshLayout refreshLayout, View rightView, TextView nameText, TextView nicknameText,
      TextView teamNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeTeamButton = changeTeamButton;
    this.feedBackButton = feedBackButton;
    this.superAdminTag = superAdminTag;
    this.mineTeamButton = mineTeamButton;
    this.systemSettingButton = systemSettingButton;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.nicknameText = nicknameText;
    this.teamNameText = teamNameText;
  }

  public UserEntity getUser() {
    return mUser;
  }

  public abstract void setUser(UserEntity user);

  /**
   * When attachToRoot is true the inflated tree is attached to root; otherwise root may be null.
   */
  public static FragmentMineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (FragmentMineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, null);
  }

  public static FragmentMineBinding inflate(LayoutInflater inflater) {
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (FragmentMineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, null);
  }

  /**
   * Binds a view that was already inflated from fragment_mine; the cast fails if the returned
   * binding is of another type.
   */
  public static FragmentMineBinding bind(View view) {
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (FragmentMineBinding) ViewDataBinding.bind(null, view, R.layout.fragment_mine);
  }
}
