package com.pelvidex.lighthouse.ui.mine

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.pelvidex.lighthouse.ui.home.HomeActivity
import com.pelvidex.lighthouse.ui.member.MemberListFragment
import com.weltevik.lighthouse.hd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.registerAndLogIn
import testing.settle
import testing.tap

/** The Me pane's pages (HomeActivity's left pane): the back key and their toolbar arrows go back one page, then to Me; the rail's Me returns to Me; on Me the back key asks to press again. */
@RunWith(RobolectricTestRunner::class)
class MePagesBackTest {

    @Test
    fun backAndArrowsGoBackOnePageThenToMe() {
        registerAndLogIn("13900002851", "Back Crew")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(1000)
        fun page() = home.supportFragmentManager.findFragmentById(R.id.homeContainer)!!.childFragmentManager.primaryNavigationFragment!!
        fun tap(id: Int) { page().requireView().findViewById<View>(id).tap(); settle(500) }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        fun arrow() { views(page().requireView()).first { it is ImageButton && it.parent is Toolbar }.tap(); settle(500) }
        fun back() { home.onBackPressed(); settle(500) }
        fun shows(page: Class<*>) = assertEquals(page, page().javaClass)
        home.tap(R.id.mineFragment)
        settle(500)
        tap(R.id.btnMineTeam)
        shows(MemberListFragment::class.java)
        back()
        shows(MineFragment::class.java)
        tap(R.id.btnSystemSetting)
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
        shows(MineFragment::class.java)
        tap(R.id.btnSystemSetting)
        home.tap(R.id.mineFragment)
        settle(500)
        shows(MineFragment::class.java)
        tap(R.id.btnFeedBack)
        shows(FeedbackFragment::class.java)
        back()
        shows(MineFragment::class.java)
        assertFalse(home.isFinishing)
        back()
        assertEquals(home.getString(R.string.press_again_and_exit), ShadowToast.getTextOfLatestToast())
        shows(MineFragment::class.java)
        assertFalse(home.isFinishing)
    }
}
