package com.pelvidex.lighthouse.ui.member

import app.usercenter.identityAuthFlow
import testing.appComponent
import testing.registerAndLogIn
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestBackend
import testing.settle
import testing.userCenterModel
import testing.withText

/** J25: quitting the current team from MemberListActivity, after the confirmation sheet. */
@RunWith(RobolectricTestRunner::class)
class QuitTeamTest {

    @Before
    fun setUp() {
        TestBackend.server
    }

    @Test
    fun confirmingTheQuitSheetLeavesTheTeam() {
        val teamId = registerAndLogIn("13900000251", "Quit Crew")
        MMKV.defaultMMKV().encode("firstOpen", false)
        appComponent().provideViewModelFactory().loadUserInfo()
        settle(800)
        val activity = Robolectric.buildActivity(MemberListActivity::class.java).setup().get()
        settle(800)
        activity.findViewById<android.view.View>(R.id.btnQuitGroup).performClick()
        settle(300)
        assertEquals(teamId, runBlocking { userCenterModel().identityAuthFlow() }.data!!.teamId)
        activity.quitDialog.requireView().withText(activity.getString(R.string.quit_current_team))!!.performClick()
        settle(1000)
        assertTrue(runBlocking { userCenterModel().identityAuthFlow() }.data!!.teamId.isNullOrEmpty())
    }
}
