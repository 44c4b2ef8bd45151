/*
 * Tests joining a team by code from JoinTeamActivity and from the create-or-join pane inside
 * HomeActivity. The team helper has an owner create a team and returns its join code, and leaves
 * the owner signed in. A second user then enters the code, and the test reads the dialog that
 * answers, confirms and checks Home and the team list. The last test runs into the wrong-code,
 * already-joined and dissolved dialogs in turn on one activity.
 */
package com.pelvidex.lighthouse.ui.identity

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.usercenter.CreateTeamFlow
import app.usercenter.UserCenterModel
import com.pelvidex.lighthouse.ui.home.HomeActivity
import testing.observeStartupEvents
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.settle
import testing.signIn
import testing.tap
import testing.userCenterModel
import testing.withText

/** Joining a team by its code, from JoinTeamActivity and from the home pane. */
@RunWith(RobolectricTestRunner::class)
class JoinTeamTest {
    /**
     * Set up fresh in setUp and shared by team() and the assertions that read teams back.
     */
    private lateinit var model: UserCenterModel

    @Before
    fun setUp() {
        model = userCenterModel()
        // Every test starts observing startup events and stores firstOpen as false before any
        // activity opens.
        observeStartupEvents()
        MMKV.defaultMMKV().encode("firstOpen", false)
    }

    /** A team made by [owner], and its join code. */
    private fun team(owner: String, name: String): String = runBlocking {
        // Signs the owner in and creates the team. It then expects exactly one team for the owner
        // and asks the API for that team's QR code to get its join code. The owner stays signed in
        // after this call returns.
        val ownerId = signIn(owner, model)
        model.dataFlow(CreateTeamFlow(name, model)).first()
        val teamId = model.fetchTeams(ownerId).first().data!!.ucUserTeamEntityList!!.single().teamId!!
        model.api.createTeamQrCode(model.toRequestBody(hashMapOf<String, Any>("teamId" to teamId))).data!!.joinCode!!
    }

    /** Opens the code screen, enters [code] and returns the dialog that answers. */
    private fun enterCode(activity: JoinTeamActivity, code: String): View {
        // Returns the fragment the join nav host currently shows, and is looked up anew after each
        // tap.
        fun page(): Fragment = (activity.supportFragmentManager.findFragmentById(R.id.joinTeamContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        // Taps through to the code screen only when it is not already shown, so repeated calls on
        // one activity reuse the code screen.
        if (page() !is JoinTeamCodeFragment) page().requireView().findViewById<View>(R.id.btnInputCode).tap()
        settle(300)
        page().requireView().findViewById<EditText>(R.id.etGroupCode).setText(code)
        page().requireView().findViewById<View>(R.id.btnJoinGroup).tap()
        settle(1200)
        // Takes the last DialogFragment in the activity's fragment manager as the one that
        // answered this code.
        return activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView
    }

    @Test
    fun confirmingTheTeamJoinsItAndOpensHome() {
        val code = team("13900000121", "Beacon Team")
        val userId = signIn("13900000122", model)
        val activity = Robolectric.buildActivity(JoinTeamActivity::class.java).setup().get()
        settle(300)
        val confirm = enterCode(activity, code)
        assertTrue(confirm.withText(activity.getString(R.string.confirm_join_team_title)) != null)
        assertTrue(arrayListOf<View>().also { confirm.findViewsWithText(it, "Beacon Team", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())
        // The confirm text is the format string filled with the masked phone number and the team
        // name.
        assertNotNull(confirm.withText(activity.getString(R.string.format_join_team_confirm, "139****0122", "Beacon Team")))
        confirm.withText(activity.getString(R.string.join))!!.tap()
        settle(1500)
        // The start is read from the application's shadow rather than the activity's.
        assertEquals(HomeActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        val teams = runBlocking { model.fetchTeams(userId).first() }.data!!.ucUserTeamEntityList!!
        assertEquals(listOf("Beacon Team"), teams.map { it.teamName })
    }

    @Test
    fun theHomePaneConfirmsTheTeamBeforeJoiningAndTellsAWrongCode() {
        val code = team("13900000125", "Harbor Team")
        val userId = signIn("13900000126", model)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(2000)
        // Home's page is the primary navigation fragment of whatever fragment sits in
        // homeContainer.
        fun page(): Fragment = home.supportFragmentManager.findFragmentById(R.id.homeContainer)!!.childFragmentManager.primaryNavigationFragment!!
        fun tap(id: Int) { page().requireView().findViewById<View>(id).tap(); settle(300) }
        // Navigates straight to the create-or-join pane instead of going through a menu.
        home.findNavController(R.id.homeContainer).navigate(R.id.toCreateOrJoinTeam)
        settle(300)
        tap(R.id.viewJoinGroup)
        tap(R.id.btnInputCode)
        fun dialogs() = page().childFragmentManager.fragments.filterIsInstance<DialogFragment>()
        // Counts dialogs, submits the text and waits up to 30 × 100 ms for a new dialog to appear.
        // It then returns the newest dialog's decor view.
        fun enter(text: String): View {
            val before = dialogs().size
            page().requireView().findViewById<EditText>(R.id.etGroupCode).setText(text)
            tap(R.id.btnJoinGroup)
            repeat(30) { if (dialogs().size == before) settle(100) }
            return dialogs().last().dialog!!.window!!.decorView
        }
        // A code no team has must show join_team_error.
        assertNotNull(enter("NOSUCH").withText(home.getString(R.string.join_team_error)))
        val confirm = enter(code)
        assertNotNull(confirm.withText(home.getString(R.string.confirm_join_team_title)))
        assertTrue(arrayListOf<View>().also { confirm.findViewsWithText(it, "Harbor Team", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty())
        assertNotNull(confirm.withText(home.getString(R.string.format_join_team_confirm, "139****0126", "Harbor Team")))
        // The user must have no team before confirming; orEmpty treats a null list as empty.
        assertEquals(0, runBlocking { model.fetchTeams(userId).first() }.data!!.ucUserTeamEntityList.orEmpty().size)
        confirm.withText(home.getString(R.string.join))!!.tap()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var started: android.content.Intent? = null
        // Polls up to 30 times for a started activity. nextStartedActivity removes what it
        // returns, so the first one found is kept and polling stops.
        repeat(30) { if (started == null) { settle(100); started = app.nextStartedActivity } }
        assertEquals(HomeActivity::class.java.name, started!!.component!!.className)
        val teams = runBlocking { model.fetchTeams(userId).first() }.data!!.ucUserTeamEntityList!!
        assertEquals(listOf("Harbor Team"), teams.map { it.teamName })
    }

    @Test
    fun wrongCodeAlreadyJoinedAndDissolvedTeamsShowTheirDialogs() {
        // team() leaves the owner signed in, so entering the team's own code on this activity gets
        // join_team_duplicated.
        val code = team("13900000123", "Ember Team")
        val activity = Robolectric.buildActivity(JoinTeamActivity::class.java).setup().get()
        settle(300)
        assertNotNull(enterCode(activity, "NOSUCH").withText(activity.getString(R.string.join_team_error)))
        assertNotNull(enterCode(activity, code).withText(activity.getString(R.string.join_team_duplicated)))
        runBlocking {
            // The signed-in owner's id comes from MMKV. The owner then drops out of the only team
            // it has.
            val teamId = model.fetchTeams(MMKV.defaultMMKV().decodeString("userId")!!).first().data!!.ucUserTeamEntityList!!.single().teamId!!
            model.api.dropOutTeam(model.toRequestBody(hashMapOf<String, Any>("teamId" to teamId)))
        }
        // A different user signs in and enters the same code, which must now give team_dissolved.
        signIn("13900000124", model)
        assertNotNull(enterCode(activity, code).withText(activity.getString(R.string.team_dissolved)))
    }
}
