package com.pelvidex.lighthouse.viewmodel

import app.startup.ShareContent
import app.startup.WechatApi

/**
 * Passes a ShareContent to the external share call unchanged.
 */
internal object ShareLinkSender {
    fun send(shareMessage: ShareContent) {
        WechatApi.share(shareMessage)
    }
}
