/*
 * Sealed set of view states for an update check. Only UpdateAvailable carries data, an
 * UpdateEntity; the other states are singleton objects.
 */
package app.coroutines

import app.state.BaseViewState
import com.pelvidex.lighthouse.entity.splash.UpdateEntity

sealed class UpdateState : BaseViewState {
    object UpdateIdle : UpdateState()
    object UpdateLoading : UpdateState()
    object NoPrivacyAgreed : UpdateState()

    class UpdateAvailable(
        val data: UpdateEntity
    ) : UpdateState()

    object UpdateError : UpdateState()
}
