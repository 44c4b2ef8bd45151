/*
 * Makes a text range clickable: a tap runs the given lambda, and the text is drawn in a color
 * resource without underline.
 */
package span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.AppContext

/**
 * A clickable span drawn in the given color resource, without underline.
 */
class ColorClickableSpan(@ColorRes private val color: Int, private val click: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = click()

    override fun updateDrawState(ds: TextPaint) {
        // Resolved through the application context on each draw, so no view context is needed.
        ds.color = ContextCompat.getColor(AppContext.get(), color)
        ds.isUnderlineText = false
    }
}
