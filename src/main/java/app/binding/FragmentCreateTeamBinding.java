/*
 * View binding for fragment_create_team. bind finds the create button, the group name field and
 * the toolbar under a LinearLayout root and keeps them as final fields. The inflate overloads
 * inflate the layout first and then hand its root to bind. The first missing view ends the lookup
 * and is reported by its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DeleteEditText;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentCreateTeamBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Root of the layout, also returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCreateGroup;

  @NonNull
  public final DeleteEditText etGroupName;

  @NonNull
  public final MaterialToolbar titleCreate;

  public FragmentCreateTeamBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCreateGroup,
      @NonNull DeleteEditText etGroupName, @NonNull MaterialToolbar titleCreate) {
    this.rootView = rootView;
    this.btnCreateGroup = btnCreateGroup;
    this.etGroupName = etGroupName;
    this.titleCreate = titleCreate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attach false gives the root the parent's layout params, and the
    // add is done by hand. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_create_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTeamBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name
    int id;
    // Labeled block: each failed lookup breaks to the error path below, so reaching the return
    // means all three views were found, checked in this order.
    missingId: {
      id = R.id.btnCreateGroup;
      TextView btnCreateGroup = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCreateGroup == null) {
        break missingId;
      }

      id = R.id.etGroupName;
      DeleteEditText etGroupName = (DeleteEditText) ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.titleCreate;
      MaterialToolbar titleCreate = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (titleCreate == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout; any other root throws
      // ClassCastException.
      return new FragmentCreateTeamBinding((LinearLayout) rootView, btnCreateGroup, etGroupName,
          titleCreate);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
