/*
 * Binds fragment_message_list to typed fields for a title bar and a RecyclerView. inflate inflates
 * the layout detached and passes its root to bind. bind looks up titleBar, then rvMessageList, and
 * throws on the first missing id. getRoot hands back the LinearLayout for display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds fragment_message_list.
 */
public final class FragmentMessageListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar titleBar;

  @NonNull
  public final RecyclerView rvMessageList;

  public FragmentMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar titleBar,
      @NonNull RecyclerView rvMessageList) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.rvMessageList = rvMessageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the later addView. The inflater itself never attaches, so the
    // returned root is the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id set to the missing view. For
    // example, a layout lacking rvMessageList yields a message with that id's resource name.
    missingId: {
      id = R.id.titleBar;
      MaterialToolbar titleBar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rvMessageList;
      RecyclerView rvMessageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout; any other type throws ClassCastException.
      return new FragmentMessageListBinding((LinearLayout) rootView, titleBar, rvMessageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
