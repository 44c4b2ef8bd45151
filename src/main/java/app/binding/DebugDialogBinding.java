/*
 * Gives typed access to the views of the dialog_debug layout: a FrameLayout root with two TextView
 * buttons and an EditText. Both inflate overloads end in bind, which resolves every required child
 * before building the instance, so a binding returned from bind never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DebugDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final EditText etUrl;

    public DebugDialogBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView btnCancel,
            @NonNull TextView btnConfirm,
            @NonNull EditText etUrl) {
        this.root = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etUrl = etUrl;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DebugDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DebugDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot is false so the inflated view is returned rather than the parent; adding it
        // by hand afterwards gives the same attachment while keeping the parent's layout params.
        View root = inflater.inflate(R.layout.dialog_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DebugDialogBinding bind(@NonNull View ownerId) {
        int id;
        // id is set before each lookup, so when a lookup returns null and the block is broken, id
        // still names the view that was missing, e.g. a layout without etUrl ends with R.id.etUrl.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(ownerId, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnConfirm;
            TextView btnConfirm = (TextView) ViewBindings.findChildViewById(ownerId, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.etUrl;
            EditText etUrl = (EditText) ViewBindings.findChildViewById(ownerId, id);
            if (etUrl == null) {
                break missingId;
            }

            return new DebugDialogBinding((FrameLayout) ownerId, btnCancel, btnConfirm, etUrl);
        }
        // The resource name turns the numeric id into a readable message for the
        // NullPointerException.
        String missingId = ownerId.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
