/*
 * Checks changing the bound mobile number on SystemSecurityActivity. The test enters the code for
 * the old number, then a new number and the code for it. It expects the stored token to be removed
 * and LoginActivity to be the last activity started. Finally it checks that the new number can log
 * in with a code.
 */
package com.pelvidex.lighthouse.ui.mine

import android.view.View
import android.widget.EditText
import com.pelvidex.lighthouse.ui.login.LoginActivity
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestBackend
import testing.codeLogsIn
import testing.logIn
import testing.settle
import testing.tap

/** Change the bound mobile number from the account-security screen. */
@RunWith(RobolectricTestRunner::class)
class ChangeMobileTest {

    @Before
    fun setUp() {
        // Initialises the TestBackend object before the test logs in.
        TestBackend.server
    }

    @Test
    fun bothCodesAndANewNumberLogOutAndTheNewNumberLogsIn() {
        val old = "13900002901"
        val new = "13900002902"
        logIn(old)
        settle(500)
        val security = Robolectric.buildActivity(SystemSecurityActivity::class.java).setup().get()
        security.tap(R.id.viewChangeMobile)
        settle(1000)
        // Enters the code taken from `TestBackend.server.code` for the old number.
        security.findViewById<EditText>(R.id.viewVerifyCode).setText(TestBackend.server.code(old, 5))
        settle(1000)
        val next = security.findViewById<View>(R.id.btnNext)
        security.findViewById<EditText>(R.id.etNewMobile).setText("1390000290")
        // "1390000290" has 10 digits, one short of the 11 in the real numbers, and Next must stay
        // disabled for it.
        assertFalse(next.isEnabled)
        security.findViewById<EditText>(R.id.etNewMobile).setText(new)
        next.tap()
        settle(1000)
        // The second code is taken for the new number.
        security.findViewById<EditText>(R.id.codeView).setText(TestBackend.server.code(new, 5))
        security.tap(R.id.btnNext)
        settle(1500)
        // A missing `userToken` key shows the app logged out after the change.
        assertFalse(MMKV.defaultMMKV().containsKey("userToken"))
        val started = generateSequence { shadowOf(security.application).nextStartedActivity }.map { it.component!!.className }.toList()
        // Only the last started activity is checked, so other screens may start before
        // LoginActivity.
        assertEquals(LoginActivity::class.java.name, started.last())
        assertTrue(codeLogsIn(new))
    }
}
