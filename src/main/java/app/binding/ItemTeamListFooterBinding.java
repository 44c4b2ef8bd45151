/*
 * Binds the team list footer layout, whose root is a single TextView and the only view kept. Both
 * inflate overloads end in bind, which checks for null and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBinding;

public final class ItemTeamListFooterBinding implements ViewBinding {
  public final TextView rootView;

  /**
   * footerText is ignored. bind passes the root for it, since the TextView is the entire footer.
   */
  public ItemTeamListFooterBinding(TextView rootView, TextView footerText) {
    this.rootView = rootView;
  }

  public TextView getRoot() {
    return rootView;
  }

  public static ItemTeamListFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTeamListFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true it is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_team_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTeamListFooterBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView view = (TextView) rootView;

    return new ItemTeamListFooterBinding((TextView) rootView, view);
  }
}
