/*
 * Binds activity_feedback, a LinearLayout holding a DeleteEditText, a RecyclerView, a
 * MaterialToolbar and several TextViews. inflate creates the hierarchy and hands it to bind, which
 * looks up six required children in a fixed order and throws on the first one absent. The
 * constructor receives all six, and the fields expose etProblem, rvUpload, titleFeedback and
 * tvCommit next to the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.pelvidex.lighthouse.common.widget.DeleteEditText;
import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FeedbackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final DeleteEditText etProblem;

    @NonNull
    public final RecyclerView rvUpload;

    @NonNull
    public final MaterialToolbar titleFeedback;

    @NonNull
    public final TextView tvCommit;

    /**
     * Parameters follow the order of the lookups in bind; nothing here checks them, so a direct
     * caller must pass real views.
     */
    public FeedbackBinding(
            @NonNull LinearLayout rootView,
            @NonNull DeleteEditText etProblem,
            @NonNull RecyclerView rvUpload,
            @NonNull MaterialToolbar titleFeedback,
            @NonNull TextView tvCommit,
            @NonNull TextView tvUpload,
            @NonNull TextView tvUploadHint) {
        this.root = rootView;
        this.etProblem = etProblem;
        this.rvUpload = rvUpload;
        this.titleFeedback = titleFeedback;
        this.tvCommit = tvCommit;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent, when given, only supplies layout params during inflation; it becomes the
        // actual parent only through addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackBinding bind(@NonNull View ownerId) {
        int id;
        // Labeled block: any null lookup breaks out with id still holding the missing view's
        // resource id, skipping the constructor call entirely.
        missingId: {
            id = R.id.etProblem;
            DeleteEditText etProblem = (DeleteEditText) ViewBindings.findChildViewById(ownerId, id);
            if (etProblem == null) {
                break missingId;
            }

            id = R.id.rvUpload;
            RecyclerView rvUpload = (RecyclerView) ViewBindings.findChildViewById(ownerId, id);
            if (rvUpload == null) {
                break missingId;
            }

            id = R.id.titleFeedback;
            MaterialToolbar titleFeedback = (MaterialToolbar) ViewBindings.findChildViewById(ownerId, id);
            if (titleFeedback == null) {
                break missingId;
            }

            id = R.id.tvCommit;
            TextView tvCommit = (TextView) ViewBindings.findChildViewById(ownerId, id);
            if (tvCommit == null) {
                break missingId;
            }

            // tvUpload and tvUploadHint must also exist; a layout lacking either fails bind even
            // though the earlier four views were found.
            id = R.id.tvUpload;
            TextView tvUpload = (TextView) ViewBindings.findChildViewById(ownerId, id);
            if (tvUpload == null) {
                break missingId;
            }

            id = R.id.tvUploadHint;
            TextView tvUploadHint = (TextView) ViewBindings.findChildViewById(ownerId, id);
            if (tvUploadHint == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a LinearLayout; any other type
            // throws ClassCastException.
            return new FeedbackBinding((LinearLayout) ownerId, etProblem, rvUpload, titleFeedback, tvCommit, tvUpload,
                    tvUploadHint);
        }
        // Reached only from a break; the message is "Missing required view with ID: " followed by
        // the resource name of the failed lookup.
        String missingId = ownerId.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
