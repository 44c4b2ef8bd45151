/*
 * Draws a row of page indicators where the current page is a wider rounded bar and every other
 * page is a circle. Sizes and colors come from styled attributes, with size defaults derived from
 * one dimension resource. Callers move the highlight through the static updatePosition, which
 * redraws only when the position actually changes. onMeasure and onDraw both read count, the
 * radius, the spacing and the bar length.
 */
package com.pelvidex.lighthouse.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.weltevik.lighthouse.hd.R
import app.di2.StyleableIds

class IndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Number of indicators; onMeasure and onDraw both read it.
     */
    var count: Int = 4
    private var dotRadius: Int = 0
    private var dotSpacing: Int = 0
    private var activeLength: Int = 0
    private var inactiveColor: Int = 0
    private var activeColor: Int = 0
    private var currentPosition = 0

    init {
        context.obtainStyledAttributes(attrs, StyleableIds.indicatorView).apply {
            val defaultRadius = resources.getDimensionPixelSize(R.dimen.px_8)
            dotRadius = getDimensionPixelSize(
                1,
                defaultRadius
            )
            dotSpacing = getDimensionPixelSize(
                3,
                defaultRadius * 2
            )
            activeLength = getDimensionPixelSize(
                4,
                defaultRadius * 4
            )
            inactiveColor = getColor(
                0,
                ContextCompat.getColor(context,R.color.main_color_translucence)
            )
            activeColor = getColor(
                2,
                ContextCompat.getColor(context,R.color.main_color)
            )
            recycle()
        }
        activePaint.color = activeColor
        activePaint.style = Paint.Style.FILL
        inactivePaint.color = inactiveColor
        inactivePaint.style = Paint.Style.FILL
    }

    /**
     * Repeat positions skip the redraw. A position outside 0 until count matches no index, so
     * every indicator is drawn as a circle.
     */
    private fun setCurrentPosition(position: Int) {
        if (currentPosition != position) {
            currentPosition = position
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        // cx is the left edge of the next indicator: a bar advances it by activeLength +
        // dotSpacing and a circle by 2 * dotRadius + dotSpacing.
        var cx = 0
        for (i in 0 until count) {
            if (i == currentPosition) {
                canvas.drawRoundRect(
                    cx.toFloat(), 0f, (cx + activeLength).toFloat(), height.toFloat(),
                    dotRadius.toFloat(), dotRadius.toFloat(), activePaint
                )
                cx += activeLength + dotSpacing
            } else {
                canvas.drawCircle(
                    (cx + dotRadius).toFloat(), (height / 2).toFloat(),
                    dotRadius.toFloat(), inactivePaint
                )
                cx += dotRadius * 2 + dotSpacing
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width assumes exactly one bar and no trailing spacing: count 4, radius 8, spacing 16 and
        // bar 32 give 3 * (16 + 16) + 32 = 128 px. Both measure specs are ignored.
        val width = (count - 1) * (dotRadius * 2 + dotSpacing) + activeLength
        val height = dotRadius * 2
        setMeasuredDimension(width, height)
    }

    companion object {
        @JvmStatic
        fun updatePosition(view: IndicatorView, position: Int) {
            view.setCurrentPosition(position)
        }
    }
}
