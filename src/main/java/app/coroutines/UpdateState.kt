package app.coroutines

import com.pelvidex.lighthouse.entity.splash.UpdateEntity

/**
 * States of the update check. Only UpdateAvailable carries data.
 */
sealed class UpdateState : UiState {
    object UpdateIdle : UpdateState()
    object UpdateLoading : UpdateState()

    class UpdateAvailable(
        val data: UpdateEntity
    ) : UpdateState()

    object UpdateError : UpdateState()
}
