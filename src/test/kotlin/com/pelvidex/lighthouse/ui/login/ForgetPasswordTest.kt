/*
 * Registers an account with an old password and opens the forgot-password screen from the login
 * screen's password tab. The test sends a code and enters the code the server issued. It then sets
 * a new password twice: first with a mismatch that must show a toast and keep the screen open,
 * then with a match that must finish it. Last, it checks that the server accepts the new password.
 */
package com.pelvidex.lighthouse.ui.login

import android.view.View
import android.widget.EditText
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
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import testing.post
import testing.registerAccount
import testing.settle
import testing.tap

/** Reset a forgotten password from the password login screen. */
@RunWith(RobolectricTestRunner::class)
class ForgetPasswordTest {

    @Before
    fun setUp() {
        // Reading the server object makes TestBackend start before the account is registered.
        TestBackend.server
    }

    @Test
    fun verifiedCodeSetsANewPasswordThatLogsIn() {
        registerAccount("13800000901", "old12345")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.tap(R.id.tvLoginTypePassword)
        settle(600)
        login.tap(R.id.tvLoginForgetPassword)
        settle(300)
        // The intent LoginActivity started is used to launch ForgetPasswordActivity, so it gets
        // the same extras the login screen sent.
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(ForgetPasswordActivity::class.java.name, intent.component!!.className)
        val forget = Robolectric.buildActivity(ForgetPasswordActivity::class.java, intent).setup().get()
        forget.findViewById<EditText>(R.id.etLoginMobile).setText("13800000901")
        forget.tap(R.id.btnSendCode)
        settle(1000)
        // retyping the number while the resend countdown runs leaves the button off
        forget.findViewById<EditText>(R.id.etLoginMobile).setText("13800000901")
        assertFalse(forget.findViewById<View>(R.id.btnSendCode).isEnabled)
        // Takes the code the test server holds for this number and enters it in the verify field.
        forget.findViewById<EditText>(R.id.etVerifyCode).setText(TestBackend.server.code("13800000901", 3))
        forget.tap(R.id.btnNext)
        settle(1000)
        forget.findViewById<EditText>(R.id.passwordEdit).setText("new12345")
        // The two entries differ in their last digit, so confirming must show password_not_match
        // and keep the screen open.
        forget.findViewById<EditText>(R.id.passwordAgainEdit).setText("new12346")
        forget.tap(R.id.confirmButton)
        settle(500)
        assertEquals(forget.getString(R.string.password_not_match), ShadowToast.getTextOfLatestToast())
        assertFalse(forget.isFinishing)
        forget.findViewById<EditText>(R.id.passwordAgainEdit).setText("new12345")
        forget.tap(R.id.confirmButton)
        settle(1000)
        assertTrue(forget.isFinishing)
        // A password login with the new password must answer with a JSON object.
        assertTrue(post("ucUserAuth/passwordLogin", """{"phone":"13800000901","password":"new12345"}""")!!.isJsonObject)
    }
}
