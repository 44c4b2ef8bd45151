/*
 * Builds a centered vertical error screen in code with three children added in order: a
 * single-line title with an image above it, an HTML-formatted description, and a fixed-size retry
 * button. setRetry finds the button by child index 2, so that order must stay the same. setRetry
 * wraps the given Runnable in a DispatchingClickListener with action 0, which just runs it. Until
 * setRetry is called, tapping retry does nothing.
 */
package app.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.weltevik.lighthouse.hd.R

class NetworkErrorView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attributeSet) {
    init {
        // Padding is only horizontal, and turning clipToPadding off lets children draw into that
        // padding.
        val rim = resources.getDimension(R.dimen.px_48).toInt()
        setPaddingRelative(rim, 0, rim, 0)
        clipToPadding = false
        orientation = VERTICAL
        gravity = Gravity.CENTER
        with(TextView(context)) {
            isSingleLine = true
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_px_30)
            )
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(context, R.color.B20))
            text = context.getString(R.string.network_interrupt)
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                R.drawable.bg_error_network, 0, 0
            )
            compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.px_20)
            addView(this)
        }
        with(TextView(context)) {
            setPadding(0, resources.getDimensionPixelSize(R.dimen.px_80), 0, 0)
            // A multiplier of 0.6 packs the lines tighter than the font's default spacing.
            setLineSpacing(0f, 0.6f)
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.text_px_24)
            )
            setTextColor(ContextCompat.getColor(context, R.color.B55))
            // Flag 0 is the legacy HTML mode, so the string resource may carry simple tags that
            // become formatting.
            text = HtmlCompat.fromHtml(context.getString(R.string.network_error_desc), 0)
            addView(this)
        }
        with(TextView(context)) {
            val pw = resources.getDimensionPixelSize(R.dimen.px_400)
            val ph = resources.getDimensionPixelSize(R.dimen.px_96)
            // The params are set before addView, so LinearLayout keeps this fixed px_400 by px_96
            // size.
            layoutParams = LinearLayout.LayoutParams(pw, ph)
            gravity = Gravity.CENTER
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_px_30))
            text = context.getString(R.string.retry)
            setTextColor(ContextCompat.getColor(context, R.color.B55))
            background = ContextCompat.getDrawable(context, R.drawable.stroke_radius_25dp)
            addView(this)
        }
    }

    fun setRetry(runnable: Runnable) {
        // A view holds only one click listener, so calling this again replaces the earlier
        // Runnable.
        getChildAt(2).setOnClickListener(DispatchingClickListener(runnable, 0))
    }
}
