/*
 * Holds typed references to the views of the fragment_change_mobile_change layout: a next button,
 * an entry field for the new mobile number, a toolbar and a LinearLayout row. The inflate
 * overloads create the tree detached, optionally add it to a parent, and pass the root to bind.
 * bind checks eight child IDs in a fixed order and throws on the first one that is absent; only
 * five views survive into fields. The toolbar is looked up under R.id.titleChangeMobile but
 * exposed as titleBar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DeleteEditText;
import com.weltevik.lighthouse.hd.R;
import androidx.viewbinding.ViewBinding;

public final class FragmentChangeMobileChangeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView btnNext;

    @NonNull
    public final DeleteEditText etNewMobile;

    @NonNull
    public final MaterialToolbar titleBar;

    @NonNull
    public final LinearLayout viewMobile;

    /**
     * Takes all views that bind resolved; guidelineEnd, guidelineStart, tvChangeMobileHint and
     * tvChangeMobileTitle must exist for bind to reach this call, but they are not kept.
     */
    public FragmentChangeMobileChangeBinding(@NonNull LinearLayout root, @NonNull TextView btnNext,
            @NonNull DeleteEditText etNewMobile, @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart, @NonNull MaterialToolbar titleBar,
            @NonNull TextView tvChangeMobileHint, @NonNull TextView tvChangeMobileTitle,
            @NonNull LinearLayout viewMobile) {
        this.root = root;
        this.btnNext = btnNext;
        this.etNewMobile = etNewMobile;
        // titleBar receives the toolbar found under R.id.titleChangeMobile, so searching for a
        // titleBar ID in the layout finds nothing.
        this.titleBar = titleBar;
        this.viewMobile = viewMobile;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentChangeMobileChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and its layout params are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChangeMobileChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that bind runs on the layout's own root; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_change_mobile_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChangeMobileChangeBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The order of these lookups decides which ID the error names: if btnNext and viewMobile
        // are both absent, the message reports btnNext only, because the block exits at the first
        // null.
        missingId: {
            id = R.id.btnNext;
            TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.etNewMobile;
            DeleteEditText etNewMobile = (DeleteEditText) ViewBindings.findChildViewById(rootView, id);
            if (etNewMobile == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.titleChangeMobile;
            MaterialToolbar titleChangeMobile = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (titleChangeMobile == null) {
                break missingId;
            }

            id = R.id.tvChangeMobileHint;
            TextView tvChangeMobileHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChangeMobileHint == null) {
                break missingId;
            }

            id = R.id.tvChangeMobileTitle;
            TextView tvChangeMobileTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChangeMobileTitle == null) {
                break missingId;
            }

            id = R.id.viewMobile;
            LinearLayout viewMobile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewMobile == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's root has
            // another type.
            return new FragmentChangeMobileChangeBinding((LinearLayout) rootView, btnNext, etNewMobile,
                    guidelineEnd, guidelineStart, titleChangeMobile, tvChangeMobileHint,
                    tvChangeMobileTitle, viewMobile);
        }
        // Reached only through a break, so id holds the ID that was last looked up and came back
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
