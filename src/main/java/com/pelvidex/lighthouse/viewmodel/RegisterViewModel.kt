/*
 * Runs phone registration. sendRegisterCode asks the repository for a code, then either forwards
 * the number on codeRequestState or starts the inherited countdown. register posts phone and SMS
 * code to signWithCode and passes a success to RegisterJob. verifyState and nextStep expose
 * base-class flows under names for this screen.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import app.coroutines.BaseWechatLoginViewModel
import app.coroutines.RegisterJob
import app.remote.resource.Resource
import app.usercenter.UserCenterModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.weltevik.lighthouse.hd.R

class RegisterViewModel(
    repository: UserCenterModel,
    application: Application,
) : BaseWechatLoginViewModel(repository, application) {

    private val codeRequestChannel: MutableSharedFlow<String> = MutableSharedFlow()

    val codeRequestState: SharedFlow<String> = codeRequestChannel.asSharedFlow()

    val verifyState get() = eventFlow

    val nextStep get() = resourceChannel

    fun sendRegisterCode(mobile: String) {
        launchFlow(
            repository.sendCode(mobile, 1).transformResource(),
            R.string.send_code
        ) { response ->
            // Code 101002 hands the number on to observers of codeRequestState
            if (response.code == 101002) {
                codeRequestChannel.emit(mobile)
            } else {
                // Every other response code starts the resend countdown from the base class.
                startCountdown()
            }
        }
    }

    /**
     * Same request as sendRegisterCode, under the name the screen calls.
     */
    fun sendCode(mobile: String) = sendRegisterCode(mobile)

    @Suppress("UNCHECKED_CAST")
    fun register(mobile: String, code: String) {
        // The success is cast without a check to SuccessState<Any?>, the type RegisterJob is
        // invoked with.
        launchFlow(repository.dataFlow {
            repository.api.signWithCode(repository.toRequestBody(hashMapOf<String, Any>("phone" to mobile, "smsCode" to code)))
        }.transformResource(), onSuccess = { RegisterJob(this, mobile)(it as Resource.SuccessState<Any?>) })
    }
}
