/*
 * Invoking it builds a map of the description, version name and relation id, adds the url list
 * when given, and posts it through createFeedback.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse

class FeedbackFlow(
    private val description: String,
    private val versionName: String,
    private val relationId: String,
    private val urls: List<String>?,
    private val model: UserCenterModel
) : suspend () -> ApiResponse<Any> {

    /**
     * A null list leaves the urls key out, while an empty list is still put into the map.
     */
    override suspend fun invoke(): ApiResponse<Any> =
        model.api.createFeedback(model.toRequestBody(hashMapOf<String, Any>(
            "description" to description,
            "versionName" to versionName,
            "relationId" to relationId
        ).apply {
            // Without pictures no urls are sent.
            urls?.let { put("urls", it) }
        }))
}
