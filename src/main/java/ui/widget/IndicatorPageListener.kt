/*
 * Moves the indicator to the page selected in a ViewPager2.
 */
package ui.widget

import androidx.viewpager2.widget.ViewPager2
import com.pelvidex.lighthouse.common.widget.IndicatorView

class IndicatorPageListener(val indicator: IndicatorView) : ViewPager2.OnPageChangeCallback() {
    public override fun onPageSelected(i: Int) {
        IndicatorView.updatePosition(indicator, i)
    }
}
