package app.usercenter

class MiniApplicationFlow(
    private val model: UserCenterModel
) {

    suspend operator fun invoke(): Any? {
        // The type is always sent as the integer 2, not as a string.
        return model.api.getApplicationList(model.toRequestBody(hashMapOf<String, Any>("type" to 2)))
    }
}
