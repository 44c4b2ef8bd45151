/*
 * Reusable AnimBuilder block assigning the enter and exit animations and their pop counterparts
 * used when navigating back.
 */
package com.pelvidex.lighthouse.ui.mine

import androidx.navigation.AnimBuilder
import com.weltevik.lighthouse.hd.R

val ActivityTransitionAnim: AnimBuilder.() -> Unit = {
    enter = R.anim.activity_right_in
    exit = R.anim.activity_left_out
    popEnter = R.anim.activity_left_in
    popExit = R.anim.activity_right_out
}
