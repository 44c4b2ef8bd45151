package swipedismiss;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Reacts to a swipe-dismiss request on a view: pushes the child off by its full width and hides
 * it.
 */
public class SwipeDismissHandler implements AccessibilityViewCommand {
    public final SwipeDismissBehavior swipeBehavior;

    public SwipeDismissHandler(SwipeDismissBehavior behavior) {
        swipeBehavior = behavior;
    }

    @Override
    public boolean perform(View child, AccessibilityViewCommand.CommandArguments arguments) {
        if (!swipeBehavior.canSwipeDismissView(child)) {
            return false;
        }
        boolean isRtl = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL;
        int direction = swipeBehavior.swipeDirection;
        int from = 0;
        // from becomes 1 when direction 0 meets isRtl or direction 1 meets a non-RTL layout; the
        // child then moves left by its width, otherwise right.
        if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
            from = 1;
        }
        int offsetEnd = from != 0 ? -child.getWidth() : child.getWidth();
        child.offsetLeftAndRight(offsetEnd);
        child.setAlpha(0f);
        if (swipeBehavior.getListener() != null) swipeBehavior.getListener().onDismiss(child);
        return true;
    }
}
