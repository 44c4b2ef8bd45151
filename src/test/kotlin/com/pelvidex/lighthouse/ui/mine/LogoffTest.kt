/*
 * Logs off an account from SystemSecurityActivity with two confirmations. The first dialog's
 * logoff button leads to a verification code field, and the test fetches the code from the test
 * server. A second dialog's logoff button then completes the logoff. Afterwards userToken is gone,
 * the last started activity is LoginActivity, and codeLogsIn reports that the phone can no longer
 * log in with a code.
 */
package com.pelvidex.lighthouse.ui.mine

import android.view.View
import android.widget.EditText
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
import testing.codeLogsIn
import testing.dialogs
import testing.logIn
import testing.settle
import testing.tap
import testing.withText

/** Delete (log off) the account from the account-security screen. */
@RunWith(RobolectricTestRunner::class)
class LogoffTest {

    @Before
    fun setUp() {
        TestBackend.server
    }

    @Test
    fun confirmedTwiceWithTheCodeTheAccountIsDeletedAndLoggedOut() {
        val phone = "13900003201"
        logIn(phone)
        settle(500)
        val security = Robolectric.buildActivity(SystemSecurityActivity::class.java).setup().get()
        security.tap(R.id.btnLogoff)
        settle(500)
        dialogs(security.supportFragmentManager.fragments).single().dialog!!.window!!.decorView
            .withText(security.getString(R.string.logoff))!!.tap()
        settle(1500)
        // The code the server holds for this phone is typed into the field; the second argument,
        // 4, is passed to server.code as shown.
        security.findViewById<EditText>(R.id.viewVerifyCode).setText(TestBackend.server.code(phone, 4))
        settle(1000)
        dialogs(security.supportFragmentManager.fragments).single().dialog!!.window!!.decorView
            .withText(security.getString(R.string.logoff))!!.tap()
        settle(1500)
        assertFalse(MMKV.defaultMMKV().containsKey("userToken"))
        // generateSequence drains every queued started activity until it gets null, so last() is
        // the most recent one rather than the first.
        val started = generateSequence { shadowOf(security.application).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(LoginActivity::class.java.name, started.last())
        assertFalse(codeLogsIn(phone))
    }
}
