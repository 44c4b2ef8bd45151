/*
 * Exposes the views of fragment_identity_have_team: a toolbar, two ConstraintLayout groups and a
 * text button. Callers obtain it either through inflate, which inflates the layout detached and
 * delegates to bind, or through bind on an already inflated tree. bind finds the four children in
 * a fixed order and throws at the first missing one, so every returned binding has all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds fragment_identity_have_team.
 */
public final class FragmentIdentityHaveTeamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ConstraintLayout viewCreateGroup;

  @NonNull
  public final ConstraintLayout viewJoinGroup;

  @NonNull
  public final TextView button;

  public FragmentIdentityHaveTeamBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar toolbar,
      @NonNull ConstraintLayout viewCreateGroup,
      @NonNull ConstraintLayout viewJoinGroup,
      @NonNull TextView button) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewCreateGroup = viewCreateGroup;
    this.viewJoinGroup = viewJoinGroup;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdentityHaveTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentityHaveTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the inflater returns its root rather than
    // parent and bind can cast that root to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_identity_have_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentityHaveTeamBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run toolbar, viewCreateGroup, viewJoinGroup, then button. A null result breaks out
    // with id left on that view, so its resource name is what the exception reports.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewCreateGroup;
      ConstraintLayout viewCreateGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewCreateGroup == null) {
        break missingId;
      }

      id = R.id.viewJoinGroup;
      ConstraintLayout viewJoinGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewJoinGroup == null) {
        break missingId;
      }

      // The id named button is bound as a TextView; a view of another type under that id fails the
      // cast.
      id = R.id.button;
      TextView button = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new FragmentIdentityHaveTeamBinding((LinearLayout) rootView,
          toolbar, viewCreateGroup, viewJoinGroup, button);
    }
    // This line is reached only through a break, so id always holds the id of a lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
