/*
 * Sends a profile update that holds only the fields the caller actually supplied.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse

class UpdateUserInfoFlow(
    private val nickname: String?,
    private val avatar: String?,
    private val model: UserCenterModel
) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> =
        model.api.updateMyMessage(model.toRequestBody(HashMap<String, Any>().apply {
            // Null or blank values are left out. If both are blank, the body is sent with neither
            // key.
            if (!nickname.isNullOrBlank()) {
                put("nickname", nickname)
            }
            if (!avatar.isNullOrBlank()) {
                put("avatar", avatar)
            }
        }))
}
