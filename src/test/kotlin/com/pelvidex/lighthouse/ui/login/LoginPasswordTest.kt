/*
 * Switches LoginActivity to its password tab for a registered account. A wrong password must show
 * the server's message as a toast and start nothing. The right password must start
 * IdentityActivity and store a user token.
 */
package com.pelvidex.lighthouse.ui.login

import android.view.View
import android.widget.EditText
import com.pelvidex.lighthouse.ui.identity.IdentityActivity
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import testing.registerAccount
import testing.settle
import testing.tap

/** Log in with a password, from the login screen's password tab. */
@RunWith(RobolectricTestRunner::class)
class LoginPasswordTest {

    @Before
    fun setUp() {
        TestBackend.server
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndTheRightOneLogsIn() {
        registerAccount("13800000501", "abc12345")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.tap(R.id.tvLoginTypePassword)
        settle(600)
        val button = login.findViewById<View>(R.id.btnLogin)
        login.findViewById<EditText>(R.id.etLoginMobile).setText("13800000501")
        // A phone number alone does not enable the login button.
        assertFalse(button.isEnabled)
        val password = login.findViewById<EditText>(R.id.etLoginPassword)
        password.setText("wrong123")
        button.tap()
        settle(1000)
        // The toast shows the server's own message for a failed password login.
        assertEquals("Wrong phone number or password", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).nextStartedActivity)
        password.setText("abc12345")
        // Settles after retyping the password before the button is tapped again.
        settle(600)
        button.tap()
        settle(1000)
        assertEquals(IdentityActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertFalse(MMKV.defaultMMKV().decodeString("userToken").isNullOrBlank())
    }
}
