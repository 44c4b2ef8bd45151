/*
 * Binds the item_identity_team_list layout, whose root is a CardView holding an image view, an
 * avatar view and two text views. inflate creates the view tree from the layout and passes it to
 * bind. bind resolves the four children by ID in order and builds the binding only if all of them
 * exist. The avatar and both text views are exposed as fields alongside the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pelvidex.lighthouse.common.widget.DefaultAvatarView;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;

public final class ItemIdentityTeamListBinding implements androidx.viewbinding.ViewBinding {
    public final CardView rootView;
    public final DefaultAvatarView ivTeamLogo;
    public final TextView tvTeamAdmin;
    public final TextView tvTeamName;

    /**
     * Receives ivArrow along with the other views but stores only the avatar and the two text
     * views.
     */
    public ItemIdentityTeamListBinding(CardView rootView, ImageView ivArrow, DefaultAvatarView ivTeamLogo,
            TextView tvTeamAdmin, TextView tvTeamName) {
        this.rootView = rootView;
        this.ivTeamLogo = ivTeamLogo;
        this.tvTeamAdmin = tvTeamAdmin;
        this.tvTeamName = tvTeamName;
    }

    public CardView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemIdentityTeamListBinding bind(@androidx.annotation.NonNull View rootView) {
        // id tracks the lookup in progress, so after any null result it names the first view that
        // was missing.
        int id;
        id = R.id.ivArrow;
        // ivArrow is checked first and is required: if it is absent, bind fails before any other
        // child is looked up.
        ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if(ivArrow != null) {
            id = R.id.ivTeamLogo;
            DefaultAvatarView ivTeamLogo = (DefaultAvatarView) ViewBindings.findChildViewById(rootView, id);
            if(ivTeamLogo != null) {
                id = R.id.tvTeamAdmin;
                TextView tvTeamAdmin = (TextView) ViewBindings.findChildViewById(rootView, id);
                if(tvTeamAdmin != null) {
                    id = R.id.tvTeamName;
                    TextView tvTeamName = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if(tvTeamName != null) {
                        // Reached only when all four lookups succeed. The root must be a CardView,
                        // or this cast throws ClassCastException.
                        return new ItemIdentityTeamListBinding((CardView)rootView, ivArrow, ivTeamLogo, tvTeamAdmin, tvTeamName);
                    }
                }
            }
        }
        // Example: ivArrow and ivTeamLogo found but tvTeamAdmin missing leaves id at
        // R.id.tvTeamAdmin. The message is "Missing required view with ID: " plus that resource
        // name.
        throw new NullPointerException(("Missing required view with ID: ") + rootView.getResources().getResourceName(id));
    }

    @androidx.annotation.NonNull
    public static ItemIdentityTeamListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return ItemIdentityTeamListBinding.inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemIdentityTeamListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        int i = R.layout.item_identity_team_list;
        // attachToRoot is false, so a non-null parent only contributes layout params. addView runs
        // only for attachToParent true and then needs a non-null parent.
        View view = inflater.inflate(i, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return ItemIdentityTeamListBinding.bind(view);
    }
}
