/*
 * Unlike the other flow functions, serializes the whole WechatBindEntity with the model's Gson
 * into a JSON_MEDIA_TYPE body instead of using a map, then posts it to bindWechat.
 */
package app.usercenter

import app.http.JSON_MEDIA_TYPE
import com.pelvidex.lighthouse.entity.ApiResponse
import com.pelvidex.lighthouse.entity.login.LoginEntity
import com.pelvidex.lighthouse.entity.login.WechatBindEntity
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 微信绑定手机号
 */
suspend fun wechatBindMobileFlowContinuation(model: UserCenterModel, entity: WechatBindEntity): ApiResponse<LoginEntity> {
    return model.api.bindWechat(model.gson.toJson(entity).toRequestBody(JSON_MEDIA_TYPE))
}
