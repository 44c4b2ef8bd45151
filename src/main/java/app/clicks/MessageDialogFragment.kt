/*
 * Builds a message dialog entirely in code from public fields, which must be set before the view
 * is created because they are read only once in onCreateView. The layout is a fixed-size white
 * card centred in a FrameLayout, holding a vertical column with an optional header, a scrolling
 * message and zero, one or two buttons. Header, message and buttons each depend on whether their
 * field is null or blank. The negative button's click goes through ActionClickListener2 kind 0,
 * which reads dismissOnNegative and negativeListener back from this fragment, and the positive
 * button gets a ViewClickListener built with the same arguments.
 */
package app.clicks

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
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.fragment.app.DialogFragment
import app.AppContext
import com.weltevik.lighthouse.hd.R
import ui.widget.MaxHeightScrollView

class MessageDialogFragment : DialogFragment() {
    /**
     * When set, this view replaces the title header and the title is ignored.
     */
    var customView: View? = null
    var title: CharSequence? = null
    var message: CharSequence? = null
    /**
     * Applied to the message TextView only.
     */
    var messageGravity = Gravity.CENTER
    var positiveText: CharSequence? = null
    /**
     * Holds a color resource id, not a color value; null falls back to R.color.B55.
     */
    @ColorRes
    var positiveTextColor: Int? = null
    var positiveListener: View.OnClickListener? = null
    var dismissOnPositive = false
    var negativeText: CharSequence? = null
    @ColorRes
    var negativeTextColor: Int? = null
    var negativeListener: View.OnClickListener? = null
    var dismissOnNegative = false
    /**
     * Exposed as a plain Java field and copied onto the dialog in onCreateDialog, so it must be
     * set before the dialog is created.
     */
    @JvmField var cancelable = false

    init {
        setStyle(
            STYLE_NORMAL,
            R.style.BasicDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FrameLayout(requireContext()).apply {
            CardView(
                context
            ).apply {
                cardElevation = 0F
                setCardBackgroundColor(Color.WHITE)
                radius = resources.getDimension(R.dimen.px_20)
                LinearLayout(
                    context
                ).apply {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER_HORIZONTAL
                    (customView ?: if (!title.isNullOrBlank()) {
                        TextView(requireContext()).apply {
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                resources.getDimension(R.dimen.text_px_42)
                            )
                            setTextColor(
                                getColor(
                                    requireContext(),
                                    R.color.B20
                                )
                            )
                            paint.isFakeBoldText = true
                            text = title
                            layoutParams = ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        }
                    } else {
                        null
                    })?.also { messageView ->
                        addView(
                            messageView,
                            (messageView.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
                                context.resources.getDimensionPixelSize(R.dimen.px_60).apply {
                                    it.setMargins(this, this, this, 0)
                                }
                            } ?: messageView.layoutParams ?: LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                    // The scroll view gets zero height and weight 1, so it takes whatever card
                    // height the header and buttons leave over; a long message scrolls rather than
                    // pushing the buttons out of the card.
                    MaxHeightScrollView(
                        context,
                        null,
                        2
                    ).apply {
                        TextView(requireContext()).apply {
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                resources.getDimension(R.dimen.text_px_30)
                            )
                            setTextColor(
                                getColor(
                                    requireContext(),
                                    R.color.B20
                                )
                            )
                            text = message
                            gravity = messageGravity
                            // LinkMovementMethod makes clickable spans in the message respond to
                            // taps.
                            movementMethod = LinkMovementMethod.getInstance()
                            addView(this)
                        }
                    }.also { scrollView ->
                        addView(
                            scrollView,
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                0,
                                1F
                            ).apply {
                                context.resources.getDimensionPixelSize(R.dimen.px_44).apply {
                                    setMargins(this, this, this, this)
                                }
                            }
                        )
                    }
                    when {
                        // Both labels present gives one row with two equal-width buttons, negative
                        // on the left, split by a divider.
                        !negativeText.isNullOrBlank() && !positiveText.isNullOrBlank() -> {
                            LinearLayout(
                                context
                            ).apply {
                                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                                // The divider is a plain ShapeDrawable px_2 wide, tinted with
                                // R.color.BF5.
                                dividerDrawable = ShapeDrawable().apply {
                                    intrinsicWidth = resources.getDimensionPixelSize(R.dimen.px_2)
                                    paint.color = getColor(requireContext(), R.color.BF5)
                                }
                                addView(
                                    createNegativeButton(),
                                    LinearLayout.LayoutParams(
                                        0,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        1F
                                    )
                                )
                                addView(
                                    createPositiveButton(),
                                    LinearLayout.LayoutParams(
                                        0,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        1F
                                    )
                                )
                            }.also {
                                addView(
                                    it,
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            }
                        }
                        !negativeText.isNullOrBlank() -> {
                            addView(
                                createNegativeButton(),
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            if (!positiveText.isNullOrBlank()) {
                                addView(
                                    createPositiveButton(),
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                            }
                        }
                        // Only a positive label gives a single full-width button; with neither
                        // label no button row is added.
                        !positiveText.isNullOrBlank() -> {
                            addView(
                                createPositiveButton(),
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        }
                    }
                }.also {
                    // The column fills the card, so the card's size in the FrameLayout limits the
                    // whole dialog.
                    addView(
                        it,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }.also { cardView ->
                val screenHeight = AppContext.get().resources.displayMetrics.heightPixels
                val cardWidth = (screenHeight * 0.6).toInt() // 调整宽度为屏幕高度的60%
                val cardHeight = (screenHeight * 0.4).toInt() // 设置高度为屏幕高度的40%
                // Both sides come from the screen height, read through AppContext: with
                // heightPixels of 2000 the card is 1200 by 800 pixels, and it is centred.
                addView(
                    cardView,
                    FrameLayout.LayoutParams(
                        cardWidth,
                        cardHeight,
                        Gravity.CENTER
                    )
                )
            }
        }
    }

    /**
     * The dialog's cancel behaviour is set once here from the cancelable field.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            isCancelable = cancelable
            // Touching outside never closes the dialog, whatever cancelable is.
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Each call makes a new button; the label, text color and listener are read from the fields at
     * the time of the call.
     */
    fun createNegativeButton(): TextView {
        return TextView(requireContext()).apply {
            context.resources.getDimensionPixelSize(R.dimen.px_28).apply {
                setPadding(0, this, 0, this)
            }
            text = negativeText
            setTextColor(
                getColor(requireContext(), negativeTextColor ?: R.color.B55)
            )
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_px_32)
            )
            background = getDrawable(
                requireContext(),
                R.drawable.selector_liner_button
            )
            gravity = Gravity.CENTER
            // Kind 0 makes the click dismiss the dialog when dismissOnNegative is true and then
            // pass this button to negativeListener.
            setOnClickListener(ActionClickListener2(this@MessageDialogFragment, this, 0))
        }
    }

    /**
     * Styled the same as the negative button, with its own label and color fields.
     */
    fun createPositiveButton(): TextView {
        return TextView(requireContext()).apply {
            context.resources.getDimensionPixelSize(R.dimen.px_28).apply {
                setPadding(0, this, 0, this)
            }
            text = positiveText
            setTextColor(
                getColor(requireContext(), positiveTextColor ?: R.color.B55)
            )
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_px_32)
            )
            background = getDrawable(
                requireContext(),
                R.drawable.selector_liner_button
            )
            gravity = Gravity.CENTER
            setOnClickListener(ViewClickListener(this@MessageDialogFragment, this, 0))
        }
    }
}
