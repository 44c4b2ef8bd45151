/*
 * Wraps the item_upload_picture_add layout, which exposes only its ConstraintLayout root and looks
 * up no children. Both inflate overloads funnel into bind, so binding fails only for a null root
 * or one of another type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBinding;

public final class ItemUploadPictureAddBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ItemUploadPictureAddBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemUploadPictureAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUploadPictureAddBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; a true attachToParent adds it by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_upload_picture_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUploadPictureAddBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout; a null root was
    // rejected above.
    return new ItemUploadPictureAddBinding((ConstraintLayout) rootView);
  }
}
