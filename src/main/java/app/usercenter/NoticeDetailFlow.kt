/*
 * Packages a single announcement-detail request as a suspend function object that can be invoked,
 * and re-invoked, later.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse
import com.pelvidex.lighthouse.entity.notice.NoticeEntity

class NoticeDetailFlow(
    private val announcementId: String,
    private val model: UserCenterModel
) : suspend () -> ApiResponse<NoticeEntity> {
    /**
     * Each call builds a fresh body that holds only announcementId.
     */
    override suspend fun invoke(): ApiResponse<NoticeEntity> = model.api.getAnnouncementDetail(
        model.toRequestBody(
            hashMapOf<String, Any>("announcementId" to announcementId)
        )
    )
}
