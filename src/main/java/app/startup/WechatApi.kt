package app.startup

import app.AppContext
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WechatApi {
    // The WeChat app id is not in the tree, so none is registered.
    private val api: IWXAPI by lazy { WXAPIFactory.createWXAPI(AppContext.application, null) }

    fun api(): IWXAPI = api

    /**
     * Sends the link to a WeChat chat, as BrowserViewModel.shareLink does.
     */
    fun share(content: ShareContent) {
        val message = WXMediaMessage(WXWebpageObject(content.url)).apply {
            title = content.title
            description = content.description
            thumbData = content.thumbData
        }
        api.sendReq(SendMessageToWX.Req().apply {
            transaction = "wechatShare"
            scene = SendMessageToWX.Req.WXSceneSession
            this.message = message
        })
    }
}
