/*
 * Builds an action sheet anchored to the bottom of the screen: an optional rounded card of stacked
 * text items separated by dividers, and below it a separate rounded card with a Cancel item. Items
 * are described through Builder, which stores each item's string resource, optional text size,
 * color, click listener and dismiss flag in maps under one shared random key. build copies these
 * maps into a new fragment, and onCreateView walks the contents keys in insertion order, looking
 * up each item's extras by the same key. Touching outside the dialog does not close it.
 */
package app.clicks

import android.app.Dialog
import android.os.Bundle
import android.util.AttributeSet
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
import java.util.UUID

class BottomDialogFragment : DialogFragment() {
    /**
     * All five maps share the keys made in Builder.addItem; only contents holds every key, and the
     * others hold a key only when that item set the matching option.
     */
    private val listeners: MutableMap<String, View.OnClickListener> = HashMap()
    /**
     * LinkedHashMap so the items appear in the same order they were added to the Builder.
     */
    private val contents: MutableMap<String, Int> = LinkedHashMap()
    private val textSizes: MutableMap<String, Float> = HashMap()
    private val textColors: MutableMap<String, Int> = HashMap()
    private val dismisses: MutableMap<String, Boolean> = HashMap()

    init {
        setStyle(0, R.style.Dialog_Bottom)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView = FrameLayout(requireContext())
        val linearLayout = LinearLayout(contentView.context)
        linearLayout.orientation = LinearLayout.VERTICAL
        // With no items the content card is skipped entirely and only the Cancel card is shown.
        if (!contents.isEmpty()) {
            val contentCardView = CardView(requireContext(), null as AttributeSet?)
            // A transparent, flat card whose rounded corners of radius px_20 frame the item list;
            // each item draws its own background.
            contentCardView.cardElevation = 0.0f
            contentCardView.setCardBackgroundColor(0)
            contentCardView.radius = contentCardView.resources.getDimension(R.dimen.px_20)
            contentCardView.layoutParams = LinearLayout.LayoutParams(-1, -2)
            val contentLayout = LinearLayout(context)
            contentLayout.orientation = LinearLayout.VERTICAL
            val divider = ContextCompat.getDrawable(
                contentLayout.context,
                R.drawable.divider_vertical
            )
            contentLayout.dividerDrawable = divider
            // 2 is SHOW_DIVIDER_MIDDLE, so divider_vertical is drawn between items but not above
            // the first or below the last.
            contentLayout.showDividers = 2
            contentLayout.layoutParams = LinearLayout.LayoutParams(-1, -2)
            contentCardView.addView(contentLayout)
            val keyIterator: Iterator<*> = contents.keys.iterator()
            while (keyIterator.hasNext()) {
                val key = keyIterator.next() as String
                // The card's single child is the contentLayout added above, so every item lands in
                // that list.
                val cardView = contentCardView.getChildAt(0)
                val layout = cardView as LinearLayout
                val textView = TextView(context)
                textView.gravity = Gravity.CENTER
                val clickPadding = textView.resources.getDimensionPixelSize(R.dimen.px_30)
                textView.setPadding(0, clickPadding, 0, clickPadding)
                // A size given to the Builder is applied as raw pixels; without one, the
                // text_px_30 dimension is used.
                if (textSizes[key] != null) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizes[key] as Float)
                } else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.resources.getDimension(R.dimen.text_px_30))
                }
                val colorContext = textView.context
                // textColors holds a color resource id rather than a color value, since it is
                // resolved through ContextCompat.getColor; B20 is the fallback.
                val color = textColors[key] ?: R.color.B20
                textView.setTextColor(ContextCompat.getColor(colorContext, color))
                textView.background =
                    ContextCompat.getDrawable(textView.context, R.drawable.selector_liner_button)
                val content = contents[key]
                textView.text = if (content != null) textView.context.getString(content) else null
                // Items added without a listener get no click handler, so tapping them neither
                // runs code nor closes the dialog.
                if (listeners.containsKey(key)) {
                    val listener = listeners[key]
                    // The dismiss flag falls back to true, matching what Builder stores when
                    // dismissEnabled is null.
                    val dismiss: Boolean = dismisses[key] ?: true
                    textView.setOnClickListener(ChainedClickListener(listener, dismiss, this))
                }
                textView.layoutParams = LinearLayout.LayoutParams(-1, -2)
                layout.addView(textView)
            }
            linearLayout.addView(contentCardView)
        }
        // The Cancel card is built even when there are no items; its px_20 top margin separates it
        // from the item card.
        val cancelCardView = CardView(contentView.context, null as AttributeSet?)
        cancelCardView.cardElevation = 0.0f
        cancelCardView.setCardBackgroundColor(0)
        cancelCardView.radius = cancelCardView.resources.getDimension(R.dimen.px_20)
        val cardLayoutParams = LinearLayout.LayoutParams(-1, -2).apply {
            topMargin = cancelCardView.resources.getDimensionPixelSize(R.dimen.px_20)
        }
        cancelCardView.layoutParams = cardLayoutParams
        val cancelTextView = TextView(context)
        cancelTextView.gravity = Gravity.CENTER
        val clickPadding: Int = cancelTextView.resources.getDimensionPixelSize(R.dimen.px_30)
        cancelTextView.setPadding(0, clickPadding, 0, clickPadding)
        cancelTextView.text = getString(R.string.cancel)
        cancelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, cancelTextView.resources.getDimension(R.dimen.px_30))
        cancelTextView.background =
            ContextCompat.getDrawable(cancelTextView.context, R.drawable.selector_liner_button)
        cancelTextView.setTextColor(ContextCompat.getColor(cancelTextView.context, R.color.B55))
        cancelTextView.layoutParams = LinearLayout.LayoutParams(-1, -2)
        cancelTextView.setOnClickListener(ActionClickListener(this, 0))
        cancelCardView.addView(cancelTextView)
        linearLayout.addView(cancelCardView)
        // Gravity 80 is BOTTOM: the column spans the width minus px_30 on each side and sits px_44
        // above the bottom edge of the full-size frame.
        val linearLayoutParams = FrameLayout.LayoutParams(-1, -2, 80).apply {
            bottomMargin = contentView.resources.getDimensionPixelSize(R.dimen.px_44)
            marginStart = contentView.resources.getDimensionPixelSize(R.dimen.px_30)
            marginEnd = contentView.resources.getDimensionPixelSize(R.dimen.px_30)
        }
        contentView.addView(linearLayout, linearLayoutParams)
        return contentView
    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Only outside touches are blocked; the fragment stays cancelable, so the back button can
        // still close the dialog.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Collects item definitions before the fragment exists; each addItem call adds one item and
     * returns the same Builder for chaining.
     */
    class Builder {
        private val contents: MutableMap<String, Int> = LinkedHashMap()
        private val textSizes: MutableMap<String, Float> = HashMap()
        private val textColors: MutableMap<String, Int> = HashMap()
        private val dismisses: MutableMap<String, Boolean> = HashMap()
        private val listeners: MutableMap<String, View.OnClickListener> = HashMap()

        /**
         * content is a string resource id and textColor a color resource id, as onCreateView
         * resolves both through resources; textSize is in pixels.
         */
        fun addItem(
            content: Int,
            textSize: Float? = null,
            textColor: Int? = null,
            dismissEnabled: Boolean? = null,
            listener: View.OnClickListener? = null
        ): Builder {
            // Each item is keyed by a random id; contents keeps the insertion order
            val key: String = UUID.randomUUID().toString()
            contents.put(key, content)
            if (textSize != null) {
                textSizes.put(key, textSize)
            }
            if (textColor != null) {
                textColors.put(key, textColor)
            }
            // dismissEnabled is stored, defaulting to true, only when a listener is given; without
            // a listener it is ignored.
            if (listener != null) {
                listeners.put(key, listener)
                dismisses.put(key, dismissEnabled ?: true)
            }
            return this
        }

        /**
         * Copies the entries rather than sharing the maps, so items added to the Builder after
         * build do not change the returned fragment.
         */
        fun build(): BottomDialogFragment {
            val fragment: BottomDialogFragment = BottomDialogFragment()
            fragment.contents.putAll(this.contents)
            fragment.textSizes.putAll(this.textSizes)
            fragment.textColors.putAll(this.textColors)
            fragment.dismisses.putAll(this.dismisses)
            fragment.listeners.putAll(this.listeners)
            return fragment
        }
    }
}
