/*
 * Logs out from SystemSettingActivity. Tapping btnLogout shows one DialogFragment, and its logout
 * item is tapped. The test then checks that userToken and userId are removed from MMKV and that
 * the last started activity is LoginActivity.
 */
package com.pelvidex.lighthouse.ui.mine

import androidx.fragment.app.DialogFragment
import com.pelvidex.lighthouse.ui.login.LoginActivity
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestBackend
import testing.logIn
import testing.settle
import testing.tap
import testing.withText

/** Log out from the settings screen. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    @Before
    fun setUp() {
        TestBackend.server
    }

    @Test
    fun confirmingLogoutClearsTheTokenAndOpensLogin() {
        logIn("13900003301")
        val settings = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()
        settings.tap(R.id.btnLogout)
        settle(500)
        // single() fails the test if no DialogFragment, or more than one, is in the fragment list.
        val sheet = settings.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.window!!.decorView
        sheet.withText(settings.getString(R.string.logout))!!.tap()
        settle(1500)
        assertFalse(MMKV.defaultMMKV().containsKey("userToken"))
        assertFalse(MMKV.defaultMMKV().containsKey("userId"))
        // Every started activity is drained, so the check is on the last one, whatever was started
        // before it.
        val started = generateSequence { shadowOf(settings.application).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(LoginActivity::class.java.name, started.last())
    }
}
