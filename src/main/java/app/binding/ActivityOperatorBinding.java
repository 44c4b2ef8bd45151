/*
 * Abstract data-binding base for the activity_operator layout. It holds the toolbar, the team
 * frame, the avatar, two team texts and the agree and disagree buttons as final fields, plus two
 * nullable TeamEntity variables. The static inflate and bind helpers go through ViewDataBinding,
 * which creates the binding class registered for this layout id, and cast the result to this type.
 * Callers then set currentTeam and team through the abstract setters. The getters return whatever
 * was set last, and null before any set.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DefaultAvatarView;
import com.pelvidex.lighthouse.entity.identity.TeamEntity;
import com.weltevik.lighthouse.hd.R;

public abstract class ActivityOperatorBinding extends ViewDataBinding {
  public final TextView agreeButton;

  public final TextView currentTeamText;

  public final TextView disagreeButton;

  public final TextView teamNameText;

  public final DefaultAvatarView teamAvatar;

  public final FrameLayout teamView;

  public final MaterialToolbar titleToolbar;

  /**
   * Team whose name fills the current-team text; null until setCurrentTeam runs.
   */
  @Nullable
  protected TeamEntity currentTeam;

  @Nullable
  protected TeamEntity team;

  /**
   * The views arrive already looked up from the inflated root. ViewDataBinding uses
   * _localFieldCount to size its slots for observed fields.
   */
  public ActivityOperatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeButton, TextView disagreeButton, Guideline guidelineEnd,
      Guideline guidelineStart, DefaultAvatarView teamAvatar, FrameLayout teamView,
      MaterialToolbar titleToolbar, TextView hintText, TextView currentTeamText,
      TextView teamNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeButton = agreeButton;
    this.disagreeButton = disagreeButton;
    this.teamAvatar = teamAvatar;
    this.teamView = teamView;
    this.titleToolbar = titleToolbar;
    this.currentTeamText = currentTeamText;
    this.teamNameText = teamNameText;
  }

  public TeamEntity getCurrentTeam() {
    return currentTeam;
  }

  /**
   * Abstract, so the implementation decides how storing the value marks the dependent views for a
   * rebind.
   */
  public abstract void setCurrentTeam(@Nullable TeamEntity currentTeam);

  public TeamEntity getTeam() {
    return team;
  }

  public abstract void setTeam(@Nullable TeamEntity team);

  /**
   * With a null root the layout comes back detached and attachToRoot has no effect; the cast holds
   * only while activity_operator resolves to a subclass of this type.
   */
  public static ActivityOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // the component is read but not passed on
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (ActivityOperatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_operator, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // the component is read but not passed on
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (ActivityOperatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_operator, null, false, null);
  }

  /**
   * Binds a view already inflated from activity_operator, passing a null component to
   * ViewDataBinding.bind.
   */
  public static ActivityOperatorBinding bind(@NonNull View view) {
    // the component is read but not passed on
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (ActivityOperatorBinding)ViewDataBinding.bind(null, view, R.layout.activity_operator);
  }
}
