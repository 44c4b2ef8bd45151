/*
 * Paging source that loads a team's members forward, page by page. Each load builds a map with
 * page number, load size, team id and, when set, the current keyword. It sends the map to
 * getMyTeamMembers inside the model's dataRetry and turns the response into a page that can only
 * be appended to. Any exception becomes a LoadResult.Error.
 */
package app.usercenter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.remote.resource.ResourceException
import com.pelvidex.lighthouse.entity.PageEntity
import com.pelvidex.lighthouse.entity.team.TeamMemberEntity
import kotlinx.coroutines.flow.MutableStateFlow

class TeamMemberDataSource(
    private val teamId: String, private val keyword: MutableStateFlow<String?>,
    private val model: UserCenterModel,
) : PagingSource<Int, TeamMemberEntity>() {
    /**
     * Refresh always restarts at page 1 and ignores the anchor position, so a refresh reloads from
     * the top.
     */
    override fun getRefreshKey(state: PagingState<Int, TeamMemberEntity>): Int = 1

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TeamMemberEntity> {
        return try {
            // A null key marks the initial load; page numbers are 1-based.
            val page = params.key ?: 1
            val size = params.loadSize
            var pageEntity: PageEntity<TeamMemberEntity>? = null
            val map = HashMap<String, Any>().apply {
                put("pageNum", page)
                put("pageSize", size)
                put("teamId", teamId)
                // The keyword is read from the flow's value at load time, so a change only applies
                // to later loads; null omits the key.
                keyword.value?.let { put("keyword", it) }
            }
            pageEntity = model.dataRetry {
                model.api.getMyTeamMembers(model.toRequestBody(map))
            }
            // There is no previous key. The next key is page + 1 while current < pages, e.g.
            // current 2 of 3 gives 3, and current 3 of 3 stops; a missing current or pages
            // defaults to 1.
            LoadResult.Page(
                pageEntity?.records ?: arrayListOf(),
                null,
                if ((pageEntity?.current ?: 1) < (pageEntity?.pages ?: 1)) page + 1 else null
            )
        } catch (e: Exception) {
            // Other exceptions are wrapped in a ResourceException built from their message alone.
            LoadResult.Error(if (e is ResourceException) e else ResourceException(message = e.message))
        }
    }
}
