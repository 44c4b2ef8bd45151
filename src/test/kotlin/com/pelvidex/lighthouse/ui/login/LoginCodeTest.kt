/*
 * Tests SMS-code login on LoginActivity against TestBackend. A registered number gets a code and
 * logs in, which stores a token, starts IdentityActivity and then LoginActivity, and finishes the
 * old screen. An unregistered number gets the "unregistered" dialog, whose register-now button
 * starts RegisterActivity.
 */
package com.pelvidex.lighthouse.ui.login

import android.view.View
import android.widget.EditText
import com.pelvidex.lighthouse.ui.identity.IdentityActivity
import com.pelvidex.lighthouse.ui.register.RegisterActivity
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
import testing.registerAccount
import testing.settle
import testing.tap
import testing.withText

/** Log in with an SMS code from LoginActivity. */
@RunWith(RobolectricTestRunner::class)
class LoginCodeTest {

    @Before
    fun setUp() {
        // Reading the server object makes TestBackend start before the test registers a number.
        TestBackend.server
    }

    @Test
    fun sixDigitCodeLogsInAndOpensIdentityOverLogin() {
        registerAccount("13800000401")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val mobile = login.findViewById<EditText>(R.id.etLoginMobile)
        val button = login.findViewById<View>(R.id.btnLogin)
        // With ten digits the login button stays disabled. The full eleven-digit number is entered
        // next.
        mobile.setText("1380000040")
        assertFalse(button.isEnabled)
        mobile.setText("13800000401")
        button.tap()
        settle(1500)
        // Entering the server's code is enough to log in, with no button tap. The settle lets the
        // login finish before the token is checked.
        login.findViewById<EditText>(R.id.viewVerifyCode).setText(TestBackend.server.code("13800000401", 2))
        settle(1500)
        assertTrue(MMKV.defaultMMKV().decodeString("userToken").orEmpty().isNotBlank())
        // Drains every started activity in order until nextStartedActivity returns null.
        val started = generateSequence { shadowOf(login).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(IdentityActivity::class.java.name, LoginActivity::class.java.name), started)
        assertTrue(login.isFinishing)
    }

    @Test
    fun unregisteredNumberOffersRegisterNow() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etLoginMobile).setText("13800000402")
        login.tap(R.id.btnLogin)
        settle(1500)
        // The unregistered number is answered by a dialog fragment tagged "unregistered".
        val dialog = login.supportFragmentManager.findFragmentByTag("unregistered") as androidx.fragment.app.DialogFragment
        dialog.dialog!!.window!!.decorView.withText(login.getString(R.string.register_now))!!.tap()
        settle(300)
        assertEquals(RegisterActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }
}
