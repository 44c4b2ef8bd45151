/*
 * Registers with WeChat in two steps: it sends an SMS code to a phone number, then binds that
 * number to the WeChat token and logs in. Both steps pass a repository flow and a string resource
 * to the inherited launchFlow.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import app.common.bus.ConfigHolder
import app.common.bus.EventBusCore
import app.coroutines.BaseWechatLoginViewModel
import app.coroutines.WechatRegisterSendCodeCoroutine
import app.usercenter.UserCenterModel
import app.usercenter.wechatBindMobileFlowContinuation
import com.pelvidex.lighthouse.entity.login.WechatBindEntity
import com.weltevik.lighthouse.hd.R

class WechatRegisterViewModel(repository: UserCenterModel, application: Application) : BaseWechatLoginViewModel(repository, application) {
    /**
     * This request body is shared with the bind call, and each bindMobileAndLogin overwrites its
     * token and phone before launching.
     */
    val bindEntity = WechatBindEntity()

    val userCenterModel get() = repository

    val countDown get() = progressFlow

    val event get() = eventFlow

    /**
     * resourceFlow and event return the same eventFlow.
     */
    val resourceFlow get() = eventFlow

    fun wechatRegisterSendCode(mobile: String) {
        launchFlow(repository.sendMobileCode(mobile, 5).transformResource(), R.string.send_code,
            onSuccess = { WechatRegisterSendCodeCoroutine() })
    }

    fun bindMobileAndLogin(mobile: String, token: String) {
        bindEntity.apply {
            this.token  = token
            phone       = mobile
        }
        launchFlow(repository.dataFlow { wechatBindMobileFlowContinuation(repository, bindEntity) }
            .transformResource(), R.string.wechat_register_and_login) {
                // When the let yields null, as for a response without data, an error message is
                // emitted and then a ConfigHolder(true) event is posted.
                it.data?.let { data -> saveLoginParams(data) } ?: messageChannel.emit(getAppContext().getString(R.string.empty_api_data)).also {
                    EventBusCore.instance.postEvent(ConfigHolder::class.java.name, ConfigHolder(true), 0)
                }
            }
    }
}
