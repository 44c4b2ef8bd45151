/*
 * A NestedScrollView that grows with its content up to maxHeight pixels and scrolls beyond it; a
 * maxHeight of 0 or less leaves the parent's height limit unchanged.
 */
package ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import app.di2.StyleableIds

class MaxHeightScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    NestedScrollView(context, attrs) {
    var maxHeight = 0
        get
        set

    init {
        val array = context.obtainStyledAttributes(attrs, StyleableIds.MaxHeightScrollView)
        // Reads the first attribute of the styleable array as pixels; when absent it stays 0,
        // which onMeasure treats as no limit.
        maxHeight = array.getDimensionPixelSize(0, 0)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // When a maximum height is set, measure the height as AT_MOST that value
        super.onMeasure(
            widthMeasureSpec,
            (if (maxHeight > 0)
                View.MeasureSpec.makeMeasureSpec(maxHeight, 0x80000000.toInt())
            else
                heightMeasureSpec)
        )
    }
}
