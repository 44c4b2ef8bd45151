/*
 * setAvatar picks one of two displays: a non-blank picture address is loaded by Coil; otherwise
 * any load is cancelled, the image cleared, and onDraw paints the stored first letter on a circle.
 */
package com.pelvidex.lighthouse.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import coil.dispose
import coil.load
import com.weltevik.lighthouse.hd.R

/** Shows an avatar or team logo picture; without a picture, the name's first letter on a circle. */
class DefaultAvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private var initial: String? = null
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.main_color) }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textAlign = Paint.Align.CENTER }

    fun setAvatar(avatar: String?, name: String?) {
        contentDescription = name
        // Null whenever there is a picture, which tells onDraw to skip the circle; an empty name
        // gives an empty letter, so a bare circle is drawn.
        initial = if (avatar.isNullOrBlank()) name?.take(1) else null
        // dispose cancels an earlier load, so a late picture cannot cover the letter.
        if (avatar.isNullOrBlank()) { dispose(); setImageDrawable(null) } else load(avatar)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = initial ?: return
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, circlePaint)
        textPaint.textSize = minOf(width, height) / 2f
        // Baseline centres the glyph: height 100, ascent -40, descent 10 gives (100 + 40 - 10) / 2
        // = 65; text size is half the shorter side.
        canvas.drawText(text, width / 2f, (height - textPaint.ascent() - textPaint.descent()) / 2f, textPaint)
    }
}
