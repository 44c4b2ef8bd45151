/*
 * Holds the password-reset screen's flows: a phone number channel with a read-only view, a public
 * mutable authState of AuthAction, and countdownFlow, which exposes the base class's progressFlow.
 * No method here emits to them.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.coroutines.AuthAction
import app.usercenter.UserCenterModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ResetPasswordViewModel(
    @JvmField
    val repository: UserCenterModel, application: Application
) : BaseViewModel(application) {

    val phoneChannel: MutableSharedFlow<String> = MutableSharedFlow()

    val phoneState: SharedFlow<String> = phoneChannel.asSharedFlow()

    val authState = MutableSharedFlow<AuthAction>()

    val countdownFlow get() = progressFlow
}
