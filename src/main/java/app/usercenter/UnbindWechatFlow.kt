/*
 * Calls unbindWechat with a request body built from an empty map each time it is invoked.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse

class UnbindWechatFlow(private val model: UserCenterModel) : suspend () -> ApiResponse<Any> {

    override suspend fun invoke(): ApiResponse<Any> {
        return model.api.unbindWechat(model.toRequestBody(HashMap()))
    }
}
