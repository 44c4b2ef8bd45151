/*
 * Paging source for team notices that pages backwards. Each load sends only the page number and
 * load size to getOrgNoticeListPage inside the model's dataRetry. The following server page is
 * exposed as the previous key, and no next key is given. Any exception becomes a LoadResult.Error.
 */
package app.usercenter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.remote.resource.ResourceException
import com.pelvidex.lighthouse.entity.PageEntity
import com.pelvidex.lighthouse.entity.message.TeamMessageEntity

class TeamMessagePageSource(
    private val model: UserCenterModel
) : PagingSource<Int, TeamMessageEntity>() {
    /**
     * Refresh always restarts from server page 1, whatever the anchor position.
     */
    override fun getRefreshKey(state: PagingState<Int, TeamMessageEntity>): Int = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TeamMessageEntity> {
        return try {
            // A null key on the initial load maps to server page 1.
            val page = params.key ?: 1
            val size = params.loadSize
            var pageEntity: PageEntity<TeamMessageEntity>? = null
            val map = HashMap<String, Any>().apply {
                put("pageNum", page)
                put("pageSize", size)
            }
            // Records are reversed; a null entity or null records yield an empty page
            // with no previous key.
            pageEntity = model.dataRetry {
                model.api.getOrgNoticeListPage(model.toRequestBody(map))
            }
            // Older pages are loaded as the previous key
            LoadResult.Page(
                pageEntity?.records?.reversed() ?: arrayListOf(),
                if ((pageEntity?.current ?: 1) < (pageEntity?.pages ?: 1)) page + 1 else null,
                null
            )
        } catch (e: Exception) {
            // Non-ResourceException failures are rewrapped using only their message.
            LoadResult.Error(if (e is ResourceException) e else ResourceException(message = e.message))
        }
    }
}
