/*
 * Binds the fragment_user_info_edit layout, whose root is a LinearLayout, to fields for the save
 * button, the name input and the toolbar. inflate builds the view tree, and bind resolves the
 * three ids in order, returning the binding or throwing with the name of the first missing one.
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
import androidx.viewbinding.ViewBinding;

public final class FragmentUserInfoEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final DeleteEditText etChangeName;

  @NonNull
  public final MaterialToolbar titleUserInfoEdit;

  public FragmentUserInfoEditBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull DeleteEditText etChangeName, @NonNull MaterialToolbar titleUserInfoEdit) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etChangeName = etChangeName;
    this.titleUserInfoEdit = titleUserInfoEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachToParent true adds the root
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoEditBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first absent view.
    missingId: {
      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etChangeName;
      DeleteEditText etChangeName = ViewBindings.findChildViewById(rootView, id);
      if (etChangeName == null) {
        break missingId;
      }

      id = R.id.titleUserInfoEdit;
      MaterialToolbar titleUserInfoEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleUserInfoEdit == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a LinearLayout.
      return new FragmentUserInfoEditBinding((LinearLayout) rootView, btnSave, etChangeName,
          titleUserInfoEdit);
    }
    // If etChangeName is absent, the message ends with :id/etChangeName, since id was set just
    // before that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
