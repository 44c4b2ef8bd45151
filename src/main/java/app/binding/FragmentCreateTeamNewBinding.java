/*
 * View binding for fragment_create_team_new, a create-team layout that also carries two guidelines
 * and a team-name title. bind looks up six views in turn, the guidelines and title included, and
 * throws on the first one absent. The binding's fields expose the button, the name field and the
 * toolbar. The inflate overloads inflate the layout and pass its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DeleteEditText;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentCreateTeamNewBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCreateGroup;

  @NonNull
  public final DeleteEditText etGroupName;

  @NonNull
  public final MaterialToolbar titleCreate;

  /**
   * Argument order follows the lookup order in bind.
   */
  public FragmentCreateTeamNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCreateGroup, @NonNull DeleteEditText etGroupName,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull MaterialToolbar titleCreate, @NonNull TextView tvTeamNameTitle) {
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
  public static FragmentCreateTeamNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTeamNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent's layout params. With attachToParent true the root is
    // added by hand, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_team_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTeamNewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name
    int id;
    // The lookup stops at the first missing view. For example, a layout lacking guidelineStart
    // fails there although the button, field and guidelineEnd were found, and tvTeamNameTitle is
    // never checked.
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

      // Guidelines are checked as required views just like the visible ones, so removing one from
      // the layout makes bind throw.
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.titleCreate;
      MaterialToolbar titleCreate = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (titleCreate == null) {
        break missingId;
      }

      id = R.id.tvTeamNameTitle;
      TextView tvTeamNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTeamNameTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout.
      return new FragmentCreateTeamNewBinding((LinearLayout) rootView, btnCreateGroup, etGroupName,
          guidelineEnd, guidelineStart, titleCreate, tvTeamNameTitle);
    }
    // The id left from the failed step names the missing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
