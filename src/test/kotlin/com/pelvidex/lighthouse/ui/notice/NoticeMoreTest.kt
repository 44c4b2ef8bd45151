/*
 * Runs notice list actions in HomeActivity for a team admin created with two notices.
 * openNoticeList waits until the home view model holds that team and both notices, then taps the
 * first notice title to open rvNotice and waits for two rows. titles() reads the rows from the
 * NoticeAdapter, which sits second in a ConcatAdapter after the search header. tapInSheet lays the
 * list out, taps a row's more icon and picks an item in the "showMore" sheet. Each test then polls
 * with waitFor and checks both serverNotices() and the list. Pin puts a notice first with isTop 1,
 * and delete leaves only "Notice 1". Edit shows the new title, and back from a widened detail
 * restores both panes.
 */
package com.pelvidex.lighthouse.ui.notice

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.notice.NoticeAdapter
import app.notice.NoticeViewHolder
import com.pelvidex.lighthouse.entity.home.HomeNoticeEntity
import com.pelvidex.lighthouse.ui.home.HomeActivity
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestBackend
import testing.registerAndLogIn
import testing.settle
import testing.userCenterModel
import testing.withText
import testing.tap

/** The "more" sheet of a notice row pins, edits or deletes the notice; a row's detail (right pane) widens, and back shows both panes. */
@RunWith(RobolectricTestRunner::class)
class NoticeMoreTest {
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        TestBackend.server
    }

    @Test
    fun pinFromTheRowSheetListsTheNoticeFirst() {
        val list = openNoticeList("1390002301", "Pin Crew")
        // The last row is the one not already first, so pinning it must move it to the top.
        val older = titles(list).last()!!
        tapInSheet(list, older, R.string.top)
        // waitFor gives up without failing after its tries, so the asserts below are what fail if
        // the row never moves.
        waitFor { titles(list).first() == older }
        assertEquals(1, serverNotices().single { it.announcementTitle == older }.isTop)
        assertEquals(older, titles(list).first())
    }

    @Test
    fun deleteFromTheRowSheetRemovesTheNotice() {
        val list = openNoticeList("1390002302", "Delete Crew")
        tapInSheet(list, "Notice 0", R.string.delete_thorough)
        // Deleting "Notice 0" of the two created notices must leave exactly "Notice 1", both in
        // the list and on the server.
        waitFor { titles(list) == listOf("Notice 1") }
        assertEquals(listOf("Notice 1"), serverNotices().map { it.announcementTitle })
        assertEquals(listOf("Notice 1"), titles(list))
    }

    @Test
    fun editFromTheRowSheetShowsTheNewTitleInTheRow() {
        val list = openNoticeList("1390002303", "Edit Crew")
        tapInSheet(list, "Notice 0", R.string.edit)
        settle(500)
        home.findViewById<android.widget.EditText>(R.id.etNoticeTitle).setText("Notice 0 moved")
        home.findViewById<android.view.View>(R.id.submitButton).tap()
        waitFor { serverNotices().any { it.announcementTitle == "Notice 0 moved" } }
        settle(500)
        // The list is measured and laid out by hand so its rows exist as views before withText
        // searches them.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertTrue(list.withText("Notice 0 moved") != null)
    }

    @Test
    fun backFromAWidenedDetailShowsBothPanes() {
        val list = openNoticeList("1390002304", "Wide Crew")
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Position 1 is the first notice row, since position 0 is the search header.
        list.findViewHolderForAdapterPosition(1)!!.itemView.tap()
        settle(1000)
        val toolbar = home.findViewById<ViewGroup>(R.id.titleNoticeDetail)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.tap()
        settle(300)
        val left = home.findViewById<View>(R.id.homeContainer)
        assertFalse(left.isShown)
        home.onBackPressed()
        settle(300)
        assertTrue(left.isShown)
        // After back, the right pane's left edge lines up with guidelineEnd again.
        assertEquals(home.findViewById<View>(R.id.guidelineEnd).left, home.findViewById<View>(R.id.secondContainer).left)
    }

    /** A team admin with two notices opens the notice list from the home banner. */
    private fun openNoticeList(phone: String, team: String): RecyclerView {
        val teamId = registerAndLogIn(phone, team, notices = 2)
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waits for both the user's team id and the two loaded notices, so the banner text exists
        // before it is tapped.
        waitFor { home.viewModel.userRepository.user.value.relationId == teamId && home.viewModel.noticeList.value.size == 2 }
        settle(300)
        home.window.decorView.withText(home.viewModel.noticeList.value.first().announcementTitle!!)!!.tap()
        settle(300)
        val list = home.findViewById<RecyclerView>(R.id.rvNotice)
        waitFor { titles(list).size == 2 }
        return list
    }

    /**
     * Index 1 of the ConcatAdapter's adapters; index 0 is the search header.
     */
    private fun adapter(list: RecyclerView) = (list.adapter as ConcatAdapter).adapters[1] as NoticeAdapter

    /**
     * Reads the adapter's snapshot() on every call, so the titles follow each refresh.
     */
    private fun titles(list: RecyclerView) = adapter(list).snapshot().items.map { it.announcementTitle }

    private fun tapInSheet(list: RecyclerView, title: String, item: Int) {
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Example: "Notice 0" at index 0 of titles is adapter position 1. A missing title gives
        // indexOf -1, which is position 0, the header, so the NoticeViewHolder cast fails.
        val row = titles(list).indexOf(title) + 1    // the search header comes first
        (list.findViewHolderForAdapterPosition(row) as NoticeViewHolder).binding.icon.tap()
        settle(300)
        // The sheet is a child of the first fragment in homeContainer's child fragment manager,
        // found under the tag "showMore".
        val fragment = home.supportFragmentManager.findFragmentById(R.id.homeContainer)!!.childFragmentManager.fragments.first()
        val sheet = fragment.childFragmentManager.findFragmentByTag("showMore") as DialogFragment
        sheet.dialog!!.window!!.decorView.withText(list.context.getString(item))!!.tap()
    }

    private fun serverNotices(): List<HomeNoticeEntity> = runBlocking {
        val model = userCenterModel()
        // Lists up to 20 notices of page 1 with an empty search key, read straight from the
        // server.
        model.api.getAnnouncementPage(model.toRequestBody(hashMapOf<String, Any>("pageNum" to 1, "pageSize" to 20, "searchKey" to ""))).data!!.records!!
    }

    private fun waitFor(condition: () -> Boolean) {
        var tries = 0
        // Checks the condition up to 101 times with 100 settles of 100 ms between checks, and
        // returns without failing if it never holds.
        while (!condition() && tries++ < 100) settle(100)
    }
}
