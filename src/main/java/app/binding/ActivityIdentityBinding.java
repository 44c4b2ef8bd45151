/*
 * Binds the identity screen layout, whose FrameLayout root holds one required fragment container;
 * inflate builds R.layout.activity_identity and bind checks that child by id before constructing
 * the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import com.weltevik.lighthouse.hd.R;

public final class ActivityIdentityBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivityIdentityBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView identityContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so a true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIdentityBinding bind(@NonNull View rootView) {
    // With only one required view no labeled block is needed: a failed lookup throws at once with
    // that view's resource name.
    FragmentContainerView identityContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.identityContainer);
    if (identityContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.identityContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with a ClassCastException if the root is not a FrameLayout.
    return new ActivityIdentityBinding((FrameLayout) rootView, identityContainer);
  }
}
