/*
 * Binds the fragment_join_team layout: a LinearLayout root with two TextView buttons and a
 * toolbar, all three kept as fields. inflate only creates the view tree and delegates to bind.
 * bind finds each child by id under the root and fails with a NullPointerException naming the
 * first id it cannot find.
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
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class JoinTeamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView inputCodeButton;

  @NonNull
  public final TextView scanButton;

  @NonNull
  public final MaterialToolbar toolbar;

  public JoinTeamBinding(@NonNull LinearLayout rootView, @NonNull TextView inputCodeButton,
      @NonNull TextView scanButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.inputCodeButton = inputCodeButton;
    this.scanButton = scanButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_join_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinTeamBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btnInputCode, btnScan, then titleJoin. id is updated before each lookup, so the
    // failure message at the end names the view that was missing.
    missingId: {
      id = R.id.btnInputCode;
      TextView inputCodeButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputCodeButton == null) {
        break missingId;
      }

      id = R.id.btnScan;
      TextView scanButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.titleJoin;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Any other root type
      // throws ClassCastException here, after all children were found.
      return new JoinTeamBinding((LinearLayout) rootView, inputCodeButton, scanButton,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
