/*
 * Invoking it sends the announcement id as the only request field to the API's deleteAnnouncement
 * call and returns the server's reply unchanged.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse

class DeleteNoticeFlow(
    private val announcementId: String,
    private val model: UserCenterModel
) : suspend () -> ApiResponse<Any> {

    override suspend fun invoke(): ApiResponse<Any> =
        model.api.deleteAnnouncement(model.toRequestBody(hashMapOf<String, Any>("announcementId" to announcementId)))
}
