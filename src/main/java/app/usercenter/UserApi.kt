/*
 * Declares the user-center HTTP endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each suspend method posts to a path resolved against the base URL of the
 * Retrofit instance that builds it. Callers such as the flow functions in this package build the
 * body themselves, usually from a map through UserCenterModel.toRequestBody or from Gson JSON, and
 * the method sends it as given. Each call suspends until the response arrives and is converted
 * into the typed ApiResponse. A non-2xx status or a network failure surfaces as a thrown exception
 * rather than a return value, so callers need their own error handling.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse
import com.pelvidex.lighthouse.entity.PageEntity
import com.pelvidex.lighthouse.entity.home.HomeNoticeEntity
import com.pelvidex.lighthouse.entity.home.MiniApplicationEntity
import com.pelvidex.lighthouse.entity.home.ProtocolTypeEntity
import com.pelvidex.lighthouse.entity.home.ProtocolVersionEntity
import com.pelvidex.lighthouse.entity.identity.TeamEntity
import com.pelvidex.lighthouse.entity.identity.TeamListEntity
import com.pelvidex.lighthouse.entity.login.LoginEntity
import com.pelvidex.lighthouse.entity.login.WechatAuthEntity
import com.pelvidex.lighthouse.entity.member.ShareTeamEntity
import com.pelvidex.lighthouse.entity.member.TeamCodeEntity
import com.pelvidex.lighthouse.entity.message.SystemMessageEntity
import com.pelvidex.lighthouse.entity.message.TeamMessageEntity
import com.pelvidex.lighthouse.entity.mine.UploadEntity
import com.pelvidex.lighthouse.entity.mine.UserEntity
import com.pelvidex.lighthouse.entity.notice.NoticeEntity
import com.pelvidex.lighthouse.entity.notice.NoticeMemberEntity
import com.pelvidex.lighthouse.entity.splash.AuthEntity
import com.pelvidex.lighthouse.entity.splash.UpdateEntity
import com.pelvidex.lighthouse.entity.team.TeamMemberEntity
import com.pelvidex.lighthouse.entity.team.TeamNameEntity
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UserApi {

    /**
     * 用户登录
     */
    @POST("ucUserAuth/codeLogin")
    suspend fun loginWithCode(@Body params: RequestBody): ApiResponse<LoginEntity>

    /**
     * 验证码校验
     */
    @POST("ucSms/checkSmsVerifyCode")
    suspend fun checkSmsVerifyCode(@Body params: RequestBody): ApiResponse<String>

    /**
     * 用户注册
     */
    @POST("ucUserAuth/codeSign")
    suspend fun signWithCode(@Body params: RequestBody): ApiResponse<LoginEntity>

    /**
     * 获得最新的协议版本
     */
    @POST("productterm/getNowProductTerm")
    suspend fun getNowProductTerm(@Body params: RequestBody): ApiResponse<ProtocolVersionEntity>

    /**
     * 获取产品列表
     */
    @POST("product/getProductListPage")
    suspend fun getProductListPage(@Body params: RequestBody): ApiResponse<PageEntity<ProtocolTypeEntity>>

    /**
     *  微信登录
     */

    @POST("ucUserAuth/wxLogin")
    suspend fun loginWithWechat(@Body params: RequestBody): ApiResponse<WechatAuthEntity>

    /**
     * 绑定微信
     */
    @POST("ucUserAuth/bindWeChatInternal")
    suspend fun bindWechatInternal(@Body params: RequestBody): ApiResponse<String>

    /**
     * 绑定手机
     */
    @POST("ucUserAuth/bindWeChat")
    suspend fun bindWechat(@Body params: RequestBody): ApiResponse<LoginEntity>

    /**
     * 校验手机号是否已绑定微信
     */
    @POST("ucUserAuth/checkoutPhoneBindWx")
    suspend fun checkPhoneBoundToWechat(@Body params: RequestBody?): ApiResponse<String>

    /**
     * 校验微信是否已绑定手机
     */
    @POST("ucUserAuth/isBindWeChat")
    suspend fun isBoundWeChat(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 生成注册时的组织码
     */
    @POST("ucTeam/createTeamQRCode")
    suspend fun createTeamQrCode(@Body params: RequestBody): ApiResponse<TeamCodeEntity>

    /**
     * 刷新组织码
     */
    @POST("ucTeam/refreshTeamQRCode")
    suspend fun refreshTeamQrCode(@Body params: RequestBody): ApiResponse<TeamCodeEntity>

    /**
     * 扫码登录
     */
    @POST("ucUserAuth/scanLogin")
    suspend fun scanLogin(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 创建组织
     */
    @POST("ucTeam/createTeam")
    suspend fun createTeam(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 获取组织数据
     */
    @POST("identity/appBindingTeamState")
    suspend fun getAppBindingTeamState(@Body params: RequestBody): ApiResponse<AuthEntity>

    /**
     * 更新用户当前身份
     */
    @POST("ucIdentity/atPresentIdentity")
    suspend fun setCurrentIdentity(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 获取用户当前最新身份数据
     */
    @POST("ucIdentity/userCurrentTeamMessage")
    suspend fun getUserCurrentTeamMessage(@Body params: RequestBody): ApiResponse<UserEntity>

    /**
     * 用户注销账户
     */
    @POST("ucUser/logoutAccount")
    suspend fun logoutAccount(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 用户注销账户检查是否允许注销
     */
    @POST("ucUser/checkLogoutAccount")
    suspend fun checkLogoutAccount(@Body params: RequestBody): ApiResponse<String>

    /**
     * 用户注销账户前验证
     */
    @POST("ucUser/checkBeforeLogout")
    suspend fun checkBeforeLogout(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 修改个人资料
     */
    @POST("ucUser/updateMyMessage")
    suspend fun updateMyMessage(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 上传文件
     */
    @POST("ucAttachment/uploadFile")
    @Multipart
    suspend fun uploadFile(
        @Part file: MultipartBody.Part,
        @Part fileType: MultipartBody.Part,
        @Part type: MultipartBody.Part,
        @Part from: MultipartBody.Part,
    ): ApiResponse<UploadEntity>

    /**
     * 获取当前用户分享的组织
     */
    @POST("ucUserTeam/shareInvitationJoinTeam")
    suspend fun shareInvitationJoinTeam(@Body params: RequestBody): ApiResponse<ShareTeamEntity>

    /**
     * 加入组织
     */
    @POST("ucUserTeam/joinTeam")
    suspend fun joinTeam(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 获取应用列表
     */
    @POST("application/getApplicationList")
    suspend fun getApplicationList(@Body params: RequestBody): ApiResponse<List<MiniApplicationEntity>>

    /**
     * 首次设置密码
     */
    @POST("ucUserAuth/theFirstTimeSetPassword")
    suspend fun setFirstTimePassword(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 密码登录
     */
    @POST("ucUserAuth/passwordLogin")
    suspend fun loginWithPassword(@Body params: RequestBody): ApiResponse<LoginEntity>

    /**
     * 发送验证码
     */
    @POST("ucSms/sendSecVerifyCode")
    suspend fun sendSecVerifyCode(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 更换新手机号
     */
    @POST("ucUserAuth/settingNewPhone")
    suspend fun setNewPhone(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 获取系统通知
     */
    @POST("systemnotice/getSystemNoticeList")
    suspend fun getSystemNoticeList(@Body params: RequestBody): ApiResponse<List<SystemMessageEntity>>

    /**
     * 获取我的组织成员
     */
    @POST("ucAppUserRole/selectMyTeamMember")
    suspend fun getMyTeamMembers(@Body params: RequestBody?): ApiResponse<PageEntity<TeamMemberEntity>>

    /**
     * 通过组织码获取组织名称
     */
    @POST("ucTeam/selectTeamNameByCode")
    suspend fun selectTeamNameByCode(@Body params: RequestBody): ApiResponse<TeamNameEntity>

    /**
     * 获取我加入的组织
     */
    @POST("ucUser/selectMyMessage")
    suspend fun selectMyMessage(@Body params: RequestBody): ApiResponse<TeamListEntity>

    /**
     * 解绑微信
     */
    @POST("ucUserAuth/unBindWx")
    suspend fun unbindWechat(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 通过组织id获取组织信息
     */
    @POST("ucTeam/byTeamId")
    suspend fun getTeamById(@Body params: RequestBody): ApiResponse<TeamEntity>

    /**
     * 提交意见反馈
     */
    @POST("ucFeedback/createFeedback")
    suspend fun createFeedback(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 检查新版本
     */
    @POST("appversion/getLatestVersion")
    suspend fun getLatestVersion(@Body params: RequestBody): ApiResponse<UpdateEntity>

    /**
     * 退出当前登录的组织
     */
    @POST("ucTeam/dropOutTeam")
    suspend fun dropOutTeam(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 上传异常信息
     */
    @POST("appException/uploadCrashLog")
    suspend fun uploadCrashLog(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 新增组织公告
     */
    @POST("ucannouncement/createAnnouncement")
    suspend fun createAnnouncement(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 编辑组织公告
     */
    @POST("ucannouncement/editAnnouncement")
    suspend fun editAnnouncement(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 组织公告详情
     */
    @POST("ucannouncement/getAnnouncementDetail")
    suspend fun getAnnouncementDetail(@Body params: RequestBody): ApiResponse<NoticeEntity>

    /**
     * 组织公告已读用户
     */
    @POST("ucannouncementread/getAnnouncementMembers")
    suspend fun getAnnouncementMembers(@Body params: RequestBody?): ApiResponse<List<NoticeMemberEntity>>

    /**
     * 组织公告列表
     */
    @POST("ucannouncement/getAnnouncementPage")
    suspend fun getAnnouncementPage(@Body params: RequestBody): ApiResponse<PageEntity<HomeNoticeEntity>>

    /**
     *删除组织公告
     */
    @POST("ucannouncement/deleteAnnouncement")
    suspend fun deleteAnnouncement(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 组织通知列表
     */
    @POST("orgnotice/getOrgNoticeListPage")
    suspend fun getOrgNoticeListPage(@Body params: RequestBody): ApiResponse<PageEntity<TeamMessageEntity>>

    /**
     * Has no description of its own: it posts the caller-built body to ucUser/clearUserAvatar. Its
     * ApiResponse<Any> type gives the payload no concrete type, so a caller that needs anything
     * beyond the response wrapper must check and cast the value itself. Nothing in this interface
     * checks the body, so whoever builds it decides which fields it holds.
     */
    @POST("ucUser/clearUserAvatar")
    suspend fun clearUserAvatar(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 重置密码校验手机号是否注册
     */
    @POST("ucUserAuth/checkoutPhoneRegistered")
    suspend fun checkPhoneRegistered(@Body params: RequestBody): ApiResponse<String>

    /**
     * 重置密码
     */
    @POST("ucUserAuth/forgetPassWord")
    suspend fun forgetPassword(@Body params: RequestBody): ApiResponse<Any>

    /**
     * 退出登录
     */
    @POST("ucUserAuth/logOut")
    suspend fun logOut(@Body params: RequestBody): ApiResponse<Any>

    /**
     * Undocumented endpoint on ucUserAuth/appScan. This is a different path from scanLogin's
     * ucUserAuth/scanLogin, even though both take a single body and return ApiResponse<Any>. The
     * two are separate server routes, so swapping one method for the other changes which handler
     * receives the request. Like the rest, it suspends until the reply is converted.
     */
    @POST("ucUserAuth/appScan")
    suspend fun appScan(@Body params: RequestBody): ApiResponse<Any>

    /**
     * Token refresh lives under the auth/ prefix, unlike the ucUserAuth/ paths of the login calls.
     * Yet it returns the same ApiResponse<LoginEntity> as loginWithCode, signWithCode,
     * loginWithPassword and bindWechat, so its result has the same shape as a login result.
     */
    @POST("auth/appRefreshToken")
    suspend fun refreshAppToken(@Body params: RequestBody): ApiResponse<LoginEntity>
}
