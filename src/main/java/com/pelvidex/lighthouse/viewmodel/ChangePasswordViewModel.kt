package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.coroutines.ApplicationViewModel
import app.usercenter.UserCenterModel
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ChangePasswordViewModel(
    private val userInfo: ApplicationViewModel,
    application: Application,
    private val repository: UserCenterModel
) : BaseViewModel(application) {
    /**
     * No replay or buffer, so a key emitted before the screen subscribes is lost.
     */
    private val _verifyCodeState = MutableSharedFlow<String>()
    val verifyCodeState = _verifyCodeState.asSharedFlow()

    fun sendAuthVerifyCode() {
        // A null account becomes an empty string instead of cancelling the request.
        val account = userInfo.user.value.account ?: ""
        launchFlow(
            transformResource(repository.sendCode(account, 6)),
            R.string.send_code,
            onError = {
                it.key?.let {
                    // Only keyed errors reach the flow; success starts the countdown instead.
                    _verifyCodeState.emit(it)
                }
            },
            onSuccess = {
                startCountdown()
            }
        )
    }
}
