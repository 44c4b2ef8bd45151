/*
 * Creates a notice through the edit form of NoticeActivity. After navigating to the edit screen,
 * the submit button stays disabled with only a title and becomes enabled once content is typed.
 * After submitting, the test lists notices on the server, which must hold only "Fire drill". The
 * nav controller must also be back on noticeListFragment.
 */
package com.pelvidex.lighthouse.ui.notice

import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.usercenter.UserCenterModel
import testing.appComponent
import testing.registerAndLogIn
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
import testing.settle
import testing.tap

/** Create a notice. */
@RunWith(RobolectricTestRunner::class)
class NoticeOperationTest {

    @Before
    fun setUp() {
        TestBackend.server
    }

    @Test
    fun submitNeedsTitleAndContentAndCreatesTheNotice() {
        // The assert below expects this new team's notice list to hold only the notice created
        // here.
        registerAndLogIn("13900002201", "Create Crew")
        val activity = Robolectric.buildActivity(NoticeActivity::class.java).setup().get()
        settle(1000)
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        // Navigates straight to the edit destination through the host's nav controller rather than
        // tapping through the list.
        host.navController.navigate(R.id.toEditNotice)
        settle(500)
        val submit = activity.findViewById<android.view.View>(R.id.submitButton)
        activity.findViewById<EditText>(R.id.etNoticeTitle).setText("Fire drill")
        assertFalse(submit.isEnabled)
        activity.findViewById<EditText>(R.id.etNoticeContent).setText("Friday at ten")
        assertTrue(submit.isEnabled)
        submit.tap()
        settle(2000)
        val model: UserCenterModel = appComponent().provideApiService()
        val rows = runBlocking {
            // runBlocking waits for the page request: pageNum 1, pageSize 20, empty search key;
            // the !! calls fail the test if data or records is null.
            model.api.getAnnouncementPage(model.toRequestBody(hashMapOf<String, Any>("pageNum" to 1, "pageSize" to 20, "searchKey" to ""))).data!!.records!!
        }
        assertEquals(listOf("Fire drill"), rows.map { it.announcementTitle })
        assertEquals(R.id.noticeListFragment, host.navController.currentDestination!!.id)
    }
}
