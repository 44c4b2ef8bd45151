/*
 * Declares a loadingMap and a Flow extension that mirrors each Resource state onto a shared
 * LoadingEntity flow while passing every item downstream unchanged.
 */
package app.loading

import app.remote.resource.Resource
import com.pelvidex.lighthouse.entity.LoadingEntity
import com.pelvidex.lighthouse.entity.LoadingStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onEach

/**
 * A view model that reports the loading state of its requests as LoadingEntity values.
 */
interface LoadingHost {
    val loadingMap: HashMap<Int, LoadingEntity>

    /**
     * onEach runs before the item moves on, so a suspending emit holds back the resource flow
     * until the state is delivered; EndState emits nothing.
     */
    fun <T> Flow<Resource<T>>.bindLoading(state: MutableSharedFlow<LoadingEntity>): Flow<Resource<T>> = onEach {
        when (it) {
            is Resource.LoadingState -> state.emit(LoadingEntity(LoadingStatus.LOADING))
            is Resource.SuccessState -> state.emit(LoadingEntity(LoadingStatus.SUCCESS, true))
            is Resource.ErrorState -> state.emit(LoadingEntity(LoadingStatus.FAILURE))
            is Resource.EndState -> {}
        }
    }
}
