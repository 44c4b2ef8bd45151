/*
 * Wraps a request for the members of one announcement, filtered by a status code, as a suspend
 * function object. Both values are fixed at construction and sent on every invoke.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse
import com.pelvidex.lighthouse.entity.notice.NoticeMemberEntity

class NoticeMemberListFlow(
    private val announcementId: String,
    private val status: Int,
    private val model: UserCenterModel
) : suspend () -> ApiResponse<List<NoticeMemberEntity>> {
    override suspend fun invoke(): ApiResponse<List<NoticeMemberEntity>> = model.api.getAnnouncementMembers(
        model.toRequestBody(
            hashMapOf<String, Any>(
                "announcementId" to announcementId,
                "status" to status
            )
        )
    )
}
