/*
 * Positions a tab indicator between two tabs while the selection moves. For the current fraction
 * it takes each tab's indicator rectangle. It then eases the trailing and leading edges along
 * different sine curves, and sets the drawable's left and right bounds while keeping its top and
 * bottom.
 */
package app.ui.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import anim.Interpolation;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

/**
 * Tab indicator interpolator whose two edges follow different sine curves, so the indicator
 * stretches while it moves between tabs.
 */
public class TabIndicatorAnimator extends TabIndicatorInterpolator {

    /**
     * Ease-in sine curve: starts slowly and speeds up towards the end.
     */
    public static float easeInSine(float pct) {
        // Example: pct 0.5 gives 1 - cos(π/4) ≈ 0.293, 0 gives 0 and 1 gives 1.
        return (float) (1.0 - Math.cos((pct * Math.PI) / 2));
    }

    @Override
    public void setIndicatorBoundsForOffset(
            TabLayout tabLayout,
            View startTitle,
            View endTitle,
            float fraction,
            Drawable indicator) {
        RectF startIndicator = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF endIndicator = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabLayout, endTitle);

        float indicatorLeft;
        float indicatorRight;
        // When the move is to the right, the left edge trails on the ease-in curve and the right
        // edge leads on sin. At fraction 0.5 they are at about 0.293 and 0.707 of their paths, so
        // the indicator is stretched mid-move.
        if (startIndicator.left < endIndicator.left) {
            indicatorLeft = easeInSine(fraction);
            indicatorRight = (float) Math.sin((fraction * Math.PI) / 2);
        } else {
            indicatorLeft = (float) Math.sin((fraction * Math.PI) / 2);
            indicatorRight = easeInSine(fraction);
        }
        indicator.setBounds(
                Interpolation.lerp((int) startIndicator.left, (int) endIndicator.left, indicatorLeft),
                indicator.getBounds().top,
                Interpolation.lerp((int) startIndicator.right, (int) endIndicator.right, indicatorRight),
                indicator.getBounds().bottom);
    }
}
