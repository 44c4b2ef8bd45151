/*
 * Animator listener that finishes a BottomAppBar menu change once an animation ends without being
 * cancelled. It keeps the menu view, a menu resource id and a replace flag, and at the end hands
 * them to an ActionMenuUpdateRunnable. A cancel sets a flag that makes the end callback do
 * nothing, because Animator still calls onAnimationEnd after onAnimationCancel.
 */
package ui.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarMenuAnimListener extends AnimatorListenerAdapter {

    // BottomAppBar 对象
    public final BottomAppBar bottomAppBar;

    public final ActionMenuView actionMenuView;
    public final int menuResId;
    public final boolean replaceMenu;
    public boolean cancelled;

    // 构造方法
    public BottomAppBarMenuAnimListener(BottomAppBar bottomAppBar, ActionMenuView actionMenuView, int menuResId, boolean replaceMenu) {
        super();
        this.bottomAppBar = bottomAppBar;
        this.actionMenuView = actionMenuView;
        this.menuResId = menuResId;
        this.replaceMenu = replaceMenu;
    }

    // 在 动画单元 取消时 调用
    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    // 在 动画单元 结束时 调用
    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            // Read the pending value before it is reset below
            int pendingMenuResId = bottomAppBar.d0;
            // A nonzero d0 is used only once: it is reset to 0, the menu is cleared, and n is
            // called with the saved id.
            boolean hideOriginalMenu = pendingMenuResId != 0;

            if (hideOriginalMenu) {
                bottomAppBar.d0 = 0;
                bottomAppBar.getMenu().clear();
                bottomAppBar.n(pendingMenuResId);
            }

            ActionMenuUpdateRunnable delayedSetActionMenuVisibilityCallback = new ActionMenuUpdateRunnable(bottomAppBar, actionMenuView, menuResId, replaceMenu);

            // After that rebuild, the runnable is posted to the menu view and runs on a later
            // message-loop pass. Without a pending id it runs at once.
            if (hideOriginalMenu) {
                actionMenuView.post(delayedSetActionMenuVisibilityCallback);
            } else {
                delayedSetActionMenuVisibilityCallback.run();
            }
        }
    }
}
