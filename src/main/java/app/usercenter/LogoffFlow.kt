/*
 * When invoked, it wraps the token in a one-entry map, converts it with the model's toRequestBody
 * and returns logoutAccount's response.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse

class LogoffFlow(
    private val token: String,
    private val model: UserCenterModel
) : suspend () -> ApiResponse<Any> {

    override suspend fun invoke(): ApiResponse<Any> {
        return model.api.logoutAccount(
            model.toRequestBody(
                hashMapOf<String, Any>(
                    "token" to token
                )
            )
        )
    }
}
