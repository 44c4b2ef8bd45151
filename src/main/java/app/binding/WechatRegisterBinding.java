/*
 * Provides a ViewBinding over the activity_wechat_register layout, whose root is a single
 * FragmentContainerView. Both inflate forms end in bind, which null-checks and casts the root. The
 * binding holds no other views.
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

public final class WechatRegisterBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public WechatRegisterBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wechat_register, parent, false);
    // Inflation uses attachToRoot false and adds the view here, so bind always receives the
    // inflated container rather than the parent. Parent must be non-null when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatRegisterBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView root = (FragmentContainerView) rootView;

    return new WechatRegisterBinding((FragmentContainerView) rootView, root);
  }
}
