/*
 * View binding for fragment_join_team_new, whose LinearLayout root contains a code-input card, a
 * scan card, a toolbar, two guidelines and two texts. bind looks up seven children in a fixed
 * order and throws NullPointerException naming the first absent id. When all seven exist, it keeps
 * only the two cards and the toolbar as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.appbar.MaterialToolbar;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class JoinTeamFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView btnInputCode;

  @NonNull
  public final CardView btnScan;

  @NonNull
  public final MaterialToolbar titleJoin;

  /**
   * bind passes every child it verified, but only btnInputCode, btnScan and titleJoin are stored.
   */
  public JoinTeamFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CardView btnInputCode, @NonNull CardView btnScan, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MaterialToolbar titleJoin,
      @NonNull TextView tvJoinTeamHint, @NonNull TextView tvJoinTeamTitle) {
    this.rootView = rootView;
    this.btnInputCode = btnInputCode;
    this.btnScan = btnScan;
    this.titleJoin = titleJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinTeamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinTeamFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added below only if attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_join_team_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinTeamFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are absent: with both btnScan and
    // titleJoin missing, btnScan is named.
    missingId: {
      id = R.id.btnInputCode;
      CardView btnInputCode = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btnInputCode == null) {
        break missingId;
      }

      id = R.id.btnScan;
      CardView btnScan = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // The guidelines are required: if either is absent, bind throws even though the binding
      // holds no reference to them.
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

      id = R.id.titleJoin;
      MaterialToolbar titleJoin = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (titleJoin == null) {
        break missingId;
      }

      id = R.id.tvJoinTeamHint;
      TextView tvJoinTeamHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTeamHint == null) {
        break missingId;
      }

      id = R.id.tvJoinTeamTitle;
      TextView tvJoinTeamTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinTeamTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new JoinTeamFragmentBinding((LinearLayout) rootView, btnInputCode, btnScan,
          guidelineEnd, guidelineStart, titleJoin, tvJoinTeamHint, tvJoinTeamTitle);
    }
    // Reached only through a break, when id holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
