/*
 * Suspend extension that calls the model's isBoundWeChat endpoint with an empty parameter map
 * passed through toRequestBody.
 */
package app.usercenter

suspend fun UserCenterModel.hasBindWechatFlow() = api.isBoundWeChat(
    toRequestBody(hashMapOf())
)
