/*
 * An edit text that shows a clear icon at its end while it has focus and holds non-blank text, and
 * empties itself when that icon is tapped. The icon comes from a styled attribute. A text watcher
 * and the focus callback both call updateClearDrawable, so the icon follows text edits and focus
 * moves. onTouchEvent tests each touch against the icon's area at the end, clears the text and
 * then notifies an optional ClearTextListener. Phone and plain-text input types also get
 * formatting watchers at construction.
 */
package com.pelvidex.lighthouse.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.weltevik.lighthouse.hd.R
import app.startup.TextInputFormatters
import app.di2.StyleableIds

class DeleteEditText constructor(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs, R.attr.editTextStyle) {

    /**
     * Stays null when the attribute at index 0 is absent; then updateClearDrawable returns at once
     * and every touch goes straight to the superclass.
     */
    private var clearDrawable: Drawable? = null
    private var clearListener: ClearTextListener? = null

    init {
        context.obtainStyledAttributes(attrs, StyleableIds.deleteEditText).apply {
            if (hasValue(0)) {
                clearDrawable =
                    getDrawable(0)
            }
            recycle()
        }
        addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, including the one made by setText(null) on a clear tap,
                // which removes the icon because the text is then blank.
                updateClearDrawable()
            }

        })
        // Exact equality, so an input type that combines the phone class with variation flags does
        // not match. The length filter caps the field at 13 characters, counting every character
        // it holds.
        if (inputType == InputType.TYPE_CLASS_PHONE) {
            filters = arrayOf(InputFilter.LengthFilter(13))
            addTextChangedListener(TextInputFormatters.PhoneNumberSpacingWatcher())
        }
        if (inputType == InputType.TYPE_CLASS_TEXT) {
            addTextChangedListener(TextInputFormatters.AlphanumericFilterWatcher())
        }

    }

    private fun updateClearDrawable() {
        if (clearDrawable == null) return
        // The end slot is index 2 of the relative compound drawables. It is set only when empty,
        // so an end drawable already there is kept, while the else branch clears the slot whatever
        // it holds.
        if (hasFocus() && !text.isNullOrBlank()) {
            if (compoundDrawablesRelative[2] == null) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    compoundDrawablesRelative[0],
                    compoundDrawablesRelative[1],
                    clearDrawable,
                    compoundDrawablesRelative[3]
                )
            }
        } else {
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                compoundDrawablesRelative[0],
                compoundDrawablesRelative[1],
                null,
                compoundDrawablesRelative[3]
            )
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Without this call the icon would stay visible after focus leaves, or fail to appear on
        // focus, until the next edit.
        updateClearDrawable()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)
        val eventX: Float = event.x
        // Whether the clear icon is shown and the touch lies within its area at the end
        val clearIconStart = clearDrawable != null && compoundDrawablesRelative[2] === clearDrawable &&
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) eventX < paddingEnd + (clearDrawable?.intrinsicWidth ?: 0)
            else eventX > width - paddingEnd - (clearDrawable?.intrinsicWidth ?: 0)
        // Hit test example: width 300, paddingEnd 20, icon 24 wide in left-to-right gives a hit
        // when x > 256; in right-to-left it is x < 44. The identity check also requires the icon
        // to be shown at that moment.
        if (event.action == MotionEvent.ACTION_DOWN && clearIconStart) {
            this.setText(null)
            clearListener?.onClear()
        } else {
            return super.onTouchEvent(event)
        }
        // Consuming the down press means later events of that gesture still reach this view, and
        // they go to the superclass because they are not ACTION_DOWN.
        return true
    }

    fun setOnClearTextClickListener(l: ClearTextListener) {
        clearListener = l
    }

    interface ClearTextListener {
        fun onClear()
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
