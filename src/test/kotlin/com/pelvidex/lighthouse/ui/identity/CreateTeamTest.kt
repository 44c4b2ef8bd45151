/*
 * Signs a user in, opens CreateTeamActivity with a true "data" extra and fills in the team-name
 * form. After confirming in the dialog, the test checks the success page, reads the user's teams
 * back through the model, and checks that Skip starts HomeActivity and finishes the activity.
 */
package com.pelvidex.lighthouse.ui.identity

import android.content.Intent
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.pelvidex.lighthouse.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

/** Creating a team from CreateTeamActivity (as the identity page opens it), then Skip to the new team's Home. */
@RunWith(RobolectricTestRunner::class)
class CreateTeamTest {

    /**
     * Returns the fragment currently shown by the nav host in the container, so the same call
     * gives the form first and the success page after creation.
     */
    private fun CreateTeamActivity.page(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    @Test
    fun confirmingTheNameCreatesTheTeamAndShowsTheSuccessPage() {
        val model = userCenterModel()
        val userId = signIn("13900000111", model)
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateTeamActivity::class.java).putExtra("data", true)
        val activity = Robolectric.buildActivity(CreateTeamActivity::class.java, intent).setup().get()
        settle(500)
        val form = activity.page()
        // The create button stays disabled until a team name is entered.
        assertFalse(form.requireView().findViewById<android.view.View>(R.id.btnCreateGroup).isEnabled)
        form.requireView().findViewById<EditText>(R.id.etGroupName).setText("Lantern Club")
        form.requireView().findViewById<android.view.View>(R.id.btnCreateGroup).tap()
        settle(500)
        // The confirm dialog is taken as the form's only DialogFragment child. single() fails if
        // there are none or more than one.
        val dialog = form.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.window!!.decorView
        dialog.withText(activity.getString(R.string.create))!!.tap()
        settle(1500)
        val success = activity.page()
        assertTrue(success is CreateTeamSuccessFragment)
        assertTrue(success.requireView().findViewById<android.widget.TextView>(R.id.tvAddGroupMember).text.contains("Lantern Club"))
        // Reads this user's teams through the model, which must list just the new team.
        val teams = runBlocking { model.fetchTeams(userId).first() }.data!!.ucUserTeamEntityList!!
        assertEquals(listOf("Lantern Club"), teams.map { it.teamName })
        success.requireView().findViewById<android.view.View>(R.id.btnSkip).tap()
        settle(700)
        // Skip must start HomeActivity and finish the create-team activity.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
