/*
 * Draws a centered square scanning frame: a thin outline, thick rounded corner marks and a
 * scan-line bitmap that slides down inside it. Colors and sizes come from styled attributes with
 * resource defaults. Each onDraw advances the line and posts the next frame 25 ms later, so the
 * animation runs as long as the view keeps drawing. scanOffset is the only state carried from
 * frame to frame.
 */
package com.pelvidex.lighthouse.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.weltevik.lighthouse.hd.R
import app.di2.StyleableIds

class ScanFrameView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val frameStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var frameColor = 0
    private var cornerStrokeWidth = 0f
    private var cornerLength = 0f
    private var frameSize = 0f
    /**
     * Null when the drawable cannot be loaded or converted; then only the static frame is drawn
     * and no further frame is scheduled.
     */
    private val scanBitmap: Bitmap?
    private var scanOffset = 0f
    private val scanMatrix = Matrix()

    init {
        scanBitmap = ContextCompat.getDrawable(context, R.drawable.ic_scan_line)?.toBitmap()
        context.obtainStyledAttributes(attrs, StyleableIds.scanFrameView).apply {
            frameColor = getColor(
                0,
                context.getColor(R.color.main_color)
            )
            cornerStrokeWidth = getDimension(
                2,
                resources.getDimension(R.dimen.px_8)
            )
            cornerLength = getDimension(
                1,
                resources.getDimension(R.dimen.px_80)
            )
            frameSize = getDimension(
                3,
                resources.getDimension(R.dimen.px_400)
            )
            recycle()
        }
        frameStrokePaint.color = frameColor
        frameStrokePaint.strokeWidth = resources.getDimension(R.dimen.px_2)
        frameStrokePaint.style = Paint.Style.STROKE

        cornerPaint.color = frameColor
        cornerPaint.strokeWidth = cornerStrokeWidth
        cornerPaint.style = Paint.Style.STROKE
        cornerPaint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        // Inset by half the corner stroke so the thick corner lines stay inside the frameSize
        // square. Example: canvas 1000x800, frame 400 and stroke 8 give left 304, top 204, right
        // 696, bottom 596.
        val left = (canvas.width - frameSize) / 2 + cornerStrokeWidth / 2
        val top = (canvas.height - frameSize) / 2 + cornerStrokeWidth / 2
        val right = (canvas.width + frameSize) / 2 - cornerStrokeWidth / 2
        val bottom = (canvas.height + frameSize) / 2 - cornerStrokeWidth / 2
        canvas.drawRect(left, top, right, bottom, frameStrokePaint)

        // Each corner gets two lines of cornerLength running from the corner point along its two
        // edges.
        canvas.drawLine(left, top, left, top + cornerLength, cornerPaint)
        canvas.drawLine(left, top, left + cornerLength, top, cornerPaint)

        canvas.drawLine(right, top, right, top + cornerLength, cornerPaint)
        canvas.drawLine(right, top, right - cornerLength, top, cornerPaint)

        canvas.drawLine(left, bottom, left, bottom - cornerLength, cornerPaint)
        canvas.drawLine(left, bottom, left + cornerLength, bottom, cornerPaint)

        canvas.drawLine(right, bottom, right - cornerLength, bottom, cornerPaint)
        canvas.drawLine(right, bottom, right, bottom - cornerLength, cornerPaint)

        // Scan line moves down the frame and restarts at the top
        scanBitmap?.let {
            // The bitmap is scaled to 1.6 times the frame size and centered horizontally, so it
            // reaches past both sides of the frame.
            val scanScale = frameSize * 1.6f / it.width
            scanMatrix.setScale(scanScale, scanScale)
            val scanLeft = (canvas.width - frameSize * 1.6f) / 2
            // Zero marks a restart: the line begins one scaled bitmap height below the top of
            // the frame.
            if (scanOffset == 0f)
                scanOffset = (canvas.height - frameSize) / 2 + it.height * scanScale
            scanMatrix.postTranslate(scanLeft, scanOffset)
            canvas.drawBitmap(it, scanMatrix, frameStrokePaint)
            // Each frame moves the line by 1% of the frame size; a 400 px frame moves it 4 px
            // every 25 ms.
            scanOffset += frameSize / 100
            // Restarts once the scaled bitmap bottom passes the frame bottom, by resetting to
            // the zero sentinel.
            if (scanOffset + it.height * scanScale > (canvas.height + frameSize) / 2) {
                scanOffset = 0f
            }
            // Scheduled from inside onDraw, so each drawn frame requests the next.
            postInvalidateDelayed(25)
        }
    }
}
