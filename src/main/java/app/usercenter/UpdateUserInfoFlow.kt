package app.usercenter

class UpdateUserInfoFlow(
    private val nickname: String?,
    private val avatar: String?,
    private val model: UserCenterModel
) {
    suspend operator fun invoke() =
        model.userApi.updateMyMessage(model.toRequestBody(HashMap<String, Any>().apply {
            // Null or blank values are omitted; if both are, the body is an empty map.
            if (!nickname.isNullOrBlank()) {
                put("nickname", nickname)
            }
            if (!avatar.isNullOrBlank()) {
                put("avatar", avatar)
            }
        }))
}
