/*
 * Drives a password change: it sends a verification code for the signed-in account, then submits
 * the new password with the token. sendAuthVerifyCode forwards failing error keys to
 * verifyCodeState and starts the countdown on success. applyAmendPassword checks that both entries
 * match before calling the repository, and hands a successful change to ChangePasswordJob. The
 * getters only re-expose inherited or constructor values under other names.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.coroutines.ApplicationViewModel
import app.coroutines.ChangePasswordJob
import app.usercenter.UserCenterModel
import androidx.lifecycle.viewModelScope
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    val userInfo: ApplicationViewModel,
    application: Application,
    @JvmField val repository: UserCenterModel
) : BaseViewModel(application) {
    private val _verifyCodeState = MutableSharedFlow<String>()
    val verifyCodeState = _verifyCodeState.asSharedFlow()

    val actionFlow get() = resourceChannel

    val countdown get() = progressFlow

    val userStore get() = userInfo

    val passwordRepository get() = repository

    fun sendAuthVerifyCode() {
        val account = userInfo.user.value.account ?: ""
        launchFlow(
            repository.sendCode(account, 6).transformResource(),
            R.string.send_code,
            onError = {
                it.key?.let {
                    _verifyCodeState.emit(it)
                }
            },
            onSuccess = {
                startCountdown()
            }
        )
    }

    fun applyAmendPassword(token: String, password: String, passwordAgain: String) {
        // A mismatch only posts a localized message through messageChannel and sends no request.
        if (password != passwordAgain) {
            viewModelScope.launch { messageChannel.emit(getAppContext().getString(R.string.password_not_match)) }
            return
        }
        launchFlow(repository.changePassword(userInfo.user.value.account ?: "", password, token).transformResource(),
            R.string.changing_password, onSuccess = { ChangePasswordJob(this).run() })
    }
}
