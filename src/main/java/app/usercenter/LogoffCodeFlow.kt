/*
 * When invoked, it puts the SMS code and phone number into a map, turns that into a request body
 * and returns checkLogoutAccount's response.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse

class LogoffCodeFlow(
    private val smsCode: String,
    private val phone: String,
    private val model: UserCenterModel
) : suspend () -> ApiResponse<String> {

    override suspend fun invoke(): ApiResponse<String> {
        val params = hashMapOf<String, Any>(
            "smsCode" to smsCode,
            "phone" to phone,
        )
        return model.api.checkLogoutAccount(model.toRequestBody(params))
    }
}
