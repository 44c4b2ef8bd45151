package app.usercenter

class LogoffCodeFlow(
    private val smsCode: String,
    private val phone: String,
    private val model: UserCenterModel
) {

    suspend operator fun invoke(): Any? {
        // Both values are sent exactly as given; neither is checked for null-free blanks or
        // trimmed here.
        val params = hashMapOf<String, Any>(
            "smsCode" to smsCode,
            "phone" to phone,
        )
        return model.api.logoffByCode(model.toRequestBody(params))
    }
}
