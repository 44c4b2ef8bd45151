/*
 * Opens HomeActivity for a user that the testing helpers registered and logged in on TestBackend.
 * After settling, the tests check the view model, the views and MMKV. They cover the notice and
 * mini-app lists, pull-to-refresh after the backend shows one more app, and the title menu's
 * share-code action. They also cover the terms-update dialog and the double back press.
 */
package com.pelvidex.lighthouse.ui.home

import android.Manifest
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestBackend
import testing.registerAndLogIn
import testing.settle
import testing.withText
import testing.tap

/** The home dashboard of a logged-in user. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun setUp() {
        // Reading the server object makes TestBackend start before any test registers or logs in.
        TestBackend.server
    }

    @Test
    fun homeLoadsUserNoticesAndShownMiniAppsSorted() {
        registerAndLogIn("13900001601", "Dock Crew", notices = 4)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(3000)
        val vm = home.viewModel
        // Four notices are registered, but the view model is expected to hold three of them.
        assertEquals(3, vm.noticeList.value.size)
        // Only apps 115 and 120 are expected, in that order, and the grid's adapter must show the
        // same two.
        assertEquals(listOf("115", "120"), vm.miniAppListState.value.map { it.appId })
        assertEquals(2, home.findViewById<RecyclerView>(R.id.rvMiniApplication).adapter!!.itemCount)
        assertEquals("Dock Crew", vm.userInfoRepository.userInfoFlow.value.teamName)
    }

    @Test
    fun pullToRefreshReloadsTheMiniApps() {
        registerAndLogIn("13900001603", "Refresh Crew")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(3000)
        val list = home.findViewById<RecyclerView>(R.id.rvMiniApplication)
        assertEquals(2, list.adapter!!.itemCount)
        // Showing app 121 changes the shared server. The finally block hides it again even when
        // the wait fails, so other tests still see only two apps.
        TestBackend.server.showApp("121", true)
        try {
            home.findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
            // Waits up to 50 × 100 ms for a third item to appear. Once it has appeared, the
            // remaining rounds do nothing.
            repeat(50) { if (list.adapter!!.itemCount < 3) settle(100) }
        } finally {
            TestBackend.server.showApp("121", false)
        }
        assertEquals(listOf("115", "120", "121"), home.viewModel.miniAppListState.value.map { it.appId })
        assertEquals(3, list.adapter!!.itemCount)
    }

    @Test
    fun titleMenuAsksContactsThenOpensTheTeamCode() {
        registerAndLogIn("13900001604", "Invite Crew")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(1000)
        // READ_CONTACTS is granted before the menu action, so the share-code action can go on to
        // navigate to addMemberTeamCodeFragment.
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        home.findViewById<Toolbar>(R.id.titleHome).menu.performIdentifierAction(R.id.shareCode, 0)
        settle(500)
        assertEquals(R.id.addMemberTeamCodeFragment, Navigation.findNavController(home, R.id.homeContainer).currentDestination?.id)
    }

    @Test
    fun newerTermsAskToAgreeAndBackTwiceExits() {
        registerAndLogIn("13900001602")
        // Stores terms version 1 locally, so the home screen shows the protocolUpdate dialog.
        // Tapping agree is expected to store version 3.
        MMKV.defaultMMKV().encode("protocolVersion", 1)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(3000)
        val dialog = home.supportFragmentManager.findFragmentByTag("protocolUpdate") as DialogFragment
        dialog.dialog!!.window!!.decorView.withText(home.getString(R.string.agree))!!.tap()
        assertEquals(3, MMKV.defaultMMKV().decodeInt("protocolVersion"))
        // The first back press must leave home open, and only the second one finishes it.
        home.onBackPressed()
        assertFalse(home.isFinishing)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
