/*
 * Calls checkBeforeLogout with a body built from an empty map and returns the raw ApiResponse
 * unchanged.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse

/**
 * 用户注销账户前验证
 */
suspend fun beforeLogoffFlowContinuation(model: UserCenterModel): ApiResponse<Any> {
    return model.api.checkBeforeLogout(model.toRequestBody(HashMap<String, Any>()))
}
