/*
 * Builds a simple alert dialog entirely in code: Builder collects a title or custom header view, a
 * message, up to two buttons and the cancel flag, and build() copies them into a new fragment's
 * fields. onCreateView then puts together a centered white card with the header, the message block
 * and a button area whose layout depends on how many buttons have text. Button clicks read the
 * public dismiss flags and listeners at click time, so these can still be changed after build().
 * onCreateDialog applies the cancel flag and turns off closing by an outside touch.
 */
package app.clicks

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.weltevik.lighthouse.hd.R

import app.AppContext
import ui.widget.MaxHeightScrollView
import util.px

/**
 * Instances come from Builder; every setting lives in plain fields, not in the arguments bundle, so
 * one that the system restores has none and closes.
 */
@SuppressLint("ValidFragment")
class CommonDialogFragment : DialogFragment() {

    private var title: CharSequence? = null
    private var customView: View? = null
    private var message: CharSequence? = null
    /**
     * Builder.gravity is copied here and applied to the message TextView; it is CENTER unless the
     * caller changes it.
     */
    private var messageGravity: Int = Gravity.CENTER
    private var rightButtonText: CharSequence? = null
    /**
     * This is a color resource id, not an ARGB value, because it goes through
     * ContextCompat.getColor; null falls back to R.color.B55.
     */
    private var rightButtonColor: Int? = null
    /**
     * Public so callers can change the right button's dismiss behaviour and handler after build();
     * the click lambda reads them only when a click happens.
     */
    @JvmField var rightDismiss: Boolean = false
    @JvmField var rightListener: View.OnClickListener? = null
    private var leftButtonText: CharSequence? = null
    private var leftButtonColor: Int? = null
    @JvmField var leftDismiss: Boolean = false
    @JvmField var leftListener: View.OnClickListener? = null
    /**
     * Applied in onCreateDialog; the default false means a back press does not close the dialog.
     */
    private var cancelable: Boolean = false

    init {
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme resource changes the window.
        setStyle(0, R.style.BasicDialog)
    }

    /**
     * Both buttons share padding, text size and background, and differ only in text, color,
     * dismiss flag and listener.
     */
    private fun createLeftButton(): TextView {
        return TextView(context).apply {
            setPadding(0, resources.getDimensionPixelSize(R.dimen.px_30), 0, resources.getDimensionPixelSize(R.dimen.px_30))
            text = leftButtonText
            setTextColor(ContextCompat.getColor(context, leftButtonColor ?: R.color.B55))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_px_36))
            setBackground(ContextCompat.getDrawable(context, R.drawable.selector_liner_button))
            gravity = Gravity.CENTER
            // The dialog is dismissed before the listener runs; the state-loss variant avoids an
            // exception when the click arrives after the host has saved its state.
            setOnClickListener {
                if (leftDismiss) dismissAllowingStateLoss()
                leftListener?.onClick(it)
            }
        }
    }

    private fun createRightButton(): TextView {
        return TextView(context).apply {
            setPadding(0, resources.getDimensionPixelSize(R.dimen.px_30), 0, resources.getDimensionPixelSize(R.dimen.px_30))
            text = rightButtonText
            setTextColor(ContextCompat.getColor(context, rightButtonColor ?: R.color.B55))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_px_36))
            setBackground(ContextCompat.getDrawable(context, R.drawable.selector_liner_button))
            gravity = Gravity.CENTER
            setOnClickListener {
                if (rightDismiss) dismissAllowingStateLoss()
                rightListener?.onClick(it)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val frameLayout = FrameLayout(requireContext())
        val cardView = CardView(frameLayout.context, null).apply {
            cardElevation = 0F
            setCardBackgroundColor(Color.WHITE)
            radius = resources.getDimension(R.dimen.px_20)
        }
        val verticalLayout = LinearLayout(frameLayout.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // customView takes priority over title, and a null or blank title with no custom view
        // gives no header. Only the generated TextView gets new MarginLayoutParams; a custom view
        // keeps whatever params it already had.
        val titleView = customView ?: if (title.isNullOrBlank()) null else TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_px_36))
            setTextColor(ContextCompat.getColor(context, R.color.B20))
            paint.isFakeBoldText = true
            text = title
        }.apply { layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
        if (titleView != null) {
            // If the params are margin params, they get a px_60 margin on the left, top and right,
            // with none below because the message margin follows. Other params are used unchanged,
            // and a view with no params gets WRAP_CONTENT with no margins.
            verticalLayout.addView(
                titleView,
                (titleView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    verticalLayout.context.resources.getDimensionPixelSize(R.dimen.px_60).let { padding ->
                        setMargins(padding, padding, padding, 0)
                    }
                } ?: titleView.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
        }
        // The message block is added even when message is null or empty.
        MaxHeightScrollView(verticalLayout.context).apply {
            TextView(this@CommonDialogFragment.context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_px_32))
                setTextColor(ContextCompat.getColor(context, R.color.B20))
                text = message
                gravity = messageGravity
                // Makes link spans in the message respond to taps.
                setMovementMethod(LinkMovementMethod.getInstance())
            }.let {
                addView(it)
            }
        }.let {
            verticalLayout.addView(
                it,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                    verticalLayout.context.resources.getDimensionPixelSize(R.dimen.px_32).let { padding ->
                        setMargins(padding, padding, padding, padding)
                    }
                }
            )
        }
        // With at most one labelled button, the buttons stack at full width under a 1.px line;
        // with both labelled, they sit side by side. If neither has text, only the line is added.
        if (leftButtonText.isNullOrBlank() || rightButtonText.isNullOrBlank()) {
            View(verticalLayout.context).apply {
                setBackgroundColor(ContextCompat.getColor(context, R.color.BF5))
            }.let {
                verticalLayout.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1.px))
            }
            if (!leftButtonText.isNullOrBlank()) {
                verticalLayout.addView(createLeftButton(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
            if (!rightButtonText.isNullOrBlank()) {
                verticalLayout.addView(createRightButton(), LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
        } else {
            LinearLayout(verticalLayout.context).apply {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                // SHOW_DIVIDER_MIDDLE draws this width-only shape between the two buttons,
                // stretched to the row's height.
                dividerDrawable = ShapeDrawable().apply {
                    intrinsicWidth = resources.getDimensionPixelSize(R.dimen.px_2)
                    paint.color = ContextCompat.getColor(context, R.color.BF5)
                }
                // Width 0 with weight 1 on each button splits the row evenly: if px_2 resolves to
                // 2 px, a 300 px row gives each button 149 px.
                addView(createLeftButton(), LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F))
                addView(createRightButton(), LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1F))
            }.let {
                verticalLayout.addView(it, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
        }
        cardView.addView(verticalLayout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // This is a quarter of the display width and is used as the card's width; on a 1080 px
        // wide screen the card is 270 px wide and centered.
        val margin: Int = AppContext.get().resources.displayMetrics.widthPixels / 4
        frameLayout.addView(cardView, FrameLayout.LayoutParams(margin, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return frameLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Sets the fragment's flag rather than the dialog's directly; outside touches stay
            // ignored even when cancelable is true.
            this@CommonDialogFragment.setCancelable(cancelable)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Title and buttons are set through setters, while customView, message, gravity and cancelable
     * are public fields assigned directly.
     */
    class Builder {

        private var title: CharSequence? = null
        @JvmField var customView: View? = null
        @JvmField var message: CharSequence? = null
        @JvmField var gravity: Int = Gravity.CENTER
        private var rightButtonText: CharSequence? = null
        private var rightButtonColor: Int? = null
        private var rightDismiss: Boolean = false
        private var rightListener: View.OnClickListener? = null
        private var leftButtonText: CharSequence? = null
        private var leftButtonColor: Int? = null
        private var leftDismiss: Boolean = false
        private var leftListener: View.OnClickListener? = null
        @JvmField var cancelable: Boolean = false

        fun setTitle(content: CharSequence) = apply { this.title = content }

        /**
         * color is a color resource id. dismiss defaults to true here although the stored flag
         * starts false; that gap only matters when the setter is never called, and then no button
         * is drawn.
         */
        fun setRightButton(
            text: CharSequence,
            color: Int? = null,
            dismiss: Boolean = true,
            listener: View.OnClickListener? = null
        ) = apply {
            this.rightButtonText = text
            this.rightDismiss = dismiss
            this.rightButtonColor = color
            this.rightListener = listener
        }

        fun setLeftButton(
            text: CharSequence,
            color: Int? = null,
            dismiss: Boolean = true,
            listener: View.OnClickListener? = null
        ) = apply {
            this.leftButtonText = text
            this.leftDismiss = dismiss
            this.leftButtonColor = color
            this.leftListener = listener
        }

        /**
         * Each call copies every setting into a new fragment, so one Builder can produce several
         * dialogs; customView and the listeners are passed by reference.
         */
        fun build() = CommonDialogFragment().also {
            it.title = title
            it.customView = customView
            it.message = message
            it.messageGravity = gravity
            it.rightButtonText = rightButtonText
            it.rightButtonColor = rightButtonColor
            it.rightDismiss = rightDismiss
            it.rightListener = rightListener
            it.leftButtonText = leftButtonText
            it.leftButtonColor = leftButtonColor
            it.leftDismiss = leftDismiss
            it.leftListener = leftListener
            it.cancelable = cancelable
        }
    }
}
