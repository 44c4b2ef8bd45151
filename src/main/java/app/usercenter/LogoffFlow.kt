package app.usercenter

class LogoffFlow(
    private val token: String,
    private val model: UserCenterModel
) {

    suspend operator fun invoke(): Any? {
        // The token is the only field placed in the request body.
        return model.api.logoutAccount(
            model.toRequestBody(
                hashMapOf<String, Any>(
                    "token" to token
                )
            )
        )
    }
}
