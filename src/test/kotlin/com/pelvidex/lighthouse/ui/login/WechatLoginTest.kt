/*
 * Taps WeChat login on LoginActivity, then feeds an auth code to WXEntryActivity as if WeChat had
 * answered. The test expects the not-installed toast first, and then WechatRegisterActivity to be
 * started for a WeChat account that no user is bound to.
 */
package com.pelvidex.lighthouse.ui.login

import android.content.Intent
import android.view.View
import com.pelvidex.lighthouse.ui.register.WechatRegisterActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.weltevik.lighthouse.hd.R
import com.weltevik.lighthouse.hd.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import testing.settle
import testing.tap

/** Log in with WeChat; WeChat's answer comes back through WXEntryActivity. */
@RunWith(RobolectricTestRunner::class)
class WechatLoginTest {

    @Before
    fun setUp() {
        TestBackend.server
    }

    @Test
    fun unboundWechatAccountLeadsToWechatRegister() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.tap(R.id.btnLoginWechat)
        settle(500)
        // The tap is expected to show the not-installed toast, so the WeChat answer is sent in by
        // the test.
        assertEquals(login.getString(R.string.wechat_auth_failed_not_install), ShadowToast.getTextOfLatestToast())
        assertEquals(WechatRegisterActivity::class.java.name, wechatAnswers(login, "wx-j6")!!.component!!.className)
    }
}

/** WeChat hands [code] back to WXEntryActivity; returns what [login] started in response. */
internal fun wechatAnswers(login: LoginActivity, code: String): Intent? {
    Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        .onResp(SendAuth.Resp().apply { this.code = code; errCode = 0 })
    settle(1000)
    return shadowOf(login).nextStartedActivity
}
