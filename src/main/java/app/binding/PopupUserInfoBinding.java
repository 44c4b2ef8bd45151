/*
 * Abstract data-binding base for the popup_user_info layout, which holds the views of a user
 * profile popup. It keeps the avatar, the name, gender, age, level, location, signature and
 * team-count texts, the tag list, and the follow, block and action controls as final fields. It
 * also holds one nullable UserEntity variable, whose setter a subclass supplies. The static
 * inflate and bind helpers resolve the layout through ViewDataBinding and cast the result to this
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvidex.lighthouse.common.widget.DefaultAvatarView;
import com.pelvidex.lighthouse.common.widget.HomePopupView;
import com.pelvidex.lighthouse.entity.mine.UserEntity;
import com.weltevik.lighthouse.hd.R;

public abstract class PopupUserInfoBinding extends ViewDataBinding {
  public final FrameLayout actionContainer;

  public final TextView ageText;

  public final DefaultAvatarView avatarView;

  public final TextView blockButton;

  public final FrameLayout followButton;

  public final TextView genderText;

  public final TextView levelText;

  public final TextView locationText;

  public final TextView nicknameText;

  public final TextView signatureText;

  /**
   * RecyclerView for tags; nothing here sets its adapter or layout manager.
   */
  public final RecyclerView tagList;

  public final TextView teamCountText;

  /**
   * User behind the popup; null until setUser runs and returned unchanged by getUser.
   */
  @Nullable
  protected UserEntity user;

  /**
   * Arguments follow the layout's slot order, so nicknameText comes first among the texts and
   * actionContainer last. ViewDataBinding uses _localFieldCount to size its slots for observed
   * fields.
   */
  public PopupUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomePopupView popup, TextView nicknameText, TextView genderText, TextView ageText,
      FrameLayout followButton, TextView blockButton, Guideline guideline,
      DefaultAvatarView avatarView, RecyclerView tagList, TextView locationText,
      TextView signatureText, TextView levelText, TextView teamCountText,
      FrameLayout actionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nicknameText = nicknameText;
    this.genderText = genderText;
    this.ageText = ageText;
    this.followButton = followButton;
    this.blockButton = blockButton;
    this.avatarView = avatarView;
    this.tagList = tagList;
    this.locationText = locationText;
    this.signatureText = signatureText;
    this.levelText = levelText;
    this.teamCountText = teamCountText;
    this.actionContainer = actionContainer;
  }

  public UserEntity getUser() {
    return user;
  }

  /**
   * Abstract, so storing the user and refreshing the views are left to the implementation class.
   */
  public abstract void setUser(@Nullable UserEntity user);

  /**
   * With a null root, attachToRoot has no effect and the popup content comes back detached. The
   * cast holds only while popup_user_info resolves to a subclass of this type.
   */
  public static PopupUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the component is read but not passed on
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (PopupUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_user_info, root, attachToRoot, null);
  }

  @NonNull
  public static PopupUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // the component is read but not passed on
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (PopupUserInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_user_info, null, false, null);
  }

  /**
   * Binds a view already inflated from popup_user_info, passing a null component.
   */
  public static PopupUserInfoBinding bind(@NonNull View view) {
    // the component is read but not passed on
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (PopupUserInfoBinding)ViewDataBinding.bind(null, view, R.layout.popup_user_info);
  }
}
