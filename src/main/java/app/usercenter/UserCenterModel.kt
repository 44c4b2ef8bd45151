/*
 * Turns plain arguments into request bodies for user-center API calls and wraps each call in
 * BaseModel's dataFlow, returning a Flow of ApiResponse. Each builder fills a HashMap, converts it
 * with toRequestBody and calls the matching api method inside the dataFlow block. Some builders
 * pass a response-code predicate as the first dataFlow argument: ExpiredTokenCodes, PhoneUsedCode,
 * or an inline one. Many later methods are aliases that forward to the same builders, so changing
 * a builder changes every alias that uses it.
 */
package app.usercenter

import app.base.BaseModel
import com.google.gson.Gson
import com.pelvidex.lighthouse.entity.ApiResponse
import com.pelvidex.lighthouse.entity.home.HomeNoticeEntity
import com.pelvidex.lighthouse.entity.identity.TeamListEntity
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

class UserCenterModel(
    val api: UserApi,
    gson: Gson,
    dispatcher: CoroutineContext
) : BaseModel(gson, dispatcher) {

    /**
     * 切换团队
     */
    fun chooseTeamFlow(teamId: String?, appId: String? = null): Flow<ApiResponse<Any>> =
        dataFlow {
            // A null or blank teamId gives "1", otherwise "2". For example, "" gives "1" with no
            // teamId key, and "t9" gives "2" with teamId "t9".
            val identityType = if (teamId == null || teamId.isBlank()) {
                "1"
            } else {
                "2"
            }
            val parameters = hashMapOf<String, Any>()
            parameters["identityType"] = identityType
            // This uses the same blank test as identityType, so the teamId key is present exactly
            // when identityType is "2".
            teamId?.takeIf { it.isNotBlank() }?.let {
                parameters["teamId"] = it
            }
            // The changeTeam and switchIdentity aliases leave appId null, so only refreshToken can
            // add this key.
            appId?.takeIf { it.isNotBlank() }?.let {
                parameters["appId"] = it
            }
            api.setCurrentIdentity(parameters.toRequestBody())
        }


    /**
     * 重置密码
     */
    fun resetPasswordFlow(phone: String, newPassWord: String, token: String): Flow<ApiResponse<Any>> =
        dataFlow {
            // All three values are put without a blank check, unlike the optional fields in the
            // other builders.
            api.forgetPassword(hashMapOf<String, Any>().apply {
                put("phone", phone)
                put("newPassWord", newPassWord)
                put("token", token)
            }.toRequestBody())
        }

    /**
     * 发送短信验证码
     */
    fun sendMobileCodeFlow(
        phone: String, smsType: Int
    ): Flow<ApiResponse<Any>> = dataFlow({
        // Only 101001 and 101002 give true, and any other code or null gives false. The predicate
        // goes to dataFlow ahead of the request block.
        when (it) {
            /*发送验证码支持的失败码*/
            101001, 101002 -> true
            else -> false
        }
    }) {
        api.sendSecVerifyCode(hashMapOf<String, Any>().apply {
            put("phone", phone)
            // smsType is sent as a string, so 3 becomes "3". verifyMobileCodeFlow does the same.
            put("smsType", smsType.toString())
        }.toRequestBody())
    }

    /**
     * 团队列表
     */
    fun teamListFlow(userId: String): Flow<ApiResponse<TeamListEntity>> = dataFlow {
        api.selectMyMessage(hashMapOf<String, Any>().apply {
            put("userId", userId)
        }.toRequestBody())
    }

    /**
     * 校验短信验证码
     */
    fun verifyMobileCodeFlow(
        phone: String, smsCode: String, smsType: Int
    ): Flow<ApiResponse<String>> = dataFlow {
        api.checkSmsVerifyCode(hashMapOf<String, Any>().apply {
            put("phone", phone)
            put("smsCode", smsCode)
            put("smsType", smsType.toString())
        }.toRequestBody())
    }

    fun changeMobileFlow(phone: String, smsCode: String) = dataFlow {
        api.setNewPhone(hashMapOf<String, Any>().apply {
            put("phone", phone)
            put("smsCode", smsCode)
        }.toRequestBody())
    }

    fun protocolVersionFlow(productId: String) = dataFlow {
        api.getNowProductTerm(hashMapOf<String, Any>().apply {
            put("productId", productId)
        }.toRequestBody())
    }

    fun wechatMobileBindableFlow(phone: String, smsCode: String) = dataFlow {
        api.checkPhoneBoundToWechat(hashMapOf<String, Any>().apply {
            put("phone", phone)
            put("smsCode", smsCode)
        }.toRequestBody())
    }

    /**
     * PhoneUsedCode is the code predicate here. The token key is left out when token is null or
     * blank.
     */
    fun wechatTempTokenFlow(phone: String, token: String?) = dataFlow(PhoneUsedCode) {
        api.checkPhoneRegistered(hashMapOf<String, Any>().apply {
            put("phone", phone)
            token?.takeIf { it.isNotBlank() }?.let {
                put("token", it)
            }
        }.toRequestBody())
    }

    /**
     * Either key may be missing. If both are null or blank, the body is built from an empty map.
     */
    fun qrcodeInvalidFlow(appId: String?, token: String?) = dataFlow(ExpiredTokenCodes) {
        api.appScan(hashMapOf<String, Any>().apply {
            appId?.takeIf { it.isNotBlank() }?.let {
                put("appId", it)
            }
            token?.takeIf { it.isNotBlank() }?.let {
                put("token", it)
            }
        }.toRequestBody())
    }

    fun clearAvatarFlow() = dataFlow {
        // There are no parameters, so an empty map is converted, as in qrcodeInvalidFlow with no
        // values.
        api.clearUserAvatar(HashMap<String, Any>().toRequestBody())
    }

    /**
     * sendCode, sendMobileCode and sendAuthCode build identical requests and differ only by name.
     */
    fun sendCode(phone: String, smsType: Int) = sendMobileCodeFlow(phone, smsType)

    fun sendMobileCode(phone: String, smsType: Int) = sendMobileCodeFlow(phone, smsType)

    fun sendAuthCode(phone: String, smsType: Int) = sendMobileCodeFlow(phone, smsType)

    /**
     * verifyCode and verifyAuthCode both forward unchanged to verifyMobileCodeFlow.
     */
    fun verifyCode(phone: String, smsCode: String, smsType: Int) = verifyMobileCodeFlow(phone, smsCode, smsType)

    fun verifyAuthCode(phone: String, smsCode: String, smsType: Int) = verifyMobileCodeFlow(phone, smsCode, smsType)

    /**
     * There is no appId here, so the request carries only identityType and, when teamId is
     * non-blank, teamId.
     */
    fun changeTeam(teamId: String?) = chooseTeamFlow(teamId)

    fun switchIdentity(teamId: String?) = chooseTeamFlow(teamId)

    fun refreshToken(teamId: String?, appId: String?) = chooseTeamFlow(teamId, appId)

    /**
     * teamList and fetchTeams are interchangeable.
     */
    fun teamList(userId: String) = teamListFlow(userId)

    fun fetchTeams(userId: String) = teamListFlow(userId)

    /**
     * resetPassword and changePassword send the same forgetPassword request.
     */
    fun resetPassword(phone: String, newPassWord: String, token: String) = resetPasswordFlow(phone, newPassWord, token)

    fun changePassword(phone: String, newPassWord: String, token: String) = resetPasswordFlow(phone, newPassWord, token)

    /**
     * These three pass a helper object built with this model to dataFlow instead of a request
     * block.
     */
    fun upload(file: File, moduleSub: String) = dataFlow(UploadImageFlow(file, moduleSub, this))

    fun noticeDetail(announcementId: String) = dataFlow(NoticeDetailFlow(announcementId, this))

    fun noticeMember(announcementId: String, status: Int) = dataFlow(NoticeMemberListFlow(announcementId, status, this))

    /**
     * LogoffCodeFlow receives smsCode first and phone second, the reverse of this method's
     * parameters, and the object is then invoked directly.
     */
    suspend fun logoff(phone: String, smsCode: String) = LogoffCodeFlow(smsCode, phone, this)()

    suspend fun bindWechat(phone: String, code: String) = bindWechatContinuation(phone, code, this)

    suspend fun getProtocol() = protocolTypeFlowContinuation(this)

    suspend fun queryTeam(teamId: String) = teamInfoFlow(teamId)

    /**
     * sysNoticeId defaults to null and is forwarded unchanged.
     */
    suspend fun getSystemMessageList(sysNoticeId: String? = null) = systemMessageListFlow(sysNoticeId)

    /**
     * 小程序令牌
     */
    fun getApplicationToken(appId: String) = dataFlow {
        // appId is put as given, with no blank check.
        api.refreshAppToken(hashMapOf<String, Any>("appId" to appId).toRequestBody())
    }

    /**
     * 编辑公告
     */
    fun editNotice(notice: HomeNoticeEntity) = dataFlow {
        api.editAnnouncement(hashMapOf<String, Any>().apply {
            // Only the notice's non-null fields are added, so a null field is left out of the body
            // rather than sent.
            notice.announcementId?.let { put("announcementId", it) }
            notice.announcementTitle?.let { put("announcementTitle", it) }
            notice.content?.let { put("content", it) }
            notice.isTop?.let { put("isTop", it) }
        }.toRequestBody())
    }
}
