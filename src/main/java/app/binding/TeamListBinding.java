/*
 * Binds the fragment_identity_team_list layout, a ConstraintLayout root holding two guidelines, a
 * pull-to-refresh container with a RecyclerView, a toolbar and two title texts. inflate creates
 * and optionally attaches the tree, then bind looks up all seven children by id in a fixed order.
 * The binding keeps only the refresh layout, list and toolbar as fields. The guidelines and texts
 * must exist for bind to succeed but are not retained.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TeamListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView teamList;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes the root plus the seven views in bind's lookup order. Only three are assigned, yet
   * direct callers still have to supply all of them non-null.
   */
  public TeamListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView teamList,
      @NonNull MaterialToolbar toolbar, @NonNull TextView teamSubtitle,
      @NonNull TextView teamTitle) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.teamList = teamList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_identity_team_list, parent, false);
    // Attachment is done separately so bind always gets the inflated ConstraintLayout root, never
    // the parent. A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; on the first null the block is left and that id is named in
    // the exception. Because the guidelines are checked first, a layout missing guidelineEnd fails
    // there even if every displayed view is present.
    missingId: {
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

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvTeams;
      RecyclerView teamList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (teamList == null) {
        break missingId;
      }

      id = R.id.titleTeam;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTeamSubtitle;
      TextView teamSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTeamTitle;
      TextView teamTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teamTitle == null) {
        break missingId;
      }

      return new TeamListBinding((ConstraintLayout) rootView, guidelineEnd, guidelineStart,
          refreshLayout, teamList, toolbar, teamSubtitle, teamTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
