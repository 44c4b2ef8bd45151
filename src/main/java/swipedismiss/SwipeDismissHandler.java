/*
 * Adapter that, when swipeBehavior.s(child) allows it, moves the view sideways by its full width
 * and makes it transparent.
 */
package swipedismiss;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import f1.x_2;

import g1.d_2;

import java.util.Objects;

public class SwipeDismissHandler implements d_2 {
    public final SwipeDismissBehavior swipeBehavior;

    public SwipeDismissHandler(SwipeDismissBehavior behavior) {
        swipeBehavior = behavior;
    }

    @Override
    public boolean a(View child, d_2.a_2 arguments) {
        if (!swipeBehavior.s(child)) {
            return false;
        }
        boolean isRtl = x_2.e_2.d(child) == 1;
        int direction = swipeBehavior.c;
        int from = 0;
        // from becomes 1 when c is 0 with isRtl true, or c is 1 with isRtl false. For example, c
        // 1, isRtl false and width 300 give from 1 and an offset of -300.
        if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
            from = 1;
        }
        int offsetEnd = from != 0 ? -child.getWidth() : child.getWidth();
        child.offsetLeftAndRight(offsetEnd);
        child.setAlpha(0f);
        Objects.requireNonNull(swipeBehavior);
        return true;
    }
}
