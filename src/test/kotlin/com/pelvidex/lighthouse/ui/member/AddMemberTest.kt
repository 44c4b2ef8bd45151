package com.pelvidex.lighthouse.ui.member

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import testing.registerAndLogIn
import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel
import com.weltevik.lighthouse.hd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestBackend
import testing.settle
import testing.withText

/** J26: the team code screen reached from AddMemberActivity shows, refreshes and copies the team code. */
@RunWith(RobolectricTestRunner::class)
class AddMemberTest {

    @Before
    fun setUp() {
        TestBackend.server
    }

    @Test
    fun showsRefreshesAndCopiesTheTeamCode() {
        registerAndLogIn("13900000261", "Invite Crew")
        val activity = Robolectric.buildActivity(AddMemberActivity::class.java).setup().get()
        settle(500)
        activity.findViewById<View>(R.id.btnCreate).performClick()
        settle(1200)
        val fragment = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<AddMemberTeamQrcodeFragment>().single()
        val viewModel: AddMemberViewModel = fragment.viewModel
        val first = viewModel.teamCodeState.value!!.joinCode!!
        val root = (fragment as Fragment).requireView()
        assertNotNull(root.withText(first))
        root.findViewById<View>(R.id.btnRefreshCode).performClick()
        settle(1000)
        val second = viewModel.teamCodeState.value!!.joinCode!!
        assertNotEquals(first, second)
        root.withText(second)!!.performClick()
        settle(500)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(second, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
