/*
 * Robolectric test of switching the current team. Two owners each create a team through
 * UserCenterModel and get its join code. A third user joins both and opens HomeActivity, which
 * shows the team joined last. For each team in turn, the test goes to the Me pane, taps switch
 * team, opens the recorded TeamListActivity intent, taps that team's row, goes back through the
 * toolbar arrow and expects Home's nickname field to show the chosen team.
 */
package com.pelvidex.lighthouse.ui.team

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.usercenter.CreateTeamFlow
import app.usercenter.UserCenterModel
import com.pelvidex.lighthouse.ui.home.HomeActivity
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.observeStartupEvents
import testing.settle
import testing.signIn
import testing.tap
import testing.userCenterModel
import testing.withText

/** A member of two teams switches between them from the Me pane's "Switch team"; Home shows the team chosen. */
@RunWith(RobolectricTestRunner::class)
class SwitchTeamTest {
    /**
     * A single model is shared by all sign-ins, so each signIn makes that user the one the model
     * acts for.
     */
    private val model: UserCenterModel = userCenterModel()

    /** A team made by [owner], and its join code. */
    private fun team(owner: String, name: String): String = runBlocking {
        val ownerId = signIn(owner, model)
        model.dataFlow(CreateTeamFlow(name, model)).first()
        // The owner has just made their only team, so single() picks it and fails on any other
        // count.
        val teamId = model.fetchTeams(ownerId).first().data!!.ucUserTeamEntityList!!.single().teamId!!
        // Asks for the team's QR code and returns its join code, which the member uses to join.
        model.api.createTeamQrCode(model.toRequestBody(hashMapOf<String, Any>("teamId" to teamId))).data!!.joinCode!!
    }

    @Test
    fun aMemberSwitchesBetweenItsTwoTeamsAndHomeShowsTheChosenOne() {
        val codes = listOf(team("13900002701", "Harbor Team"), team("13900002702", "Beacon Team"))
        signIn("13900002703", model)
        // the member joins both (the server then acts for the last one joined)
        runBlocking { codes.forEach { model.api.joinTeam(model.toRequestBody(hashMapOf<String, Any>("code" to it))) } }
        observeStartupEvents()
        // Marks the app as opened before, so Home opens straight onto the team's screen.
        MMKV.defaultMMKV().encode("firstOpen", false)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(1000)
        // The member joined Beacon Team last, so Home starts on it.
        assertEquals("Beacon Team", home.findViewById<TextView>(R.id.tvNickname).text.toString())
        for (team in listOf("Harbor Team", "Beacon Team")) {
            home.tap(R.id.mineFragment)
            settle(500)
            home.tap(R.id.btnChangeTeam)
            val started = shadowOf(home).nextStartedActivity
            // The list must have been opened by the switch team button.
            assertEquals(TeamListActivity::class.java.name, started?.component?.className)
            val list = Robolectric.buildActivity(TeamListActivity::class.java, started).setup().get()
            settle(1000)
            val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
            (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.withText(team) != null }.tap()
            settle(1200)
            // the list's back arrow
            list.findViewById<ViewGroup>(R.id.toolbar).let { bar -> (0 until bar.childCount).map(bar::getChildAt).first { it is ImageButton } }.tap()
            settle(500)
            assertEquals(team, home.findViewById<TextView>(R.id.tvNickname).text.toString())
        }
    }
}
