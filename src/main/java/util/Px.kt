package util

import android.content.res.Resources
import android.util.TypedValue

/** dp to px, with the system display metrics. */
val Int.px: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()
