package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import app.common.bus.ConfigHolder
import app.common.bus.EventBusCore
import app.coroutines.BaseWechatLoginViewModel
import app.usercenter.UserCenterModel
import app.usercenter.WechatBindMobileFlowContinuation
import com.pelvidex.lighthouse.entity.login.WechatBindEntity
import com.weltevik.lighthouse.hd.R

class WechatRegisterViewModel(repository: UserCenterModel, application: Application) : BaseWechatLoginViewModel(repository, application) {
    /**
     * One entity is reused across calls. Each call overwrites token and phone before the bind flow
     * is built.
     */
    private val bindEntity = WechatBindEntity()

    fun bindMobileAndLogin(mobile: String, token: String) {
        bindEntity.apply {
            this.token  = token
            phone       = mobile
        }
        repository.dataFlow(block = WechatBindMobileFlowContinuation(repository, bindEntity))
            .transformResource()
            .launchFlow(R.string.wechat_register_and_login) {
                // When the response has no data, the empty-data message is emitted first, and then
                // a ConfigHolder(true) event is posted.
                it.data?.let { data -> saveLoginParams(data) } ?: messageChannel.emit(getAppContext().getString(R.string.empty_api_data)).also {
                    EventBusCore.getInstance().postEvent(ConfigHolder::class.java.name, ConfigHolder(true), 0)
                }
            }
    }
}
