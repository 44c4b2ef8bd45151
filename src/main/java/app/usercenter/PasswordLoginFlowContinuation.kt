/*
 * Sends phone and password through model.toRequestBody to loginWithPassword and returns its
 * LoginEntity response as is; neither value is checked here.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse
import com.pelvidex.lighthouse.entity.login.LoginEntity

/**
 * 密码登录
 */
suspend fun passwordLoginFlowContinuation(
    phone: String,
    password: String,
    model: UserCenterModel,
): ApiResponse<LoginEntity> {
    val map = hashMapOf<String, Any>()
    map["phone"] = phone
    map["password"] = password
    return model.api.loginWithPassword(model.toRequestBody(map))
}
