/*
 * Checks NoticeDetailActivity in two ways. Started without an id, it shows the "error" dialog with
 * the error_params text. Started with the id of "Notice 0", looked up on the server, it loads that
 * notice into its view model with one reader and none unread. Calling noticeMember(1) then loads
 * one member into noticeMembers.
 */
package com.pelvidex.lighthouse.ui.notice

import android.content.Intent
import androidx.fragment.app.DialogFragment
import app.usercenter.UserCenterModel
import testing.appComponent
import testing.registerAndLogIn
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.TestBackend
import testing.settle
import testing.withText

/** Open a team notice and see who read it. */
@RunWith(RobolectricTestRunner::class)
class NoticeTest {

    @Before
    fun setUp() {
        TestBackend.server
    }

    @Test
    fun detailWithoutIdShowsErrorDialog() {
        // No intent is passed, so the activity starts with no notice id.
        val activity = Robolectric.buildActivity(NoticeDetailActivity::class.java).setup().get()
        settle(500)
        val dialog = activity.supportFragmentManager.findFragmentByTag("error") as DialogFragment
        assertNotNull(dialog.dialog!!.window!!.decorView.withText(activity.getString(R.string.error_params)))
    }

    @Test
    fun detailLoadsNoticeAndItsReaders() {
        registerAndLogIn("13900002101", "Notice Crew", notices = 2)
        val model: UserCenterModel = appComponent().provideApiService()
        val first = runBlocking {
            // The search key "Notice 0" must match exactly one record, or single() fails.
            model.api.getAnnouncementPage(model.toRequestBody(hashMapOf<String, Any>("pageNum" to 1, "pageSize" to 20, "searchKey" to "Notice 0"))).data!!.records!!.single()
        }
        // The id goes under the "data" extra of an explicit intent for NoticeDetailActivity.
        val intent = Intent(RuntimeEnvironment.getApplication(), NoticeDetailActivity::class.java).putExtra("data", first.announcementId)
        val activity = Robolectric.buildActivity(NoticeDetailActivity::class.java, intent).setup().get()
        settle(2000)
        val notice = activity.viewModel.notice.value!!
        assertEquals("Notice 0", notice.announcementTitle)
        // The read and unread counts come from the notice the detail loaded: one reader and none
        // left unread.
        assertEquals(1, notice.read)
        assertEquals(0, notice.unread)
        // noticeMember is called with 1 as shown; its result is read from noticeMembers after the
        // settle.
        activity.viewModel.noticeMember(1)
        settle(1000)
        assertEquals(1, activity.viewModel.noticeMembers.value.size)
    }
}
