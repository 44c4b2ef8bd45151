/*
 * Exercises the two-pane HomeActivity from the Me tab. Pages opened from Me show in
 * secondContainer while MineFragment stays in homeContainer. Small helpers find a pane's primary
 * navigation fragment, tap a view on it, press back or the toolbar's ImageButton, and assert which
 * fragment class is shown; each action waits 500 ms. openMe must run first because it sets home.
 * The tests check that the toolbar arrow hides and shows the left pane on settings and the
 * profile. They also check that back steps down one page at a time to HomeEmptyFragment, that
 * Feedback takes the left pane, and that back on Me shows the press-again toast.
 */
package com.pelvidex.lighthouse.ui.mine

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.pelvidex.lighthouse.ui.home.HomeActivity
import com.pelvidex.lighthouse.ui.home.HomeEmptyFragment
import com.pelvidex.lighthouse.ui.member.MemberListFragment
import com.weltevik.lighthouse.hd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.registerAndLogIn
import testing.settle
import testing.tap

/**
 * The Me pane's pages open in HomeActivity's right pane, beside Me: their zoom icon widens and narrows that pane; the back key and their
 * toolbar arrows go back one page, then to the empty pane; Feedback opens on the left; on Me the back key asks to press again.
 */
@RunWith(RobolectricTestRunner::class)
class MePagesBackTest {
    private lateinit var home: HomeActivity

    /**
     * Defaults to the right pane; pass R.id.homeContainer to read the left one. The fragment is
     * looked up fresh on each call.
     */
    private fun page(pane: Int = R.id.secondContainer) = home.supportFragmentManager.findFragmentById(pane)!!.childFragmentManager.primaryNavigationFragment!!
    private fun tap(id: Int, pane: Int = R.id.secondContainer) { page(pane).requireView().findViewById<View>(id).tap(); settle(500) }
    /**
     * Flattens a view tree depth-first with the root first, so arrow() can search every
     * descendant.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    /**
     * Takes the first ImageButton whose parent is a Toolbar. On the pages tested here, that button
     * either toggles the pane width or goes back one page.
     */
    private fun arrow() { views(page().requireView()).first { it is ImageButton && it.parent is Toolbar }.tap(); settle(500) }
    private fun back() { home.onBackPressed(); settle(500) }
    /**
     * Compares exact classes, so a subclass of the expected fragment fails the check.
     */
    private fun shows(page: Class<*>, pane: Int = R.id.secondContainer) = assertEquals(page, page(pane).javaClass)

    /** Signs [phone] up and shows Me. */
    private fun openMe(phone: String) {
        registerAndLogIn(phone, "Back Crew")
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(1000)
        home.tap(R.id.mineFragment)
        settle(500)
    }

    @Test
    fun settingsAndTheProfileOpenBesideMeAndTheirZoomWidensThePane() {
        openMe("13900002852")
        tap(R.id.btnSystemSetting, R.id.homeContainer)
        shows(SystemSettingFragment::class.java)
        shows(MineFragment::class.java, R.id.homeContainer)
        val left = home.findViewById<View>(R.id.homeContainer)
        assertTrue(left.isShown)
        // On settings the arrow toggles the left pane: the first tap hides it and the second shows
        // it again.
        arrow()
        assertFalse(left.isShown)
        arrow()
        assertTrue(left.isShown)
        tap(R.id.btnAccountSecurity)
        shows(SystemSecurityFragment::class.java)
        back()
        shows(SystemSettingFragment::class.java)
        tap(R.id.avatarView, R.id.homeContainer)
        shows(UserInfoFragment::class.java)
        arrow()
        assertFalse(left.isShown)
    }

    @Test
    fun backAndArrowsGoBackOnePageThenToTheEmptyPane() {
        openMe("13900002851")
        tap(R.id.btnMineTeam, R.id.homeContainer)
        shows(MemberListFragment::class.java)
        // After the first page opened beside Me, back leaves the empty pane rather than an earlier
        // page.
        back()
        shows(HomeEmptyFragment::class.java)
        tap(R.id.btnSystemSetting, R.id.homeContainer)
        tap(R.id.btnGeneral)
        tap(R.id.viewLanguage)
        shows(ChangeLanguageFragment::class.java)
        arrow()
        shows(SystemGeneralFragment::class.java)
        back()
        shows(SystemSettingFragment::class.java)
        tap(R.id.btnAccountSecurity)
        tap(R.id.viewChangeMobile)
        shows(ChangeMobileIdentityFragment::class.java)
        arrow()
        shows(SystemSecurityFragment::class.java)
        arrow()
        shows(SystemSettingFragment::class.java)
        back()
        shows(HomeEmptyFragment::class.java)
        // Feedback replaces Me in the left pane instead of opening on the right.
        tap(R.id.btnFeedBack, R.id.homeContainer)
        shows(FeedbackFragment::class.java, R.id.homeContainer)
        back()
        shows(MineFragment::class.java, R.id.homeContainer)
        assertFalse(home.isFinishing)
        // A back press on Me only shows the toast; the activity keeps running, as the assert below
        // checks.
        back()
        assertEquals(home.getString(R.string.press_again_and_exit), ShadowToast.getTextOfLatestToast())
        shows(MineFragment::class.java, R.id.homeContainer)
        assertFalse(home.isFinishing)
    }
}
