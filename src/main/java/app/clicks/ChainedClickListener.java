package app.clicks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps an optional click listener and can dismiss the dialog after it has run.
 */
public final class ChainedClickListener implements View.OnClickListener {
    public final BottomDialogFragment fragment;
    public final View.OnClickListener delegate;
    public final boolean dismissOnClick;

    public ChainedClickListener(View.OnClickListener delegate, boolean dismissOnClick, BottomDialogFragment fragment) {
        this.fragment = fragment;
        this.delegate = delegate;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public final void onClick(View v) {
        View.OnClickListener onClickListener = this.delegate;
        boolean dismiss = this.dismissOnClick;
        BottomDialogFragment dialog = this.fragment;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // A null delegate is skipped; the dismiss call below depends only on dismissOnClick.
        if (onClickListener != null) {
            onClickListener.onClick(v);
        }

        // Runs after the delegate, so the delegate always acts before this call.
        if (dismiss) {
            dialog.dismiss();
        }

    }
}
