/*
 * Logs the user out through LogoutFlow and posts a fresh ConfigHolder event on the event bus from
 * the completion callback.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import app.base.BaseViewModel
import app.common.bus.ConfigHolder
import app.common.bus.EventBusCore
import app.coroutines.ApplicationViewModel
import app.usercenter.LogoutFlow
import app.usercenter.UserCenterModel
import com.weltevik.lighthouse.hd.R

class SystemSettingViewModel(
    application: Application,
    private val repository: UserCenterModel,
    val userStore: ApplicationViewModel,
) : BaseViewModel(application) {


    /**
     * The event is posted in onCompletion, and onSuccess is left empty, so the post does not
     * depend on a successful result.
     */
    fun logout() {
        launchFlow(
            repository.dataFlow(block = LogoutFlow(repository)).transformResource(),
            R.string.logging_out,
            onCompletion = {
                EventBusCore.instance
                    .postEvent(ConfigHolder::class.java.name, ConfigHolder(), 0)
            },
            onSuccess = {
            })
    }
}
