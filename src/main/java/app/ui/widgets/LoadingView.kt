/*
 * Shows an indeterminate ProgressBar, px_72 square and centered, as the only child of a
 * FrameLayout; all setup happens in init.
 */
package app.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.weltevik.lighthouse.hd.R

class LoadingView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attributeSet) {
    init {
        ProgressBar(context).apply {
            isIndeterminate = true
            // ProgressBar is not a ViewGroup, so this addView resolves to the enclosing
            // LoadingView, which receives the bar as its child.
            addView(
                this,
                LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.px_72),
                    resources.getDimensionPixelSize(R.dimen.px_72)
                ).apply {
                    gravity = Gravity.CENTER
                }
            )
        }
    }
}
