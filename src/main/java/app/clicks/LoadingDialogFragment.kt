package app.clicks

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.c0_2
import androidx.fragment.app.n_2
import com.weltevik.lighthouse.hd.R

class LoadingDialogFragment : n_2() {
    private var messageView: TextView? = null

    var message: String? = null

    init {
        // Runs in the constructor, so every instance starts with this style.
        u0(false)
        v0(0, R.style.Dialog_Loading)
    }

    public override fun S(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = FrameLayout(this.k0())
        val backgroundView = LinearLayout(root.context)
        backgroundView.gravity = 17
        val dp = backgroundView.resources.getDimensionPixelSize(R.dimen.px_24)
        backgroundView.setPadding(dp, dp, dp, dp)
        val drawable = GradientDrawable()
        // Black at alpha 128 of 255, about 50% opacity.
        drawable.setColor(Color.argb(128, 0, 0, 0))
        drawable.cornerRadius = backgroundView.resources.getDimension(R.dimen.px_20)
        backgroundView.background = drawable
        backgroundView.showDividers = 2
        // The divider is transparent and px_24 wide, so it only adds space between the spinner and
        // the text.
        val divider = ShapeDrawable(RectShape())
        divider.paint.color = 0
        divider.intrinsicWidth = backgroundView.resources.getDimensionPixelSize(R.dimen.px_24)
        backgroundView.dividerDrawable = divider
        val loadingView = ProgressBar(backgroundView.context)
        loadingView.isIndeterminate = true
        loadingView.indeterminateDrawable = w0.a_2.c_2.b(
            loadingView.context,
            R.drawable.loading_progress_rotate
        )
        backgroundView.addView(
            loadingView,
            backgroundView.resources.getDimensionPixelSize(R.dimen.px_48),
            backgroundView.resources.getDimensionPixelSize(R.dimen.px_48)
        )
        val messageView = TextView(backgroundView.context)
        messageView.setTextSize(2, 14.0f)
        messageView.setTextColor(-1)
        // Keeps long messages on one line inside the fixed px_600 by px_160 box.
        messageView.isSingleLine = true
        // message is read only here. Setting it after the view exists leaves the shown text
        // unchanged.
        messageView.text = this.message
        this.messageView = messageView
        backgroundView.addView(messageView, -2, -2)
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

    public override fun U() {
        // Clears the message too, so the next view built shows empty text unless message is set
        // again.
        this.messageView = null
        this.message = null
        super.U()
    }

    public override fun s0(savedInstanceState: Bundle?): Dialog {
        val dialog = super.s0(savedInstanceState)
        // The dialog can't be closed by back or by touching outside; it must be dismissed in code.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun w0(manager: c0_2, tag: String?) {
        // Shows only when G(tag) returns null and M() is false. Otherwise the call does nothing.
        if (manager.G(tag) == null) {
            if (!M()) {
                super.w0(manager, tag)
            }
        }
    }
}
