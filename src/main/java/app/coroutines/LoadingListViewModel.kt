/*
 * Serves device images from the content resolver as a lazily built Paging flow in offset windows
 * of 20, and holds loading entities for the loading host.
 */
package app.coroutines

import android.app.Application
import android.content.ContentResolver
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.base.BaseViewModel
import com.pelvidex.lighthouse.entity.LoadingEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.loading.LoadingHost
import app.startup.MediaStoreHelper
import app.startup.Picture

class LoadingListViewModel(application: Application) : BaseViewModel(application), LoadingHost {
    private val _loadings: MutableSharedFlow<LoadingEntity> = MutableSharedFlow()
    val loadings: SharedFlow<LoadingEntity> = _loadings.asSharedFlow()
    val loadRequests get() = _loadings
    /**
     * Offset-keyed source: each key is the index of the first image in a page.
     */
    class ResolverPagingSource(private val resolver: ContentResolver) : PagingSource<Int, Picture>() {

        /**
         * Refresh always restarts at offset 0.
         */
        override fun getRefreshKey(state: PagingState<Int, Picture>): Int? = 0

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Picture> {
            val start = params.key ?: 0
            val pageSize = params.loadSize

            return try {
                val images: List<Picture> = MediaStoreHelper.queryImages(resolver, start, pageSize)

                // The key advances by the requested size, so a null key then size 20 gives a next
                // key of 20, then 40; an empty page ends paging, and a null prevKey disables
                // backward loading.
                LoadResult.Page(
                    data = images,
                    prevKey = null,
                    nextKey = if (images.isEmpty()) null else start + pageSize
                )
            } catch (e: Exception) {
                // Query failures become an error page that the Pager reports as load state instead
                // of throwing.
                LoadResult.Error(e)
            }
        }
    }

    // ----------- Paging Flow -----------

    val pagingFlow: Flow<PagingData<Picture>> by lazy {
        // Created once on first access; the factory builds a fresh source on every invalidation.
        Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            pagingSourceFactory = {
                ResolverPagingSource(getAppContext().contentResolver)
            }
        ).flow
    }

    override val loadingMap: HashMap<Int, LoadingEntity> = HashMap()
}
