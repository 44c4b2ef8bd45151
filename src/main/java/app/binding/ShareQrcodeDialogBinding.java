/*
 * Provides typed access to dialog_share_qrcode: a FrameLayout root with TextView buttons, a
 * divider View and a title TextView. inflate builds the hierarchy and passes it to bind, which
 * requires all six children, throwing for the first one missing, before the constructor runs; the
 * fields then expose the root, btnCancel, btnShareLink and btnShareWechat.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltevik.lighthouse.hd.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ShareQrcodeDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnShareLink;

    @NonNull
    public final TextView btnShareWechat;

    /**
     * Parameter order mirrors the lookup order in bind; values are stored as given with no null
     * checks.
     */
    public ShareQrcodeDialogBinding(
            @NonNull FrameLayout rootView,
            @NonNull TextView btnCancel,
            @NonNull TextView btnShareLink,
            @NonNull TextView btnShareQQ,
            @NonNull TextView btnShareWechat,
            @NonNull View divider,
            @NonNull TextView tvTitleShare) {
        this.root = rootView;
        this.btnCancel = btnCancel;
        this.btnShareLink = btnShareLink;
        this.btnShareWechat = btnShareWechat;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShareQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareQrcodeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflating against parent without attaching keeps its layout params; addView then
        // attaches when asked, and requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_share_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareQrcodeDialogBinding bind(@NonNull View ownerId) {
        int id;
        // Each step sets id first, so a break leaves it naming the absent child; with no
        // btnShareQQ in the layout, the message names btnShareQQ.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(ownerId, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnShareLink;
            TextView btnShareLink = (TextView) ViewBindings.findChildViewById(ownerId, id);
            if (btnShareLink == null) {
                break missingId;
            }

            id = R.id.btnShareQQ;
            TextView btnShareQQ = (TextView) ViewBindings.findChildViewById(ownerId, id);
            if (btnShareQQ == null) {
                break missingId;
            }

            id = R.id.btnShareWechat;
            TextView btnShareWechat = (TextView) ViewBindings.findChildViewById(ownerId, id);
            if (btnShareWechat == null) {
                break missingId;
            }

            id = R.id.divider;
            // The divider is found as a plain View with no cast, so any view type with this id
            // satisfies bind.
            View divider = ViewBindings.findChildViewById(ownerId, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tvTitleShare;
            TextView tvTitleShare = (TextView) ViewBindings.findChildViewById(ownerId, id);
            if (tvTitleShare == null) {
                break missingId;
            }

            // ownerId must be the FrameLayout root; a different root type throws
            // ClassCastException here.
            return new ShareQrcodeDialogBinding((FrameLayout) ownerId, btnCancel, btnShareLink, btnShareQQ,
                    btnShareWechat, divider, tvTitleShare);
        }
        // Only reached after a break; the resource name makes the NullPointerException message
        // readable.
        String missingId = ownerId.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
