package app.usercenter

class UploadCrashContentFlow(
    private val appVersion: String,
    private val systemVersion: String,
    private val brand: String,
    private val content: String,
    private val model: UserCenterModel
) {
    /**
     * All four strings are sent as given, with no trimming or length check here.
     */
    suspend operator fun invoke() =
        model.userApi.uploadCrashLog(model.toRequestBody(
            hashMapOf<String, Any>(
                "appVersion" to appVersion,
                "systemVersion" to systemVersion,
                "brand" to brand,
                "content" to content
            )
        ))
}
