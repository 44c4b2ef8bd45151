/*
 * Signs a user in and opens IdentityActivity, whose nav host shows a page chosen by the user's
 * teams. A user without a team gets IdentityCreateFragment and continues to Home. A team member
 * gets IdentityTeamListFragment, which must survive a recreate and record identity type "2" when
 * the team row is tapped. Back logs the user out by clearing the token and user id from MMKV.
 */
package com.pelvidex.lighthouse.ui.identity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.usercenter.CreateTeamFlow
import app.usercenter.UserCenterModel
import app.usercenter.identityAuthFlow
import androidx.recyclerview.widget.RecyclerView
import com.pelvidex.lighthouse.ui.home.HomeActivity
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.settle
import testing.signIn
import testing.tap
import testing.userCenterModel
import testing.withText

/** Choosing an identity after login, from IdentityActivity. */
@RunWith(RobolectricTestRunner::class)
class IdentityTest {
    /**
     * Set up fresh in setUp, so each test gets its own model.
     */
    private lateinit var model: UserCenterModel

    @Before
    fun setUp() {
        model = userCenterModel()
    }

    /**
     * Returns the fragment the identity nav host currently shows, so the page is looked up again
     * after each navigation or recreate.
     */
    private fun IdentityActivity.page(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.identityContainer) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    @Test
    fun userWithoutTeamGetsTheHaveTeamPageAndContinuesAsPersonal() {
        signIn("13900000101")
        val identity = Robolectric.buildActivity(IdentityActivity::class.java).setup().get()
        settle(1500)
        val page = identity.page()
        // With no team, the page is IdentityCreateFragment, and its button continues to Home.
        assertTrue(page is IdentityCreateFragment)
        page.requireView().findViewById<View>(R.id.button).tap()
        settle(1500)
        assertEquals(HomeActivity::class.java.name, shadowOf(identity).nextStartedActivity.component!!.className)
    }

    @Test
    fun teamMemberPicksTheTeamFromTheListAndActsForIt() {
        signIn("13900000102")
        // Creates a team and then calls switchIdentity(null), blocking on each call, before the
        // identity page opens.
        runBlocking { model.dataFlow(CreateTeamFlow("Harbour Crew", model)).first() }
        runBlocking { model.switchIdentity(null).first() }
        val controller = Robolectric.buildActivity(IdentityActivity::class.java).setup()
        settle(2000)
        // Finds the view showing the team name and climbs parents until the next parent is the
        // RecyclerView. The result is the whole list item, which carries the click listener.
        fun row(): View {
            var row = controller.get().page().requireView().withText("Harbour Crew")!!
            while (row.parent !is RecyclerView) row = row.parent as View
            return row
        }
        // turning the screen lets go of the old list's rows
        val old = row()
        // Recreating the activity builds a new list, and the row found before the recreate must
        // have lost its click listener.
        controller.recreate()
        settle(2000)
        assertFalse(old.hasOnClickListeners())
        val identity = controller.get()
        val list = identity.page().requireView()
        assertTrue(identity.page() is IdentityTeamListFragment)
        assertTrue(list.withText(identity.getString(R.string.personal_identity)) != null)
        row().tap()
        settle(1500)
        assertEquals(HomeActivity::class.java.name, shadowOf(identity).nextStartedActivity.component!!.className)
        // Picking the team row must leave the stored identity with type "2".
        assertEquals("2", runBlocking { model.identityAuthFlow() }.data!!.identityType)
    }

    @Test
    fun backLogsOut() {
        signIn("13900000103")
        val identity = Robolectric.buildActivity(IdentityActivity::class.java).setup().get()
        // Back finishes the activity and removes userToken and userId from MMKV.
        identity.onBackPressed()
        assertTrue(identity.isFinishing)
        assertFalse(MMKV.defaultMMKV().containsKey("userToken"))
        assertFalse(MMKV.defaultMMKV().containsKey("userId"))
    }
}
