/*
 * Draws a popup bubble with a small triangular pointer at its top-left, made of two filled parts:
 * a colored left section up to bodyStart and a white right section. The pointer size and bodyStart
 * come from styled attributes with dimension-resource defaults. Both paths are rebuilt in every
 * onDraw from the current width and height, so they follow any size change.
 */
package com.pelvidex.lighthouse.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.weltevik.lighthouse.hd.R
import app.di2.StyleableIds

class HomePopupView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {

    private val colorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val whitePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bubblePath = Path()
    private val arrowPath = Path()
    private var cornerRadius = resources.getDimension(R.dimen.px_20)
    private var arrowWidth = 0f
    private var arrowHeight = 0f
    private var bodyStart = 0f

    init {
        context.obtainStyledAttributes(attrs, StyleableIds.homePopupView).apply {
            arrowWidth = getDimension(
                2,
                resources.getDimension(R.dimen.px_50)
            )
            arrowHeight = getDimension(
                1,
                resources.getDimension(R.dimen.px_30)
            )
            bodyStart = getDimension(
                0,
                resources.getDimension(R.dimen.px_220)
            )
            recycle()
        }
        colorPaint.color =  resources.getColor(R.color.BF5,context.theme)
        colorPaint.style = Paint.Style.FILL

        whitePaint.color = Color.WHITE
        whitePaint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        bubblePath.reset()

        // Colored path: the pointer rises from (0, arrowHeight) to its apex at (arrowWidth + 1) /
        // 2 and falls back, then the top edge runs to bodyStart. Example: arrowWidth 50 and
        // arrowHeight 30 put the apex at (25.5, 0).
        bubblePath.moveTo(0f, arrowHeight)
        bubblePath.lineTo((arrowWidth + 1) / 2, 0f)
        bubblePath.lineTo(arrowWidth, arrowHeight)
        bubblePath.lineTo(bodyStart, arrowHeight)

        bubblePath.lineTo(bodyStart, height.toFloat())
        bubblePath.lineTo(cornerRadius, height.toFloat())
        // Rounds only the bottom-left corner, sweeping 90 degrees from the bottom (90°) to the
        // left side (180°); the top-left stays square where the pointer begins.
        bubblePath.arcTo(
            0f, height - cornerRadius * 2,
            cornerRadius * 2, height.toFloat(),
            90f, 90f, false
        )
        bubblePath.lineTo(0f, arrowHeight)
        bubblePath.close()

        canvas.drawPath(bubblePath, colorPaint)

        arrowPath.reset()
        // White path starts on the same vertical line at bodyStart, so the two parts meet edge to
        // edge. Its top arc is placed below arrowHeight, so the right-hand corners round the body
        // and not the pointer row.
        arrowPath.moveTo(bodyStart, arrowHeight)
        arrowPath.lineTo(width - cornerRadius, arrowHeight)
        arrowPath.arcTo(
            width - cornerRadius * 2, arrowHeight,
            width.toFloat(), cornerRadius * 2 + arrowHeight,
            270f, 90f, false
        )
        arrowPath.lineTo(width.toFloat(), height - cornerRadius)
        arrowPath.arcTo(
            width - cornerRadius * 2, height - cornerRadius * 2,
            width.toFloat(), height.toFloat(),
            0f, 90f, false
        )
        arrowPath.lineTo(bodyStart, height.toFloat())
        arrowPath.lineTo(bodyStart, arrowHeight)
        arrowPath.close()

        canvas.drawPath(arrowPath, whitePaint)
    }
}
