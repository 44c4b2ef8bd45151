/*
 * Drives the login screen through launchFlow calls on repository flows: sending an SMS code, and
 * logging in by SMS code, password or WeChat authorization code. When sending a code, result code
 * 101001 emits the mobile number on sendCodeEvents, and any other successful result starts the
 * countdown instead. Each login's success is handed to LoginCodeCoroutine, PasswordLoginCoroutine
 * or WechatLoginJob.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import app.coroutines.BaseWechatLoginViewModel
import app.coroutines.LoginCodeCoroutine
import app.coroutines.PasswordLoginCoroutine
import app.coroutines.WechatLoginJob
import app.remote.resource.Resource
import app.usercenter.AccountCodeFilter
import app.usercenter.SpecificCodeFilter
import app.usercenter.UserCenterModel
import app.usercenter.passwordLoginFlowContinuation
import app.usercenter.wechatAuthFlowContinuation
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class LoginViewModel(
    application: Application,
    repository: UserCenterModel
) : BaseWechatLoginViewModel(repository, application) {
    /**
     * Has no replay or buffer. emit suspends until current collectors take the value, and the
     * value is lost if nobody is collecting.
     */
    val sendCodeEvents = MutableSharedFlow<String>()
    val sendCodeEventsFlow = sendCodeEvents.asSharedFlow()

    fun sendLoginMobileCode(mobile: String) {
        // The argument 2 is passed through to sendMobileCode unchanged.
        launchFlow(
            repository.sendMobileCode(mobile, 2).transformResource(),
            R.string.send_code,
            onSuccess = {
                if (it.code == 101001) {
                    sendCodeEvents.emit(mobile)
                } else {
                    startCountdown()
                }
            }
        )
    }

    fun performLoginForCode(mobile: String, code: String) {
        // The request body is a map with keys phone and smsCode. Unlike the other logins, no code
        // filter is given to dataFlow.
        launchFlow(repository.dataFlow {
            repository.api.loginWithCode(repository.toRequestBody(hashMapOf<String, Any>("phone" to mobile, "smsCode" to code)))
        }.transformResource(), onSuccess = { LoginCodeCoroutine(it) })
    }

    fun performLoginForPassword(mobile: String, password: String) {
        // AccountCodeFilter is applied to the password login result before it reaches
        // PasswordLoginCoroutine.
        launchFlow(repository.dataFlow(AccountCodeFilter) { passwordLoginFlowContinuation(mobile, password, repository) }
            .transformResource(), onSuccess = { PasswordLoginCoroutine(mobile, it) })
    }

    /**
     * Needed because the success value is cast to Resource.SuccessState<Any?> before being passed
     * to WechatLoginJob.
     */
    @Suppress("UNCHECKED_CAST")
    fun wechatLogin(code: String) {
        launchFlow(repository.dataFlow(SpecificCodeFilter) { wechatAuthFlowContinuation(code, repository) }
            .transformResource(), onSuccess = { WechatLoginJob(this)(it as Resource.SuccessState<Any?>) })
    }
}
