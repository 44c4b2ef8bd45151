/*
 * Wraps the splash layout's root FrameLayout in a typed binding. inflate builds the view tree, and
 * bind only checks and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBinding;

/**
 * activity_splash holds no looked-up views, so only the root is kept.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ActivitySplashBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the FrameLayout as the returned root; a true attachToParent then
    // adds it to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Stops a null root before the cast, which would otherwise accept it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Only a FrameLayout root passes; any other type throws ClassCastException.
    return new ActivitySplashBinding((FrameLayout) rootView);
  }
}
