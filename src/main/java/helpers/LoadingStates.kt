package helpers

import app.loading.LoadingHost
import com.pelvidex.lighthouse.entity.LoadingEntity
import kotlinx.coroutines.flow.MutableSharedFlow

/** Forgets the loading state kept for state, so the screen opened next starts without it. */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
fun LoadingHost.clearState(state: MutableSharedFlow<LoadingEntity>) {
    loadingMap.remove(state.hashCode())
    state.resetReplayCache()
}
