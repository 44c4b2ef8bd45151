/*
 * Fetches a fixed first page of three announcements as a reusable suspend call. The paged data
 * source instead takes its page and size from the Paging library.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse
import com.pelvidex.lighthouse.entity.PageEntity
import com.pelvidex.lighthouse.entity.home.HomeNoticeEntity

class NoticeListFlow(
    private val model: UserCenterModel
) : suspend () -> ApiResponse<PageEntity<HomeNoticeEntity>> {
    override suspend fun invoke(): ApiResponse<PageEntity<HomeNoticeEntity>> = model.api.getAnnouncementPage(
        model.toRequestBody(
            hashMapOf<String, Any>(
                "pageNum" to 1,
                "pageSize" to 3
            )
        )
    )
}
