/*
 * Requests a verification code for the signed-in user's account. sendAuthVerifyCode reads the
 * account from the shared ApplicationViewModel and runs the repository's sendCode flow through
 * launchFlow. A failure pushes its error key to verifyCodeState, and a success calls
 * startCountdown. refresh is only another entry point for the same request.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.coroutines.ApplicationViewModel
import app.coroutines.MobileInputState
import app.usercenter.UserCenterModel
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ChangeMobileViewModel(
    val userInfo: ApplicationViewModel,
    application: Application,
    @JvmField val repository: UserCenterModel
) : BaseViewModel(application) {
    private val _verifyCodeState = MutableSharedFlow<String>()
    val verifyCodeState = _verifyCodeState.asSharedFlow()

    val mobileInputState = MutableSharedFlow<MobileInputState>()

    val resourceFlow get() = mobileInputState

    fun refresh() = sendAuthVerifyCode()

    fun sendAuthVerifyCode() {
        val account = userInfo.user.value.account ?: ""
        launchFlow(
            repository.sendCode(account, 5).transformResource(),
            R.string.send_code,
            onError = {
                it.key?.let {
                    // With no replay or buffer, a key emitted while nobody collects
                    // verifyCodeState is dropped.
                    _verifyCodeState.emit(it)
                }
            },
            onSuccess = {
                startCountdown()
            }
        )
    }
}
