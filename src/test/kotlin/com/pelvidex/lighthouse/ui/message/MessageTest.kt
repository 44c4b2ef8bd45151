/*
 * Checks the message tab of HomeActivity: the order of its four entries and the notices opened
 * from the first two. The expected notice texts are fetched straight from the backend with `post`,
 * the team request using the token stored in MMKV. They are then compared with what the opened
 * list shows. `shown` lays a RecyclerView out before reading rows, and `waitFor` polls the looper.
 */
package com.pelvidex.lighthouse.ui.message

import androidx.recyclerview.widget.RecyclerView
import app.items.ItemListAdapter
import com.google.android.material.navigation.NavigationBarView
import com.pelvidex.lighthouse.ui.home.HomeActivity
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestBackend
import testing.post
import testing.registerAndLogIn
import testing.settle
import testing.withText
import testing.tap

/** The message tab lists system, team and mini-app entries; opening one shows its notices. */
@RunWith(RobolectricTestRunner::class)
class MessageTest {

    @Before
    fun setUp() {
        // Initialises the TestBackend object ahead of the test's requests.
        TestBackend.server
    }

    @Test
    fun messageTabOpensSystemAndTeamNotices() {
        val teamId = registerAndLogIn("1390001901", "Message Crew", notices = 1)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waits until the user acts for the new team and two mini apps are loaded before switching
        // tabs.
        waitFor { home.viewModel.userRepository.user.value.relationId == teamId && home.viewModel.miniAppListState.value.size == 2 }
        home.findViewById<NavigationBarView>(R.id.navigationLayout).selectedItemId = R.id.messageFragment
        settle(300)
        val entries = home.findViewById<RecyclerView>(R.id.rvMessage)
        waitFor { (entries.adapter as ItemListAdapter).currentList.size == 4 }
        // The entries list in this order, with the team entry's type equal to the team id.
        assertEquals(listOf("103", teamId, "115", "120"), (entries.adapter as ItemListAdapter).currentList.map { it.type })

        // The system notices the app should show, read directly from the backend for comparison.
        val system = post("systemnotice/getSystemNoticeList", "{}")!!.asJsonArray.map { it.asJsonObject.get("content").asString }
        open(entries, 0)
        val list = home.findViewById<RecyclerView>(R.id.rvMessageList)
        waitFor { list.adapter!!.itemCount == system.size }
        // The wait above only matches the backend's count; this pins that count to 2.
        assertEquals(2, list.adapter!!.itemCount)
        system.forEach { assertNotNull(it, shown(list).withText(it)) }

        val token = MMKV.defaultMMKV().decodeString("userToken")
        // The team notice request is authenticated with the stored user token and asks for page 1
        // of up to 20 records.
        val org = post("orgnotice/getOrgNoticeListPage", """{"pageNum":1,"pageSize":20}""", token)!!
            .asJsonObject.getAsJsonArray("records").map { it.asJsonObject.get("content").asString }
        assertEquals(2, org.size)
        open(entries, 1)
        val team = home.findViewById<RecyclerView>(R.id.rvMessageList)
        // The team list is ready once the "New announcement: Notice 0" text is shown; each
        // record's content is then looked up.
        waitFor { shown(team).withText("New announcement: Notice 0") != null }
        org.forEach { assertNotNull(it, shown(team).withText(it)) }
    }

    private fun open(entries: RecyclerView, position: Int) {
        // The list is laid out first, so the holder at `position` exists.
        shown(entries).findViewHolderForAdapterPosition(position)!!.itemView.tap()
        settle(300)
    }

    /**
     * Measures and lays out at a fixed 1000×2000 size so children and view holders exist before
     * lookups.
     */
    private fun shown(list: RecyclerView) = list.apply { measure(0, 0); layout(0, 0, 1000, 2000) }

    private fun waitFor(condition: () -> Boolean) {
        var tries = 0
        // Polls up to 100 times with 100 ms settles, about 10 s.
        while (!condition() && tries++ < 100) settle(100)
    }
}
