/*
 * Checks quitting a team from MemberListActivity and from the members pane of HomeActivity.
 * `joined` makes a two-account team through the API, so a member account is signed in when the
 * screens start. Both tests tap Quit, confirm on the bottom sheet, then poll until the app starts
 * an activity. They assert that the server no longer reports a team for the member, and that the
 * only activities started were LoginActivity and IdentityActivity.
 */
package com.pelvidex.lighthouse.ui.member

import app.usercenter.identityAuthFlow
import androidx.fragment.app.Fragment
import app.clicks.BottomDialogFragment
import com.pelvidex.lighthouse.ui.home.HomeActivity
import com.pelvidex.lighthouse.ui.identity.IdentityActivity
import com.pelvidex.lighthouse.ui.login.LoginActivity
import testing.observeStartupEvents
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
import org.robolectric.Shadows.shadowOf
import testing.TestBackend
import testing.settle
import testing.signIn
import testing.userCenterModel
import testing.withText
import testing.tap

/** Quitting the current team from MemberListActivity or the members pane, after the confirmation sheet; the app then asks for an identity again. */
@RunWith(RobolectricTestRunner::class)
class QuitTeamTest {

    @Before
    fun setUp() {
        // Forces the TestBackend object to initialise before the first request of each test.
        TestBackend.server
    }

    /** Runs the looper until the app starts an activity (the quit request answers first), for at most 4 s. */
    private fun redirected(app: android.app.Application) {
        var waited = 0
        // `peekNextStartedActivity` does not consume the intent, so the tests can still drain the
        // queue afterwards; the loop allows 40 waits of 100 ms.
        while (shadowOf(app).peekNextStartedActivity() == null && waited++ < 40) settle(100)
    }

    /** Loads the signed-in user into the app's ApplicationViewModel and waits (at most 4 s) until it acts for [teamId]. */
    private fun loadUser(teamId: String) {
        val store = appComponent().provideViewModelFactory()
        store.loadUserInfo()
        var waited = 0
        // Stops once the store's team id matches, or after 40 waits of 100 ms without failing.
        while (store.user.value.teamId != teamId && waited++ < 40) settle(100)
    }

    /** [owner] creates the team [name]; [member] signs in and joins it by its code (only a member sees Quit). Answers the team's id. */
    private fun joined(owner: String, member: String, name: String): String = runBlocking {
        val teamId = registerAndLogIn(owner, name)
        val model = userCenterModel()
        // The owner, signed in after `registerAndLogIn`, asks for its team's QR code; `!!` throws
        // if the answer has no data or join code.
        val code = model.api.createTeamQrCode(model.toRequestBody(hashMapOf<String, Any>("teamId" to teamId))).data!!.joinCode!!
        // From here on the API model acts as `member`, so the join and everything the test does
        // afterwards happen as that account.
        signIn(member, model)
        model.api.joinTeam(model.toRequestBody(hashMapOf<String, Any>("code" to code)))
        teamId
    }

    @Test
    fun confirmingTheQuitSheetLeavesTheTeamAndOpensIdentityOverLogin() {
        observeStartupEvents()
        val teamId = joined("13900000250", "13900000251", "Quit Crew")
        MMKV.defaultMMKV().encode("firstOpen", false)
        loadUser(teamId)
        val activity = Robolectric.buildActivity(MemberListActivity::class.java).setup().get()
        settle(800)
        activity.tap(R.id.btnQuitGroup)
        settle(300)
        // Before confirming, the server still reports the team, which shows that tapping Quit only
        // opened the sheet.
        assertEquals(teamId, runBlocking { userCenterModel().identityAuthFlow() }.data!!.teamId)
        // Confirming means tapping the sheet's text equal to the `quit_current_team` string.
        activity.quitDialog.requireView().withText(activity.getString(R.string.quit_current_team))!!.tap()
        redirected(activity.application)
        assertTrue(runBlocking { userCenterModel().identityAuthFlow() }.data!!.teamId.isNullOrEmpty())
        // `generateSequence` drains every started intent until the queue returns null. Comparing
        // as a set ignores order and duplicates but still rejects any third activity.
        val started = generateSequence { shadowOf(activity.application).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(setOf(LoginActivity::class.java.name, IdentityActivity::class.java.name), started.toSet())
    }

    @Test
    fun confirmingTheQuitSheetOnTheMembersPaneLeavesTheTeamAndOpensIdentity() {
        observeStartupEvents()
        val teamId = joined("13900002500", "13900002502", "Pane Quit Crew")
        MMKV.defaultMMKV().encode("firstOpen", false)
        loadUser(teamId)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(500)
        fun page(pane: Int = R.id.secondContainer): Fragment = home.supportFragmentManager.findFragmentById(pane)!!.childFragmentManager.primaryNavigationFragment!!
        home.tap(R.id.mineFragment)
        settle(300)
        page(R.id.homeContainer).requireView().findViewById<android.view.View>(R.id.btnMineTeam).tap()
        settle(300)
        val members = page() as MemberListFragment
        members.requireView().findViewById<android.view.View>(R.id.btnQuitGroup).tap()
        settle(300)
        (members.quitTeamDialog as BottomDialogFragment).requireView().withText(home.getString(R.string.quit_current_team))!!.tap()
        redirected(home.application)
        assertTrue(runBlocking { userCenterModel().identityAuthFlow() }.data!!.teamId.isNullOrEmpty())
        val started = generateSequence { shadowOf(home.application).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(setOf(LoginActivity::class.java.name, IdentityActivity::class.java.name), started.toSet())
    }
}
