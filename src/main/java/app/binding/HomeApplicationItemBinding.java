/*
 * Binds the item_home_application layout, a LinearLayout holding a logo ImageView and a label
 * TextView. inflate creates the tree detached, optionally adds it to a parent, and hands it to
 * bind, which resolves both children or throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.weltevik.lighthouse.hd.R;
import androidx.viewbinding.ViewBinding;

public final class HomeApplicationItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvLabel;

    /**
     * Stores the root and both children unchanged; bind calls this only after both lookups
     * succeed.
     */
    public HomeApplicationItemBinding(@NonNull LinearLayout root, @NonNull ImageView ivLogo,
            @NonNull TextView tvLabel) {
        this.root = root;
        this.ivLogo = ivLogo;
        this.tvLabel = tvLabel;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeApplicationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeApplicationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the root given to bind is the layout's own LinearLayout;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_application, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeApplicationItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // ivLogo is checked before tvLabel, so if both are missing the exception reports
        // R.id.ivLogo.
        missingId: {
            id = R.id.ivLogo;
            ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvLabel;
            TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new HomeApplicationItemBinding((LinearLayout) rootView, ivLogo, tvLabel);
        }
        // Reached only after a break, with id holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
