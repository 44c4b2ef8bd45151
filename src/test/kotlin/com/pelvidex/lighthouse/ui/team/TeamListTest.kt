/*
 * Robolectric test of TeamListActivity. A user creates Anchor Team and then Buoy Team, and the app
 * loads the user while Buoy Team is current. The server is then switched to the personal identity
 * behind the app's back. The list must order Buoy, Anchor, then personal. Tapping the row the app
 * thinks is selected changes nothing on the server, while tapping Anchor switches both the server
 * and the app's user to it.
 */
package com.pelvidex.lighthouse.ui.team

import androidx.recyclerview.widget.RecyclerView
import app.usercenter.CreateTeamFlow
import app.usercenter.identityAuthFlow
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.appComponent
import testing.settle
import testing.signIn
import testing.tap
import testing.userCenterModel
import testing.withText

/** Switching the current team from TeamListActivity. */
@RunWith(RobolectricTestRunner::class)
class TeamListTest {

    @Test
    fun tappingAnotherTeamSwitchesToItAndTheSelectedRowDoesNothing() {
        val model = userCenterModel()
        val userId = signIn("13900000131", model)
        runBlocking { model.dataFlow(CreateTeamFlow("Anchor Team", model)).first(); model.dataFlow(CreateTeamFlow("Buoy Team", model)).first() }
        // Keeps Anchor Team's id to check the switch later.
        val anchorId = runBlocking { model.fetchTeams(userId).first() }.data!!.ucUserTeamEntityList!!.single { it.teamName == "Anchor Team" }.teamId
        // the app has loaded the user (current team: Buoy Team); then the server alone switches to personal
        val app = appComponent().provideViewModelFactory()
        app.loadUserInfo()
        settle(800)
        // After this, the server says personal while the app still holds Buoy Team.
        runBlocking { model.switchIdentity(null).first() }
        val activity = Robolectric.buildActivity(TeamListActivity::class.java).setup().get()
        settle(1000)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val names = listOf("Buoy Team", "Anchor Team", activity.getString(R.string.personal_identity))
        // Maps each of the first three rows to the one name it shows; a row showing none or more
        // than one becomes null.
        assertEquals(names, rows.take(3).map { row -> names.singleOrNull { row.withText(it) != null } })
        rows.first { it.withText("Buoy Team") != null }.tap()
        settle(800)
        // The server keeps identityType "1" from the personal switch, so tapping the app's
        // selected row sent nothing.
        assertEquals("1", runBlocking { model.identityAuthFlow() }.data!!.identityType)
        rows.first { it.withText("Anchor Team") != null }.tap()
        settle(1200)
        assertEquals(anchorId, runBlocking { model.identityAuthFlow() }.data!!.teamId)
        // The app's loaded user follows the server to Anchor Team.
        assertEquals(anchorId, app.user.value.teamId)
    }
}
