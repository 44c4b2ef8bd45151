/*
 * Receives WeChat SDK callbacks and forwards the auth outcome over the event bus. onCreate and
 * onNewIntent pass the intent to WechatApi, and the SDK then calls onResp. onResp maps the
 * response to a WechatAuthResult, posts it under BusWrapper's class name and finishes the
 * activity.
 */
package com.weltevik.lighthouse.hd.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.common.bus.BusWrapper
import app.common.bus.EventBusCore
import app.startup.WechatApi
import app.startup.WechatAuthResult
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class WXEntryActivity : BaseActivity(), IWXAPIEventHandler {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        try {
            // SDK exceptions are swallowed, so a bad intent posts no result, and nothing here
            // finishes the activity.
            WechatApi.api().handleIntent(intent, this)
        } catch (e: Exception) {
            // ignored
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes this.intent point to the new intent; without it, the intent from
        // onCreate would be handled again.
        setIntent(intent)
        try {
            WechatApi.api().handleIntent(this.intent, this)
        } catch (e: Exception) {
            // ignored
        }
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        flow<BusWrapper<WechatAuthResult>?> {
            emit(
                when (resp?.errCode) {
                    // A successful SendAuth response yields its code, while success for any other
                    // command type yields Code(null).
                    BaseResp.ErrCode.ERR_OK -> {
                        BusWrapper(WechatAuthResult.Code(if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) (resp as SendAuth.Resp).code else null))
                    }

                    // Cancel and denial both map to Error(null). Any other error code emits null,
                    // and that null is still posted.
                    BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                        BusWrapper(WechatAuthResult.Error(null))
                    }

                    else -> null
                }
            )
        }
            .catch {
                // An exception raised while building the result becomes Unknown.
                emit(BusWrapper(WechatAuthResult.Unknown))
            }.onCompletion {
                // Only an abnormal completion adds an Unknown after the result.
                if (it != null) emit(BusWrapper(WechatAuthResult.Unknown))
            }.onEach {
                EventBusCore.instance.postEvent(BusWrapper::class.java.name, it, 0)
                // 结果回调完成后finish()
                finish()
            }
            .flowOn(Dispatchers.Main)
            .launchIn(lifecycleScope)
    }
}
