/*
 * Adds only an innerScale field, starting at 1, to a plain View.
 */
package com.pelvidex.lighthouse.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

class CaptureButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var innerScale = 1f
}
