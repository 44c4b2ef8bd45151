/*
 * Robolectric tests of RegisterActivity against TestBackend. sendCode fills in the phone number,
 * ticks the policy box and asks for an SMS code. One test then types the code the server issued
 * and a password, and expects IdentityActivity and then LoginActivity to start; a login with the
 * same password proves the account exists. The other registers the number beforehand, so the
 * "registered" dialog appears and its button closes the screen.
 */
package com.pelvidex.lighthouse.ui.register

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.pelvidex.lighthouse.ui.identity.IdentityActivity
import com.pelvidex.lighthouse.ui.login.LoginActivity
import testing.post
import testing.registerAccount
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
import testing.tap
import testing.withText

/** Register with phone, SMS code and password. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    @Before
    fun setUp() {
        TestBackend.server
    }

    private fun sendCode(phone: String): RegisterActivity {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.findViewById<EditText>(R.id.etRegisterMobile).setText(phone)
        // Ticks the agreement first, so the request for a code is sent.
        register.tap(R.id.ivAgreePolicy)
        register.tap(R.id.btnRegister)
        settle(1000)
        return register
    }

    @Test
    fun codeAndPasswordRegisterAndOpenIdentity() {
        val register = sendCode("13800000801")
        // Reads back the type 1 code the server sent to this number.
        register.findViewById<EditText>(R.id.viewVerifyCode).setText(TestBackend.server.code("13800000801", 1))
        settle(1000)
        register.findViewById<EditText>(R.id.etRegisterPassword).setText("abc12345")
        register.tap(R.id.tvConfirmPassword)
        settle(1000)
        // Start order matters: IdentityActivity must come before LoginActivity.
        val started = generateSequence { shadowOf(register).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(IdentityActivity::class.java.name, LoginActivity::class.java.name), started)
        // A JSON object answer to a password login shows the account was created with this
        // password.
        assertTrue(post("ucUserAuth/passwordLogin", """{"phone":"13800000801","password":"abc12345"}""")!!.isJsonObject)
    }

    @Test
    fun registeredNumberShowsItsDialog() {
        // The number already has an account, so asking for a code brings up the "registered"
        // dialog instead.
        registerAccount("13800000802")
        val register = sendCode("13800000802")
        val dialog = register.supportFragmentManager.findFragmentByTag("registered") as DialogFragment
        dialog.dialog!!.window!!.decorView.withText(register.getString(R.string.known_it))!!.tap()
        settle(300)
        assertTrue(register.isFinishing)
    }
}
