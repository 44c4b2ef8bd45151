/*
 * Wraps the activity_user_info layout, whose single root is a FragmentContainerView, as a
 * ViewBinding. inflate creates the root and hands it to bind, which rejects null with a
 * NullPointerException and casts. No child lookups occur.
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

public final class UserInfoBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public UserInfoBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // Parent is only touched when attaching, so the one-argument inflate, which passes null and
    // false, never reaches this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    FragmentContainerView root = (FragmentContainerView) rootView;

    return new UserInfoBinding((FragmentContainerView) rootView, root);
  }
}
