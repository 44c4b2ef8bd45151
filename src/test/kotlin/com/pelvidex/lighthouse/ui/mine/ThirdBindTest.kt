/*
 * Binds and then unbinds WeChat on the third-party binding screen reached from
 * SystemSecurityActivity. The bind is driven by calling onResp on a WXEntryActivity with a
 * SendAuth response whose errCode is 0. The status text must move from unbind to has_bind, and
 * then back to unbind after the confirm dialog.
 */
package com.pelvidex.lighthouse.ui.mine

import android.view.View
import android.widget.TextView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.weltevik.lighthouse.hd.R
import com.weltevik.lighthouse.hd.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestBackend
import testing.dialogs
import testing.logIn
import testing.settle
import testing.tap
import testing.withText

/** Bind WeChat through WeChat's answer, then unbind it, on the third-party binding screen. */
@RunWith(RobolectricTestRunner::class)
class ThirdBindTest {

    @Before
    fun setUp() {
        TestBackend.server
    }

    @Test
    fun wechatsAnswerBindsAndTheConfirmedDialogUnbinds() {
        logIn("13900003101")
        settle(500)
        val security = Robolectric.buildActivity(SystemSecurityActivity::class.java).setup().get()
        security.tap(R.id.btnThirdBind)
        settle(1000)
        // The same TextView is read after every step, so each change must show in this view.
        val status = security.findViewById<TextView>(R.id.tvWechatBindStatus)
        assertEquals(security.getString(R.string.unbind), status.text.toString())
        // WeChat's answer to WXEntryActivity; not created, since WXAPIFactory fails bytecode verification under Robolectric
        val wx = Robolectric.buildActivity(WXEntryActivity::class.java).get()
        (wx as IWXAPIEventHandler).onResp(SendAuth.Resp().apply { code = "jc31"; errCode = 0 })
        settle(1500)
        // With errCode 0 in the response, the status is expected to read has_bind after the
        // settle.
        assertEquals(security.getString(R.string.has_bind), status.text.toString())
        security.tap(R.id.viewBindWechat)
        settle(500)
        dialogs(security.supportFragmentManager.fragments).single().dialog!!.window!!.decorView
            .withText(security.getString(R.string.confirm))!!.tap()
        settle(1500)
        assertEquals(security.getString(R.string.unbind), status.text.toString())
    }
}
