/*
 * Holds the activity_change_password layout, a single FragmentContainerView root, behind the
 * ViewBinding interface. inflate builds the view and hands it to bind, which only checks for null
 * and casts. A root of any other type fails with ClassCastException.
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

public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public ChangePasswordBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // Parent is dereferenced here, so the three-argument form needs a non-null parent when
    // attaching. The one-argument form passes null and false and never reaches this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView root = (FragmentContainerView) rootView;

    return new ChangePasswordBinding((FragmentContainerView) rootView, root);
  }
}
