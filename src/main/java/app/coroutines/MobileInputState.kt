/*
 * Sealed view states for mobile input, empty or filled, so a when over them needs no else.
 */
package app.coroutines

import app.state.BaseViewState

sealed class MobileInputState : BaseViewState {
    /**
     * 空手机号状态
     *
     */
    object EmptyMobileState : MobileInputState()

    /**
     * 已输入手机号状态
     *
     */
    class FilledMobileState constructor(mobile: String) : MobileInputState()

}
