/*
 * Wraps the join-team layout's root FragmentContainerView in a typed binding, with no child
 * lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBinding;

/**
 * The root FragmentContainerView of activity_join_team is the only view, so only the root is kept.
 */
public final class ActivityJoinTeamBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public ActivityJoinTeamBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind wraps the container itself, not the parent. A true flag with a null
    // parent throws on the next line.
    View root = inflater.inflate(R.layout.activity_join_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinTeamBinding bind(@NonNull View rootView) {
    // Guards against Java callers that pass null despite the annotation, since the cast alone
    // would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException.
    return new ActivityJoinTeamBinding((FragmentContainerView) rootView);
  }
}
