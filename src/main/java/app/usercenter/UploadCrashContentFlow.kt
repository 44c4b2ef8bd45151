/*
 * Uploads a crash report as one request body built from the app version, system version, device
 * brand and the crash text. All four are non-null strings, so every key is always present in the
 * body.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse

class UploadCrashContentFlow(
    private val appVersion: String,
    private val systemVersion: String,
    private val brand: String,
    private val content: String,
    private val model: UserCenterModel
) : suspend () -> ApiResponse<Any> {
    override suspend fun invoke(): ApiResponse<Any> =
        model.api.uploadCrashLog(model.toRequestBody(
            hashMapOf<String, Any>(
                "appVersion" to appVersion,
                "systemVersion" to systemVersion,
                "brand" to brand,
                "content" to content
            )
        ))
}
