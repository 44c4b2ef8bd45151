/*
 * Binds the fragment_guide layout, a ConstraintLayout root with one image view and two text views.
 * inflate creates the tree, then bind resolves the three children by ID in a fixed order. The
 * binding is built only when all three are found, otherwise a NullPointerException names the first
 * one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentGuideBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivGuide;
    public final TextView tvGuideDesc;
    public final TextView tvGuideTitle;

    public FragmentGuideBinding(ConstraintLayout rootView, ImageView ivGuide, TextView tvGuideDesc,
            TextView tvGuideTitle) {
        this.rootView = rootView;
        this.ivGuide = ivGuide;
        this.tvGuideDesc = tvGuideDesc;
        this.tvGuideTitle = tvGuideTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentGuideBinding bind(@androidx.annotation.NonNull View rootView) {
        // id tracks the lookup in progress, so on failure it identifies the first view that was
        // not found.
        int id;
        id = R.id.ivGuide;
        ImageView ivGuide = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if(ivGuide != null) {
            id = R.id.tvGuideDesc;
            TextView tvGuideDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(tvGuideDesc != null) {
                id = R.id.tvGuideTitle;
                TextView tvGuideTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if(tvGuideTitle != null) {
                    // Reached only when ivGuide, tvGuideDesc and tvGuideTitle all exist. A root
                    // that is not a ConstraintLayout throws ClassCastException here.
                    return new FragmentGuideBinding((ConstraintLayout)rootView, ivGuide, tvGuideDesc, tvGuideTitle);
                }
            }
        }
        // Example: ivGuide found but tvGuideDesc missing leaves id at R.id.tvGuideDesc, so the
        // message names that entry.
        String s = rootView.getResources().getResourceName(id);
        String s1 = "Missing required view with ID: ";
        throw new NullPointerException(s1.concat(s));
    }

    @androidx.annotation.NonNull
    public static FragmentGuideBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return FragmentGuideBinding.inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static FragmentGuideBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        int i = R.layout.fragment_guide;
        // Inflated detached and added to parent only when attachToParent is true, in which case
        // parent must be non-null.
        View view = inflater.inflate(i, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return FragmentGuideBinding.bind(view);
    }
}
