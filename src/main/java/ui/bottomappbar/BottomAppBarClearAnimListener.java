/*
 * Animator listener tied to one BottomAppBar. On start it increments the bar's c0 field, and on
 * end it calls BottomAppBar.x with the bar and then sets its V field to null.
 */
package ui.bottomappbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarClearAnimListener extends AnimatorListenerAdapter {

    // BottomAppBar 对象
    public final BottomAppBar bottomAppBar;

    // 构造方法
    public BottomAppBarClearAnimListener(BottomAppBar bottomAppBar) {
        super();
        this.bottomAppBar = bottomAppBar;
    }

    // 在 动画单元 开始时 调用
    @Override
    public void onAnimationStart(Animator animation) {
        bottomAppBar.c0++;
    }

    // 在 动画单元 结束时 调用
    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.x(bottomAppBar);
        bottomAppBar.V = null;
    }
}
