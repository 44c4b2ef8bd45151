/*
 * Loads announcements page by page for the Paging library, with pages numbered from 1. Each load
 * reads the search key from the StateFlow at that moment, so a changed key applies only to later
 * loads. Every record is tagged with the permission flag passed in at construction.
 */
package app.usercenter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.remote.resource.ResourceException
import com.pelvidex.lighthouse.entity.PageEntity
import com.pelvidex.lighthouse.entity.home.HomeNoticeEntity
import kotlinx.coroutines.flow.StateFlow

class NoticeListDataSource(
    private val searchKeyFlow: StateFlow<String?>,
    private val model: UserCenterModel,
    private val hasPermission: Boolean
) : PagingSource<Int, HomeNoticeEntity>() {

    /**
     * A refresh always starts again from page 1 and ignores the anchor position.
     */
    override fun getRefreshKey(state: PagingState<Int, HomeNoticeEntity>): Int = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HomeNoticeEntity> {
        val pageNum = params.key ?: 1
        val pageSize = params.loadSize
        val searchParams = hashMapOf<String, Any>()
        searchParams["pageNum"] = pageNum
        searchParams["pageSize"] = pageSize
        searchKeyFlow.value?.let { searchParams["searchKey"] = it }
        return try {
            val entity: PageEntity<HomeNoticeEntity>? =
                model.dataRetry { model.api.getAnnouncementPage(model.toRequestBody(searchParams)) }
            // A null entity or null field counts as page 1 of 1, which gives no next key. For
            // example, current 2 and pages 3 is true, so the next key is pageNum + 1.
            val hasNext = (entity?.current ?: 1) < (entity?.pages ?: 1)

            val records = arrayListOf<HomeNoticeEntity>()
            entity?.records?.forEach {
                it.hasPermission = hasPermission
                records.add(it)
            }

            LoadResult.Page(
                records,
                null,
                if (hasNext) pageNum + 1 else null
            )
        } catch (e: Exception) {
            // Other exceptions are wrapped so the error is always a ResourceException.
            LoadResult.Error(
                (e as? ResourceException) ?: ResourceException(message = e.message)
            )
        }
    }
}
