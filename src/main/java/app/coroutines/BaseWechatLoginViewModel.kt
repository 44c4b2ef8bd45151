/*
 * Base view model for WeChat sign-in: it starts the WeChat authorization request and stores the
 * resulting login values. callWechatAuthorization reports a message through messageChannel when
 * the WeChat app is absent; otherwise it posts a bus event and sends an auth request.
 * saveLoginParams writes the user id and token to the default MMKV store, then emits
 * AuthEvent.Identity on resourceChannel, which loginEvents exposes.
 */
package app.coroutines

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.common.bus.BusWrapper
import app.common.bus.EventBusCore
import app.event.AuthEvent
import app.startup.EventConstants
import app.startup.WechatApi
import app.usercenter.UserCenterModel
import com.pelvidex.lighthouse.entity.login.LoginParams
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class BaseWechatLoginViewModel(
  @JvmField val repository: UserCenterModel,
  application: Application
) : BaseViewModel(application) {

  /** 加载状态 */
  private val loadingState = MutableStateFlow(true)

  /** 加载 */
  val loadingFlow = loadingState.asStateFlow()

  /** 登录事件 */
  val loginEvents get() = resourceChannel

  /** 微信授权 */
  fun callWechatAuthorization() {
    // Runs in viewModelScope, so the work is cancelled together with the view model.
    viewModelScope.launch {
      if (!WechatApi.api().isWXAppInstalled) {
        messageChannel.emit(getAppContext().getString(R.string.wechat_auth_failed_not_install))
      } else {
        // The WechatAuthSuccess bus event is posted before the request is sent, not after a reply
        // arrives.
        val busEvent = BusWrapper(EventConstants.WechatAuthSuccess)
        EventBusCore.instance.postEvent(BusWrapper::class.java.name, busEvent, 0)
        val req = SendAuth.Req()
        // Scope and state carry the same string.
        req.scope = "snsapi_userinfo"
        req.state = "snsapi_userinfo"
        WechatApi.api().sendReq(req)
      }
    }
  }

  /** 保存登录结果 */
  suspend fun saveLoginParams(data: LoginParams) {
    MMKV.defaultMMKV()
      .apply {
        // A null or blank id removes the stored key instead of storing an empty value.
        if (data.userId.isNullOrBlank()) {
          removeValueForKey("userId")
        } else {
          encode("userId", data.userId)
        }
      }
    // 缓存用户 token
    MMKV.defaultMMKV()
      .apply {
        // The token follows the same rule: null or blank removes "userToken".
        if (data.token.isNullOrBlank()) {
          removeValueForKey("userToken")
        } else {
          encode("userToken", data.token)
        }
      }
    // Opens the identity choice only after both values are written.
    resourceChannel.emit(AuthEvent.Identity)
  }
}
