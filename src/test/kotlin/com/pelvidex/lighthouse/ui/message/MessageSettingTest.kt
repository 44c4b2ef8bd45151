/*
 * Checks that the message setting screen saves its two toggles for one entry to the Room database,
 * and that the message tab order follows. The test waits for HomeActivity's user and mini-app list
 * and for the four tab entries. It then opens the last entry and its setting page from the toolbar
 * menu, and taps both toggles. It reads the saved row back from the DAO and checks the tab's order
 * again after leaving and reopening the tab. `types` and `waitFor` poll and read the
 * RecyclerView's adapter list.
 */
package com.pelvidex.lighthouse.ui.message

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di2.AppComponent
import app.items.ItemListAdapter
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationBarView
import com.pelvidex.lighthouse.ui.home.HomeActivity
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestBackend
import testing.appComponent
import testing.registerAndLogIn
import testing.settle
import testing.tap

/** Pin and notify toggles of a message entry are saved to Room; a pinned entry lists first. */
@RunWith(RobolectricTestRunner::class)
class MessageSettingTest {

    @Before
    fun setUp() {
        // Initialises the TestBackend object before any request.
        TestBackend.server
    }

    @Test
    fun pinAndNotifyAreSavedAndThePinnedEntryListsFirst() {
        val teamId = registerAndLogIn("1390002001", "Setting Crew")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The message tab is opened only once the user acts for the new team and two mini apps
        // have loaded.
        waitFor { home.viewModel.userRepository.user.value.relationId == teamId && home.viewModel.miniAppListState.value.size == 2 }
        val tabs = home.findViewById<NavigationBarView>(R.id.navigationLayout)
        tabs.selectedItemId = R.id.messageFragment
        settle(300)
        val entries = home.findViewById<RecyclerView>(R.id.rvMessage)
        waitFor { types(home).size == 4 }
        // Before any setting is saved, entry "120" is listed last.
        assertEquals("120", types(home).last())

        // Measuring and laying out at 1000×2000 creates the rows, so the holder at position 3
        // (entry "120") exists to be tapped.
        entries.apply { measure(0, 0); layout(0, 0, 1000, 2000) }.findViewHolderForAdapterPosition(3)!!.itemView.tap()
        settle(300)
        home.findViewById<MaterialToolbar>(R.id.titleBar).menu.performIdentifierAction(R.id.messageSetting, 0)
        settle(300)
        // `single()` expects exactly one child fragment under `secondContainer`: the setting page.
        val setting = home.supportFragmentManager.findFragmentById(R.id.secondContainer)!!.childFragmentManager.fragments.single() as MessageSettingFragment
        waitFor { setting.viewModel.messageSettingFlow.value?.type == "120" }
        home.tap(R.id.viewTop)
        // The toggle is applied through the view model's flow before the second toggle is tapped.
        waitFor { setting.viewModel.messageSettingFlow.value?.top == 0 }
        home.tap(R.id.viewNotice)
        val dao = AppComponent.provideDatabase(appComponent()).messageSettingDao()
        val userId = MMKV.defaultMMKV().decodeString("userId")!!
        // Runs the DAO lookup for this team, user and entry "120" on the IO dispatcher, off the
        // main looper.
        val saved = { runBlocking(Dispatchers.IO) { dao.find(teamId, userId, "120") } }
        // The save is asynchronous, so this polls the database until `push` is 1, then checks both
        // columns.
        waitFor { saved()?.push == 1 }
        assertEquals(0, saved()!!.top)
        assertEquals(1, saved()!!.push)

        tabs.selectedItemId = R.id.dashboardFragment
        settle(300)
        // Leaving and reopening the tab rebuilds the list from the stored settings.
        tabs.selectedItemId = R.id.messageFragment
        waitFor { types(home).firstOrNull() == "120" }
        // After the save, "120" moves to the front and the other three keep their former order.
        assertEquals(listOf("120", "103", teamId, "115"), types(home))
    }

    private fun types(home: HomeActivity) =
        (home.findViewById<RecyclerView>(R.id.rvMessage)?.adapter as ItemListAdapter?)?.currentList.orEmpty().map { it.type }

    private fun waitFor(condition: () -> Boolean) {
        var tries = 0
        // Up to 100 waits of 100 ms, a 10 s cap; a timeout is left for the next assertion to
        // report.
        while (!condition() && tries++ < 100) settle(100)
    }
}
