/*
 * Reads the stroke width, colour and dash pattern from the layout's attributes once, in init;
 * onDraw only strokes with that paint.
 */
package com.pelvidex.lighthouse.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.weltevik.lighthouse.hd.R

/**
 * A dashed horizontal line across the view's width, centred vertically.
 */
class DashView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.DashView).apply {
            // Fallbacks are raw pixels, not dp: a missing width gives a 2px stroke, with 8px
            // dashes and 6px gaps.
            paint.strokeWidth = getDimension(R.styleable.DashView_android_width, 2f)
            paint.color = getColor(R.styleable.DashView_dashColor, 0xFFCCCCCC.toInt())
            paint.pathEffect = DashPathEffect(floatArrayOf(getDimension(R.styleable.DashView_android_dashWidth, 8f), getDimension(R.styleable.DashView_android_dashGap, 6f)), 0f)
            // Returns the typed array to the system; it must come after the last attribute read.
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, paint)
    }
}
