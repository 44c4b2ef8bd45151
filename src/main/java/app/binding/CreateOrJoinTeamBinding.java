/*
 * Binds the activity_create_or_join_team layout, a LinearLayout root holding a toolbar and two
 * ConstraintLayout panels, to typed fields. inflate creates the view tree, optionally adds it to a
 * parent, then calls bind. bind looks up six child ids in a fixed order and constructs the binding
 * only if all are present. The toolbar and the two panels are kept as fields; the guideline and
 * the two text views must exist but are not kept.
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
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.MaterialToolbar;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CreateOrJoinTeamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout createGroupView;

  @NonNull
  public final ConstraintLayout joinGroupView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Receives every view bind found, in bind's lookup order, and stores four of them. Callers
   * building it directly must still pass all views non-null.
   */
  public CreateOrJoinTeamBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView createGroupText, @NonNull TextView joinGroupText,
      @NonNull ConstraintLayout createGroupView, @NonNull ConstraintLayout joinGroupView) {
    this.rootView = rootView;
    this.createGroupView = createGroupView;
    this.joinGroupView = joinGroupView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateOrJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateOrJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_or_join_team, parent, false);
    // Attaching happens after inflation with attachToRoot false, so a null parent with
    // attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateOrJoinTeamBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup returns null and breaks out of the
    // labeled block, the code after it can name exactly that view. Lookups run in the order
    // written and stop at the first miss. For example, if tvJoinGroup and viewJoinGroup are both
    // absent, only tvJoinGroup is reported.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.titleCreate;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCreateGroup;
      TextView createGroupText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createGroupText == null) {
        break missingId;
      }

      id = R.id.tvJoinGroup;
      TextView joinGroupText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (joinGroupText == null) {
        break missingId;
      }

      id = R.id.viewCreateGroup;
      ConstraintLayout createGroupView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (createGroupView == null) {
        break missingId;
      }

      id = R.id.viewJoinGroup;
      ConstraintLayout joinGroupView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (joinGroupView == null) {
        break missingId;
      }

      return new CreateOrJoinTeamBinding((LinearLayout) rootView, guideline, toolbar,
          createGroupText, joinGroupText, createGroupView, joinGroupView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
