/*
 * View binding for activity_gallery: a LinearLayout root holding the gallery RecyclerView and its
 * toolbar. inflate creates the view detached and attaches it on request, then bind finds each
 * required child by id and either builds the binding or throws, naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class GalleryActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final MaterialToolbar titleGallery;

  public GalleryActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGallery, @NonNull MaterialToolbar titleGallery) {
    this.rootView = rootView;
    this.rvGallery = rvGallery;
    this.titleGallery = titleGallery;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next line so bind always receives the inflated root rather than the
    // parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out of this block leaves the missing
    // view's id for the error below.
    missingId: {
      id = R.id.rvGallery;
      RecyclerView rvGallery = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.titleGallery;
      MaterialToolbar titleGallery = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (titleGallery == null) {
        break missingId;
      }

      return new GalleryActivityBinding((LinearLayout) rootView, rvGallery, titleGallery);
    }
    // getResourceName yields the full name in package:id/name form, such as one ending in
    // id/rvGallery, so the exception points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
