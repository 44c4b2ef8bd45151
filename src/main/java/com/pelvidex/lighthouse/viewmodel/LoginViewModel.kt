package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import app.coroutines.BaseWechatLoginViewModel
import app.usercenter.UserCenterModel
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class LoginViewModel(
    application: Application,
    repository: UserCenterModel
) : BaseWechatLoginViewModel(repository, application) {
    /**
     * Has no replay or buffer, so a number emitted while nothing collects is dropped.
     */
    private val sendCodeEvents = MutableSharedFlow<String>()
    val sendCodeEventsFlow = sendCodeEvents.asSharedFlow()

    fun sendLoginMobileCode(mobile: String) {
        // Code 101001 hands the number to the page instead of starting the countdown.
        launchFlow(
            repository.sendMobileCode(mobile, 2).transformResource(),
            R.string.send_code,
            successJob = {
                if (it.code == 101001) {
                    sendCodeEvents.emit(mobile)
                } else {
                    startCountdown()
                }
            }
        )
    }
}
