/*
 * An edit text that draws its own row of code cells in place of the usual text box, one cell per
 * expected character, and highlights the cell where the next character goes. It watches itself as
 * a TextWatcher to keep textLength current, forwards each change to an optional TextCallback,
 * reports the whole code once figures characters are present and trims anything beyond. A runnable
 * toggles cursorOn every blinkInterval while the view is attached, and onDraw shows the cursor
 * line only in the off phase. onDraw relies on cellWidth, which onMeasure sets.
 */
package com.pelvidex.lighthouse.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.AppContext
import ui.widget.TextCallback
import com.weltevik.lighthouse.hd.R
import app.di2.StyleableIds

class VerificationCodeEditText(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs),
    TextWatcher {
    private val activeCellPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cellPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Posted on attach and removed on detach; each run posts itself again.
     */
    private val blinkRunnable = CursorBlinker()
    /**
     * Number of cells, read-only from outside and set from attribute index 6 with a default of 6.
     */
    var figures: Int = 0
        private set
    private var codeChangeListener: TextCallback? = null
    private var cellSpacing = 0f
    private var activeStrokeColor = 0
    private var cellStrokeColor = 0
    private var cellStrokeWidth = 0f
    private var borderWidth = 0f
    private var activeBorderColor = 0
    /**
     * Index of the highlighted cell, equal to the text length; once it reaches figures no cell is
     * highlighted and no cursor is drawn.
     */
    private var textLength = 0
    private var cellWidth = 0
    private var cursorOn = false
    private var blinkInterval = 400L

    init {
        // The transparent background hides the platform field background, so only the drawn cells
        // show.
        setBackgroundColor(Color.TRANSPARENT)
        isFocusableInTouchMode = true
        addTextChangedListener(this)

        context.obtainStyledAttributes(attrs, StyleableIds.verificationCodeEditText).apply {
            figures = getInt(6, 6)
            cellSpacing =
                getDimension(
                    8,
                    resources.getDimension(R.dimen.px_20)
                )
            activeStrokeColor =
                getColor(
                    2,
                    currentTextColor
                )
            cellStrokeColor =
                getColor(
                    1,
                    currentTextColor
                )
            cellStrokeWidth =
                getDimension(
                    0,
                    resources.getDimension(R.dimen.px_2)
                )
            borderWidth =
                getDimension(
                    5,
                    resources.getDimension(R.dimen.px_2)
                )
            activeBorderColor =
                getColor(
                    3,
                    ContextCompat.getColor(context,R.color.main_color)
                )
            blinkInterval =
                getInt(4, 400).toLong()
            recycle()
        }

        activeCellPaint.strokeWidth = cellStrokeWidth
        activeCellPaint.color = activeStrokeColor
        activeCellPaint.style = Paint.Style.FILL

        cellPaint.strokeWidth = cellStrokeWidth
        cellPaint.color = cellStrokeColor
        cellPaint.style = Paint.Style.FILL

        borderPaint.strokeWidth = borderWidth
        borderPaint.color = activeBorderColor
        borderPaint.style = Paint.Style.STROKE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postDelayed(blinkRunnable, blinkInterval)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(blinkRunnable)
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        // cellWidth is zero until onMeasure has run.
        val width = cellWidth
        val corner = resources.getDimension(R.dimen.px_12)

        for (i in 0 until figures) {
            // Cell i starts at paddingStart + i * (cellWidth + cellSpacing). Example: cellWidth
            // 100, spacing 20 and no padding put cell 2 from 240 to 340.
            val extraX = (width + cellSpacing) * i + paddingStart
            val toX = extraX + width
            canvas.drawRoundRect(
                extraX,
                paddingTop.toFloat(),
                toX,
                (height - paddingBottom).toFloat(),
                corner,
                corner,
                if (i == textLength) activeCellPaint else cellPaint
            )
            // The active cell gets a second, stroked pass for its border on top of its fill.
            if (i == textLength)
                canvas.drawRoundRect(
                    extraX,
                    paddingTop.toFloat(),
                    toX,
                    (height - paddingBottom).toFloat(),
                    corner,
                    corner,
                    borderPaint
                )
        }

        // Each character is drawn with the view's own paint, centered in its cell; the paint's
        // alignment is switched to CENTER for this.
        val code = text.toString()
        for (j in code.indices) {
            val centerX = paddingStart + (width + cellSpacing) * j + width / 2

            paint.textAlign = Paint.Align.CENTER
            paint.color = currentTextColor
            val metrics = paint.fontMetrics
            // Centers the glyph box vertically: top -30, bottom 8 and height 100 give (100 - 8 -
            // 30) / 2 + 30 = 61.
            val textY = (height.toFloat() - metrics.bottom + metrics.top) / 2 - metrics.top
            canvas.drawText(code[j].toString(), centerX, textY, paint)
        }

        // Drawn while cursorOn is false, so the line shows on alternate blink phases. It sits at
        // the center of the active cell and spans the middle two thirds of the height, less
        // padding.
        if (!cursorOn && isCursorVisible && textLength < figures && hasFocus()) {
            val lineX = paddingStart + (width + cellSpacing) * textLength + width / 2
            val offsetY = height / 6
            canvas.drawLine(
                lineX,
                (paddingTop + offsetY).toFloat(),
                lineX,
                (height - height / 6 - paddingBottom).toFloat(),
                borderPaint
            )
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Reads the text before the edit; onTextChanged and afterTextChanged overwrite it right
        // after.
        textLength = text?.length ?: 0
        postInvalidate()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A down press forces focus, moves the caret to the end and shows the keyboard. Returning
        // false means the superclass never sees the press and the rest of that gesture is not
        // delivered to this view.
        return if (event?.action == MotionEvent.ACTION_DOWN) {
            requestFocus()
            setSelection(text?.length ?: 0)
            val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)
            imm?.showSoftInput(this, InputMethodManager.SHOW_FORCED)
            return false
        } else {
            super.onTouchEvent(event)
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        textLength = s?.length ?: 0
        postInvalidate()
        // Forwards an empty string in place of null.
        codeChangeListener?.onTextChanged(s ?: "", start, before, count)
    }

    fun setOnCodeChangeListener(l: TextCallback) {
        codeChangeListener = l
    }

    override fun afterTextChanged(s: Editable?) {
        textLength = text?.length ?: 0
        postInvalidate()
        when {
            // Reports once the length equals figures exactly. Longer text is cut back to figures
            // characters, and that deletion runs the watcher again, which then reports the trimmed
            // code.
            textLength == figures -> {
                codeChangeListener?.onText(text!!)
            }

            textLength > figures -> {
                text?.delete(figures, textLength)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // A width that is not exact falls back to the full screen width from the app context,
        // whatever limit the parent gave.
        if (widthMode != MeasureSpec.EXACTLY)
            width = AppContext.get().resources.displayMetrics.widthPixels
        // Cells share the inner width equally after spacing. Example: width 720, no padding,
        // spacing 20 and 6 figures give (720 - 100) / 6 = 103 px after truncation.
        cellWidth = (((width - paddingStart - paddingEnd) - cellSpacing * (figures - 1)) / figures).toInt()
        if (heightMode != MeasureSpec.EXACTLY) {
            //默认高度与宽度相同
            height = paddingTop + cellWidth + paddingBottom
        }
        setMeasuredDimension(width, height)
    }


    /**
     * Flips cursorOn, redraws and posts itself again, so it keeps running until
     * onDetachedFromWindow removes it.
     */
    private inner class CursorBlinker : Runnable {
        override fun run() {
            cursorOn = !cursorOn
            postInvalidate()
            postDelayed(this, blinkInterval)
        }
    }
}
