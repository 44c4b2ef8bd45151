/*
 * Handles a successful WeChat login response. With data and code 101010 it emits a Registered
 * state carrying the data as WechatAuthEntity; with data and any other code it saves the data as
 * LoginParams; with no data it posts the empty-data message and then a ConfigHolder event on the
 * bus.
 */
package app.coroutines

import app.common.bus.ConfigHolder
import app.common.bus.EventBusCore
import app.remote.resource.Resource
import com.pelvidex.lighthouse.entity.login.LoginParams
import com.pelvidex.lighthouse.entity.login.WechatAuthEntity
import com.weltevik.lighthouse.hd.R

class WechatLoginJob(private val loginViewModel: BaseWechatLoginViewModel) {
    suspend operator fun invoke(result: Resource.SuccessState<Any?>) {
        if (result.data != null) {
            if (result.code == 101010) {
                loginViewModel.loginEvents.emit(WechatRegisterState.Registered(result.data as WechatAuthEntity))
            } else {
                //保存登录信息
                loginViewModel.saveLoginParams(result.data as LoginParams)
            }
        } else {
            loginViewModel.messageChannel.emit(loginViewModel.getAppContext().getString(R.string.empty_api_data))
            EventBusCore.instance.postEvent(ConfigHolder::class.java.name, ConfigHolder(), 0L)
        }
    }
}
