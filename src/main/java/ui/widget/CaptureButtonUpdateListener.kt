/*
 * Feeds each animation frame's value into the capture button's inner scale and requests a redraw.
 */
package ui.widget

import android.animation.ValueAnimator
import com.pelvidex.lighthouse.common.widget.CaptureButton

class CaptureButtonUpdateListener(val button: CaptureButton) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        button.innerScale = animator.getAnimatedValue() as Float
        button.postInvalidate()
    }
}
