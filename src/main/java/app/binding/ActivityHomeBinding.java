/*
 * Binds the home screen layout to typed view references. inflate builds the tree from
 * R.layout.activity_home and hands its root to bind. bind looks up each required child by id and
 * constructs the holder, and getRoot returns the top ConstraintLayout. Callers can also call bind
 * directly on a tree that is already inflated. On either path a missing child ends in a
 * NullPointerException that names the absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigationrail.NavigationRailView;
import com.pelvidex.lighthouse.common.widget.DefaultAvatarView;
import com.weltevik.lighthouse.hd.R;

public final class ActivityHomeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDebug;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final FragmentContainerView homeContainer;

  @NonNull
  public final DefaultAvatarView ivAvatar;

  @NonNull
  public final NavigationRailView navigationLayout;

  @NonNull
  public final FragmentContainerView secondContainer;

  /**
   * Takes views that bind has already found; it does no lookups or null checks itself, so a direct
   * caller must supply the right views.
   */
  public ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDebug,
      @NonNull View btnTest, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull FragmentContainerView homeContainer, @NonNull DefaultAvatarView ivAvatar,
      @NonNull NavigationRailView navigationLayout,
      @NonNull FragmentContainerView secondContainer) {
    this.rootView = rootView;
    this.btnDebug = btnDebug;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.homeContainer = homeContainer;
    this.ivAvatar = ivAvatar;
    this.navigationLayout = navigationLayout;
    this.secondContainer = secondContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply the root's layout params, while the
    // add itself is left to the addView below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break out of this block leaves id holding
    // the first view not found. For example, if btnDebug is found but btnTest is not, the search
    // stops there, the later views are never looked up, and the exception names btnTest.
    missingId: {
      id = R.id.btnDebug;
      TextView btnDebug = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDebug == null) {
        break missingId;
      }

      id = R.id.btnTest;
      View btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.homeContainer;
      FragmentContainerView homeContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      DefaultAvatarView ivAvatar = (DefaultAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.navigationLayout;
      NavigationRailView navigationLayout = (NavigationRailView) ViewBindings.findChildViewById(rootView, id);
      if (navigationLayout == null) {
        break missingId;
      }

      id = R.id.secondContainer;
      FragmentContainerView secondContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree whose top view is another type fails here
      // with a ClassCastException even when every child exists.
      return new ActivityHomeBinding((ConstraintLayout) rootView, btnDebug, btnTest, guidelineEnd,
          guidelineStart, homeContainer, ivAvatar, navigationLayout, secondContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
