/*
 * Robolectric test of WechatRegisterActivity, opened after WeChat answers with a code. It asks for
 * an SMS code for a phone number, types back the type 5 code and moves to the bind step. A tap on
 * bind before the policy is ticked starts nothing. After ticking it, a second tap starts
 * IdentityActivity and then LoginActivity, and a later WeChat login with the same code succeeds.
 */
package com.pelvidex.lighthouse.ui.register

import android.view.View
import android.widget.EditText
import com.pelvidex.lighthouse.ui.identity.IdentityActivity
import com.pelvidex.lighthouse.ui.login.LoginActivity
import testing.post
import com.pelvidex.lighthouse.ui.login.wechatAnswers
import com.weltevik.lighthouse.hd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** Register through WeChat by binding a phone number to the WeChat account. */
@RunWith(RobolectricTestRunner::class)
class WechatRegisterTest {

    @Before
    fun setUp() {
        TestBackend.server
    }

    @Test
    fun bindingAPhoneAfterAgreeingRegistersAndLogsIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The intent comes from the login screen and carries WeChat's answer with code wx-j7.
        val wx = Robolectric.buildActivity(WechatRegisterActivity::class.java, wechatAnswers(login, "wx-j7")).setup().get()
        wx.findViewById<EditText>(R.id.etLoginMobile).setText("13800000701")
        wx.tap(R.id.btnGetCode)
        settle(1000)
        wx.findViewById<EditText>(R.id.etVerifyCode).setText(TestBackend.server.code("13800000701", 5))
        wx.tap(R.id.btnNext)
        settle(1000)
        // The policy box is still unticked, so this tap must start no activity.
        wx.tap(R.id.btnBindMobile)
        settle(300)
        assertNull(shadowOf(wx).nextStartedActivity)
        wx.tap(R.id.ivAgreePolicy)
        wx.tap(R.id.btnBindMobile)
        settle(1000)
        val started = generateSequence { shadowOf(wx).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(IdentityActivity::class.java.name, LoginActivity::class.java.name), started)
        // The same WeChat code now logs in, which shows the phone was bound to that WeChat
        // account.
        assertTrue(post("ucUserAuth/wxLogin", """{"code":"wx-j7","appId":"117"}""")!!.isJsonObject)
    }
}
