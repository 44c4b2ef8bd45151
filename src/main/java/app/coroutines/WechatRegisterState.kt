package app.coroutines

import app.event.UiEvent
import com.pelvidex.lighthouse.entity.login.WechatAuthEntity

/**
 * WeChat login reached an account with no phone bound: the data goes to the bind screen.
 */
sealed class WechatRegisterState : UiEvent {
    class Registered(val data: WechatAuthEntity) : WechatRegisterState()
}
