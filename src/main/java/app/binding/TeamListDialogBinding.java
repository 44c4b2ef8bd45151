/*
 * View binding for dialog_team_list: a FrameLayout root holding a team RecyclerView, a cancel text
 * and a change-team text. inflate builds the view detached and attaches it only on request. bind
 * checks rvTeam, tvCancel and tvChangeTeam in that order, throwing NullPointerException with the
 * first missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TeamListDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvTeam;

  @NonNull
  public final TextView tvCancel;

  /**
   * tvChangeTeam must exist for bind to succeed, but only the list and the cancel text are stored.
   */
  public TeamListDialogBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvTeam,
      @NonNull TextView tvCancel, @NonNull TextView tvChangeTeam) {
    this.rootView = rootView;
    this.rvTeam = rvTeam;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the view is added by hand below.
    View root = inflater.inflate(R.layout.dialog_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamListDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break carries the failing id to the message below;
    // for example, a missing tvCancel leaves id equal to R.id.tvCancel.
    missingId: {
      id = R.id.rvTeam;
      RecyclerView rvTeam = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTeam == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChangeTeam;
      TextView tvChangeTeam = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTeam == null) {
        break missingId;
      }

      return new TeamListDialogBinding((FrameLayout) rootView, rvTeam, tvCancel, tvChangeTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
