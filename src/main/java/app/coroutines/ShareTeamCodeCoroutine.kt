/*
 * Shares the team's join code as a plain WeChat text message, and does nothing when there is no
 * team code, no join code or no installed WeChat client.
 */
package app.coroutines

import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import app.startup.WechatApi

internal class ShareTeamCodeCoroutine(
    private val viewModel: AddMemberViewModel
) {
    suspend operator fun invoke() {
        val teamCode = viewModel.teamCodeFlow.value ?: return

        val content = teamCode.joinCode ?: return

        if (viewModel.isWechatInstalled()) {
            val textObj = WXTextObject(content)

            val msg = WXMediaMessage(textObj)
            msg.description = content

            val req = SendMessageToWX.Req()
            req.transaction = "wechatShare"
            req.scene = 0
            req.message = msg

            // Sends through the shared WeChat API; its return value is not checked here.
            WechatApi.api().sendReq(req)
        }
    }

}
