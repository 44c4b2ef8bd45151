/*
 * View binding for the item_upload_picture cell: a ConstraintLayout root holding a picture view
 * and a delete icon. inflate inflates the cell and passes its root to bind. bind requires ivDelete
 * and ivUploadContent, and otherwise throws with the missing view's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.weltevik.lighthouse.hd.R;

public final class ItemUploadPictureBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Delete icon; nothing in this binding attaches a click listener to it.
   */
  @NonNull
  public final ImageView ivDelete;

  /**
   * ImageFilterView for the picture; nothing here loads an image into it.
   */
  @NonNull
  public final ImageFilterView ivUploadContent;

  public ItemUploadPictureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageFilterView ivUploadContent) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivUploadContent = ivUploadContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with the parent's layout params. With attachToParent true it is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_upload_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadPictureBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up id so a missing view can be reported by name
    int id;
    // ivDelete is checked before ivUploadContent, so if both are missing the error names ivDelete.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivUploadContent;
      ImageFilterView ivUploadContent = (ImageFilterView) ViewBindings.findChildViewById(rootView, id);
      if (ivUploadContent == null) {
        break missingId;
      }

      // The cast needs the cell's top view to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ItemUploadPictureBinding((ConstraintLayout) rootView, ivDelete, ivUploadContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
