/*
 * Checks changing the password on SystemSecurityActivity. The test first confirms that the toolbar
 * shows a laid-out ImageButton. It then enters the verification code and the same new password
 * twice and confirms. It expects the token to be cleared, LoginActivity to be the last activity
 * started, and the new password to log in.
 */
package com.pelvidex.lighthouse.ui.mine

import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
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
import testing.logIn
import testing.passwordLogsIn
import testing.settle
import testing.tap

/** Change the password from the account-security screen. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    @Before
    fun setUp() {
        // Initialises the TestBackend object before the test logs in.
        TestBackend.server
    }

    @Test
    fun verifiedCodeAndNewPasswordLogOutAndTheNewPasswordLogsIn() {
        val phone = "13900003001"
        logIn(phone)
        settle(500)
        val security = Robolectric.buildActivity(SystemSecurityActivity::class.java).setup().get()
        settle(300)
        val bar = security.findViewById<Toolbar>(R.id.titleSecurity)
        // After the 300 ms settle, at least one ImageButton child of the toolbar must be shown
        // with a nonzero width.
        assertTrue((0 until bar.childCount).map(bar::getChildAt).any { it is ImageButton && it.isShown && it.width > 0 })
        security.tap(R.id.btnChangePassword)
        settle(1000)
        // Enters the code taken from `TestBackend.server.code` for this phone.
        security.findViewById<EditText>(R.id.viewVerifyCode).setText(TestBackend.server.code(phone, 6))
        settle(1000)
        security.findViewById<EditText>(R.id.etNewPassword).setText("Abc12345")
        // Both fields get the same value, "Abc12345", which is later used to log in.
        security.findViewById<EditText>(R.id.etNewPasswordAgain).setText("Abc12345")
        security.tap(R.id.btnConfirm)
        settle(1500)
        // The removed `userToken` shows that changing the password logged the user out.
        assertFalse(MMKV.defaultMMKV().containsKey("userToken"))
        val started = generateSequence { shadowOf(security.application).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(LoginActivity::class.java.name, started.last())
        // The final check logs in with the new password against the backend.
        assertTrue(passwordLogsIn(phone, "Abc12345"))
    }
}
