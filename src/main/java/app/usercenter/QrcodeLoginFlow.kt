/*
 * Invoking it sends the token as the only field of the API's scanLogin request and returns the
 * server's reply.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse

class QrcodeLoginFlow(
    private val token: String,
    private val model: UserCenterModel
) : suspend () -> ApiResponse<Any> {

    override suspend fun invoke(): ApiResponse<Any> =
        model.api.scanLogin(model.toRequestBody(hashMapOf<String, Any>("token" to token)))
}
