/*
 * Sealed set of three singleton process states (initial, failed, loading), so a when over them
 * needs no else.
 */
package app.coroutines

import app.state.BaseViewState

sealed class ProcessState : BaseViewState {
    /**
     * 初始状态
     *
     */
    object InitialState : ProcessState()

    /**
     * 失败状态
     *
     */
    object FailedState : ProcessState()

    /**
     * 进度中状态
     *
     */
    object LoadingState : ProcessState()

}
