/*
 * Covers the team member list, in MemberListActivity and as a pane of HomeActivity, against the
 * test backend. Each test registers a fresh account with its own team, then uses `loadUser` to
 * wait until the shared user store acts for that team before any screen is built. The tests then
 * check the list count through search, the activity started by a row, the team-management link,
 * and the error view shown when a load fails. Started activities are read from Robolectric's
 * shadow queue, and the pane test reads the WebView's last loaded URL.
 */
package com.pelvidex.lighthouse.ui.member

import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelvidex.lighthouse.entity.LoadingEntity
import com.pelvidex.lighthouse.entity.LoadingStatus
import com.pelvidex.lighthouse.ui.browser.WebpageActivity
import com.pelvidex.lighthouse.ui.browser.WebpageFragment
import com.pelvidex.lighthouse.ui.home.HomeActivity
import testing.appComponent
import testing.registerAndLogIn
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestBackend
import testing.settle
import testing.tap
import testing.withText

/** The team's members in MemberListActivity, searched on the IME search action; a row opens the member's page; manage opens team management. */
@RunWith(RobolectricTestRunner::class)
class MemberListTest {

    @Before
    fun setUp() {
        // Touching `TestBackend.server` initialises the backend object before the test issues
        // requests.
        TestBackend.server
    }

    /** Loads the signed-in user into the app's ApplicationViewModel and waits (at most 4 s) until it acts for [teamId]. */
    private fun loadUser(teamId: String) {
        val store = appComponent().provideViewModelFactory()
        store.loadUserInfo()
        var waited = 0
        // At most 40 waits of 100 ms, i.e. 4 s; on timeout the loop just returns and the later
        // assertions fail instead.
        while (store.user.value.teamId != teamId && waited++ < 40) settle(100)
    }

    @Test
    fun listsMembersSearchesOnImeSearchAndOpensTheMemberPage() {
        val teamId = registerAndLogIn("13900000241", "Member Crew")
        loadUser(teamId)
        val activity = Robolectric.buildActivity(MemberListActivity::class.java).setup().get()
        settle(1000)
        val list = activity.findViewById<RecyclerView>(R.id.rvMemberList)
        // A fresh team holds only the account that created it, so exactly one row is expected.
        assertEquals(1, activity.adapter.itemCount)
        val search = activity.findViewById<EditText>(R.id.searchView)
        search.setText("nobody-here")
        // Search runs on the IME search action, not on text change, so each `setText` is followed
        // by `onEditorAction`.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle(800)
        // A query matching no member empties the adapter.
        assertEquals(0, activity.adapter.itemCount)
        // The member's phone number matches its own row, bringing the count back to one.
        search.setText("13900000241")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle(800)
        assertEquals(1, activity.adapter.itemCount)
        // `getChildAt(0)` is the first laid-out row, the only one after the search.
        list.getChildAt(0).tap()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebpageActivity::class.java.name, started.component!!.className)
        // The member page is checked by finding any extra whose string form contains the
        // `individual?teamId=` path for this team; the extras' text is the failure message.
        assertTrue(started.extras.toString(), started.extras!!.keySet().any { started.extras!!.get(it).toString().contains("individual?teamId=$teamId") })
    }

    @Test
    fun manageOpensTheTeamManagementPage() {
        val teamId = registerAndLogIn("13900002402", "Manage Crew")
        loadUser(teamId)
        val activity = Robolectric.buildActivity(MemberListActivity::class.java).setup().get()
        // The started intent is recorded when the click runs, so no `settle` is needed before
        // reading it.
        activity.tap(R.id.btnManagerGroup)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebpageActivity::class.java.name, started.component!!.className)
        // The `data` extra must start with the team-management URL for this team id.
        assertTrue(started.getStringExtra("data"), started.getStringExtra("data")!!.startsWith("https://h5.example/teamManagement?teamId=$teamId"))
    }

    @Test
    fun manageOnTheMinePaneOpensTeamManagementInTheWebPane() {
        val teamId = registerAndLogIn("13900002403", "Pane Crew")
        loadUser(teamId)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(500)
        // Defaults to `secondContainer`, where the detail pages open; the mine pane itself lives
        // in `homeContainer`.
        fun page(pane: Int = R.id.secondContainer) = home.supportFragmentManager.findFragmentById(pane)!!.childFragmentManager.primaryNavigationFragment!!
        home.tap(R.id.mineFragment)
        settle(300)
        page(R.id.homeContainer).requireView().findViewById<View>(R.id.btnMineTeam).tap()
        settle(300)
        (page() as MemberListFragment).requireView().findViewById<View>(R.id.btnManagerGroup).tap()
        settle(300)
        val web = page() as WebpageFragment
        // In the pane the link opens in the embedded WebView, so its shadow's last loaded URL is
        // checked instead of a started activity.
        val loaded = shadowOf(web.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("https://h5.example/teamManagement?teamId=$teamId"))
        // back on the list, a failed load shows its error view there
        home.onBackPressedDispatcher.onBackPressed()
        settle(300)
        val members = page() as MemberListFragment
        // Emits a FAILURE state straight into the list's loading flow; `runBlocking` is needed
        // because `emit` suspends.
        runBlocking { members.viewModel.loadingState.emit(LoadingEntity(LoadingStatus.FAILURE)) }
        settle(300)
        assertNotNull(members.requireView().withText(home.getString(R.string.network_interrupt)))
    }
}
