/*
 * Posts the given code with the fixed appId "117", the same value bindWechatContinuation sends, to
 * loginWithWechat and returns the WechatAuthEntity response unchanged.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse
import com.pelvidex.lighthouse.entity.login.WechatAuthEntity

/**
 * 微信登录
 */
suspend fun wechatAuthFlowContinuation(
    code: String,
    model: UserCenterModel,
): ApiResponse<WechatAuthEntity> {
    val map = hashMapOf<String, Any>()
    map["code"] = code
    map["appId"] = "117"
    return model.api.loginWithWechat(model.toRequestBody(map))
}
