/*
 * Shows a non-cancelable loading overlay: a rounded, translucent black box centered in the window,
 * holding an indeterminate spinner and a single line of white text. The caller sets message before
 * the view is built; onCreateView copies it into the text view and keeps that view in messageView,
 * and onDestroyView clears both. The constructor, onCreateDialog and show together stop the dialog
 * from being closed by back press or outside touch and from being shown twice under the same tag.
 */
package app.clicks

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.weltevik.lighthouse.hd.R

class LoadingDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    var messageView: TextView? = null

    /**
     * Read only once, when the view is created, so changing it later does not update a shown
     * dialog; onDestroyView resets it to null, so it must be set again before each show.
     */
    var message: String? = null

    init {
        isCancelable = false
        setStyle(0, R.style.Dialog_Loading)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = FrameLayout(this.requireContext())
        val backgroundView = LinearLayout(root.context)
        backgroundView.gravity = Gravity.CENTER
        val dp = backgroundView.resources.getDimensionPixelSize(R.dimen.px_24)
        backgroundView.setPadding(dp, dp, dp, dp)
        val drawable = GradientDrawable()
        drawable.setColor(Color.argb(128, 0, 0, 0))
        drawable.cornerRadius = backgroundView.resources.getDimension(R.dimen.px_20)
        backgroundView.background = drawable
        // 2 is SHOW_DIVIDER_MIDDLE; with the transparent divider below, this puts a px_24 wide gap
        // between spinner and text in the default horizontal row.
        backgroundView.showDividers = 2
        val divider = ShapeDrawable(RectShape())
        divider.paint.color = 0
        divider.intrinsicWidth = backgroundView.resources.getDimensionPixelSize(R.dimen.px_24)
        backgroundView.dividerDrawable = divider
        val loadingView = ProgressBar(backgroundView.context)
        loadingView.isIndeterminate = true
        loadingView.indeterminateDrawable = ContextCompat.getDrawable(
            loadingView.context,
            R.drawable.loading_progress_rotate
        )
        backgroundView.addView(
            loadingView,
            backgroundView.resources.getDimensionPixelSize(R.dimen.px_48),
            backgroundView.resources.getDimensionPixelSize(R.dimen.px_48)
        )
        val messageView = TextView(backgroundView.context)
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
        messageView.setTextColor(Color.WHITE)
        messageView.isSingleLine = true
        messageView.text = this.message
        this.messageView = messageView
        backgroundView.addView(messageView, -2, -2)
        // 17 is Gravity.CENTER, so the box has a fixed px_600 by px_160 size and is centered in
        // the full-window frame.
        root.addView(
            backgroundView,
            FrameLayout.LayoutParams(
                root.resources.getDimensionPixelSize(R.dimen.px_600),
                root.resources.getDimensionPixelSize(R.dimen.px_160),
                17
            )
        )
        return root
    }

    public override fun onDestroyView() {
        this.messageView = null
        this.message = null
        super.onDestroyView()
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Shows only when findFragmentByTag(tag) returns null and it is neither added nor being added (a show still
        // pending in the manager). Otherwise the call does nothing.
        if (manager.findFragmentByTag(tag) == null) {
            if (!isAdded && fragmentManager == null) {
                super.show(manager, tag)
            }
        }
    }
}
