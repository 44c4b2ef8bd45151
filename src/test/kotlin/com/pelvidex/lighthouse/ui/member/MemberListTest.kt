package com.pelvidex.lighthouse.ui.member

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelvidex.lighthouse.ui.browser.WebpageActivity
import testing.appComponent
import testing.registerAndLogIn
import com.weltevik.lighthouse.hd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestBackend
import testing.settle

/** J24: the team's members in MemberListActivity, searched on the IME search action; a row opens the member's page. */
@RunWith(RobolectricTestRunner::class)
class MemberListTest {

    @Before
    fun setUp() {
        TestBackend.server
    }

    @Test
    fun listsMembersSearchesOnImeSearchAndOpensTheMemberPage() {
        val teamId = registerAndLogIn("13900000241", "Member Crew")
        appComponent().provideViewModelFactory().loadUserInfo()
        settle(800)
        val activity = Robolectric.buildActivity(MemberListActivity::class.java).setup().get()
        settle(1000)
        val list = activity.findViewById<RecyclerView>(R.id.rvMemberList)
        assertEquals(1, activity.adapter.itemCount)
        val search = activity.findViewById<EditText>(R.id.searchView)
        search.setText("nobody-here")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle(800)
        assertEquals(0, activity.adapter.itemCount)
        search.setText("13900000241")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle(800)
        assertEquals(1, activity.adapter.itemCount)
        list.getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebpageActivity::class.java.name, started.component!!.className)
        assertTrue(started.extras.toString(), started.extras!!.keySet().any { started.extras!!.get(it).toString().contains("individual?teamId=$teamId") })
    }
}
