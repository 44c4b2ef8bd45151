/*
 * Drives the account security screen: it checks whether a WeChat account is bound, sends a
 * verification code to the signed-in account, and starts account logoff with a token. Each request
 * goes through the base class's launchFlow, and results reach the screen through the flows
 * declared at the top of the class. The countdown and repository getters only re-expose members
 * inherited from the base class.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import app.coroutines.ApplicationViewModel
import app.coroutines.BaseWechatLoginViewModel
import app.coroutines.SystemSecurityLogoffCoroutine
import app.remote.resource.Resource
import app.usercenter.Code101005Check
import app.usercenter.LogoffFlow
import app.usercenter.hasBindWechatFlow
import app.usercenter.UserCenterModel
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class SystemSecurityViewModel(
    val userStore: ApplicationViewModel,
    userCenterModel: UserCenterModel,
    application: Application
) : BaseWechatLoginViewModel(
    userCenterModel,
    application
) {

    /**
     * Public and mutable, so other code can emit into it; verifyFinishedState is its read-only
     * view.
     */
    val verifyFinished = MutableSharedFlow<Boolean>()

    /**
     * Receives the error key when sendAuthVerifyCode fails, and is observed through verifyCode.
     */
    private val verifyCodeFlow = MutableSharedFlow<String>()
    val verifyCode = verifyCodeFlow.asSharedFlow()

    val accountFlow = MutableSharedFlow<String?>()
    val account = accountFlow.asSharedFlow()
    val verifyFinishedState = verifyFinished.asSharedFlow()

    /**
     * Starts false and changes only after hasBindWechat succeeds; as a StateFlow, a late collector
     * still gets the latest value.
     */
    private val wechatBoundFlow = MutableStateFlow(false)
    val wechatBound = wechatBoundFlow.asStateFlow()

    val logoffToken = MutableSharedFlow<String?>()

    val countdown get() = progressFlow

    /**
     * This getter and securityRepository both return the same inherited repository.
     */
    val userCenterModel get() = repository

    val securityRepository get() = repository

    /**
     * For example, a response code of 101005 stores false, and any other code stores true.
     */
    fun hasBindWechat() {
        launchFlow(
            repository.requestFlow(Code101005Check) { repository.hasBindWechatFlow() }.transformResource(),
            onSuccess = { data ->
                // code 101005 means no WeChat account is bound
                wechatBoundFlow.emit(data.code != 101005)
            })
    }

    /**
     * Sends a code of type 4 for the current account, and a null account is sent as an empty
     * string. Success starts the inherited countdown, and a failure with a non-null key emits that
     * key to verifyCode.
     */
    fun sendAuthVerifyCode() {
        launchFlow(
            repository.sendAuthCode(
                userStore.user.value.account ?: "",
                4
            ).transformResource(),
            R.string.send_code,
            onError = { throwable ->
                throwable.key?.let { verifyCodeFlow.emit(it) }
            },
            onSuccess = {
                startCountdown()
            }
        )
    }

    fun sendUnScribeCode() = sendAuthVerifyCode()

    @Suppress("UNCHECKED_CAST")
    fun unSubscribeAuth(token: String) {
        launchFlow(repository.dataFlow(LogoffFlow(token, repository)).transformResource(), R.string.logging_off_account,
            onSuccess = { SystemSecurityLogoffCoroutine(this)(it as Resource.SuccessState<Unit>) })
    }
}
