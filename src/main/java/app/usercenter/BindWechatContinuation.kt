/*
 * Posts phone, code and the fixed appId "117" through model.toRequestBody to bindWechatInternal
 * and returns the server's string response unchanged.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse

/**
 * 绑定微信
 */
suspend fun bindWechatContinuation(
    phone: String,
    code: String,
    model: UserCenterModel,
): ApiResponse<String> {
    val map = hashMapOf<String, Any>()
    map["phone"] = phone
    map["code"] = code
    map["appId"] = "117"
    return model.api.bindWechatInternal(model.toRequestBody(map))
}
