/*
 * Binds the item_gallery layout, a CardView holding two ImageViews, ivCheck and ivGallery. inflate
 * creates the tree, adds it to the parent only on request, and passes it to bind, which resolves
 * both children and throws naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import com.weltevik.lighthouse.hd.R;
import androidx.viewbinding.ViewBinding;

public final class GalleryItemBinding implements ViewBinding {

    @NonNull
    public final CardView root;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivGallery;

    /**
     * Stores the three views as given; bind is the usual caller, after it has checked that both
     * children exist.
     */
    public GalleryItemBinding(@NonNull CardView root, @NonNull ImageView ivCheck, @NonNull ImageView ivGallery) {
        this.root = root;
        this.ivCheck = ivCheck;
        this.ivGallery = ivGallery;
    }

    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the CardView is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the result pointed at the layout's own root,
        // which bind then casts to CardView; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // ivCheck is looked up first, so when both images are absent the exception names
        // R.id.ivCheck.
        missingId: {
            id = R.id.ivCheck;
            ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ivGallery;
            ImageView ivGallery = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGallery == null) {
                break missingId;
            }

            // The cast throws ClassCastException if item_gallery's root is not a CardView.
            return new GalleryItemBinding((CardView) rootView, ivCheck, ivGallery);
        }
        // id still holds the ID whose lookup returned null when control reaches here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
