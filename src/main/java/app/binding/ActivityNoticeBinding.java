/*
 * Wraps the activity_notice layout, whose root is itself a FragmentContainerView, in a
 * view-binding object. Both inflate overloads end in bind, and bind can also be called on a root
 * that is already inflated. getRoot returns that same container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityNoticeBinding implements ViewBinding {
  public final FragmentContainerView rootView;

  /**
   * The second parameter is not stored. bind passes the root for both arguments, so the root also
   * serves as the hosted-fragment container.
   */
  public ActivityNoticeBinding(FragmentContainerView rootView,
      FragmentContainerView navHostFragment) {
    this.rootView = rootView;
  }

  public View getRoot() {
    return rootView;
  }

  public static ActivityNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params; attaching happens on
    // the next lines, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNoticeBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a FragmentContainerView.
    FragmentContainerView view = (FragmentContainerView) rootView;

    return new ActivityNoticeBinding((FragmentContainerView) rootView, view);
  }
}
