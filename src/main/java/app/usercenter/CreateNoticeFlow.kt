/*
 * Wraps a create-announcement call as a suspend function value: invoking it builds a body from
 * title, content and isTop and sends it through the model's API.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse

class CreateNoticeFlow(
    private val announcementTitle: String,
    private val content: String,
    private val isTop: Int,
    private val model: UserCenterModel
) : suspend () -> ApiResponse<Any> {

    override suspend fun invoke(): ApiResponse<Any> =
        model.api.createAnnouncement(model.toRequestBody(hashMapOf<String, Any>(
            "announcementTitle" to announcementTitle,
            "content" to content,
            "isTop" to isTop
        )))
}
