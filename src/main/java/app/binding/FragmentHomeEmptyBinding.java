/*
 * Wraps fragment_home_empty, keeping only its root FrameLayout. inflate creates the layout
 * detached and optionally attaches it, and bind wraps the root without any child lookups.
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
 * fragment_home_empty holds no looked-up views, so only the root is kept.
 */
public final class FragmentHomeEmptyBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentHomeEmptyBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeEmptyBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null root.
    // Without it, casting null would succeed and produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any type other than FrameLayout throws ClassCastException here.
    return new FragmentHomeEmptyBinding((FrameLayout) rootView);
  }
}
