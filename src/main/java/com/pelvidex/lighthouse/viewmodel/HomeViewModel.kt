/*
 * Backs the home screen. Each load method starts a repository request and publishes the result
 * through private mutable flows, which are exposed under one or more alias names. Notice, mini-app
 * and applet-switch results are passed to separate coroutine helpers. loadMessageList reads
 * whatever miniAppListState holds when it runs. It builds one message entry per app plus a team
 * entry and a system entry, and merges them with the user's stored settings from the local
 * database. Progress for the mini-app and message loads is reported on their own shared flows.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.coroutines.ApplicationViewModel
import app.base.BaseViewModel
import app.common.bus.ConfigHolder
import app.common.bus.EventBusCore
import app.coroutines.HomeProtocolVersionCoroutine
import app.coroutines.MiniApplicationCoroutine
import app.coroutines.ProtocolVersionCheck
import app.coroutines.bannerDataCoroutine
import app.coroutines.changeTeamIdentityCoroutine
import app.loading.LoadingHost
import app.remote.resource.Resource
import app.usercenter.MiniApplicationFlow
import app.usercenter.NoticeListFlow
import com.pelvidex.lighthouse.entity.ApiResponse
import com.pelvidex.lighthouse.entity.LoadingStatus
import com.pelvidex.lighthouse.entity.PageEntity
import com.pelvidex.lighthouse.entity.home.ProtocolTypeEntity
import com.pelvidex.lighthouse.entity.home.ProtocolVersionEntity
import com.pelvidex.lighthouse.db.LighthouseDataBase
import com.pelvidex.lighthouse.entity.LoadingEntity
import com.pelvidex.lighthouse.entity.home.HomeNoticeEntity
import com.pelvidex.lighthouse.entity.home.MiniApplicationEntity
import com.pelvidex.lighthouse.entity.message.HomeMessageListEntity
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import app.usercenter.UserCenterModel

class HomeViewModel(
    val userInfoRepository: ApplicationViewModel,
    private val database: LighthouseDataBase,
    val identityRepository: UserCenterModel,
    application: Application,
) : BaseViewModel(application), LoadingHost {
    var cachedUserId: String? = null
    var cachedRelationId: String? = null

    private val _noticeList = MutableStateFlow<List<HomeNoticeEntity>>(arrayListOf())
    /**
     * These MutableSharedFlow instances have no replay or buffer. A value emitted while nobody
     * collects is dropped.
     */
    private val _miniAppList = MutableSharedFlow<MiniApplicationEntity>()
    private val _messageCount = MutableSharedFlow<Int>()
    private val _messageList = MutableStateFlow(listOf<HomeMessageListEntity>())
    private val _loadMessageList = MutableSharedFlow<LoadingEntity>()
    private val _loadMiniApp = MutableSharedFlow<LoadingEntity>()
    private val _miniAppListState = MutableStateFlow<List<MiniApplicationEntity>>(listOf())
    val noticeList = _noticeList
    val miniAppFlow = _miniAppList.asSharedFlow()
    val messageCount = _messageCount.asSharedFlow()
    val messageLiveList = _messageList.asStateFlow()
    val loadingMessage = _loadMessageList.asSharedFlow()
    val loadingMiniApp = _loadMiniApp.asSharedFlow()
    val miniAppListState = _miniAppListState
    /**
     * These getters return the same objects as the properties they name. miniAppChannel and
     * unreadCountChannel hand out the mutable flows themselves, not read-only views.
     */
    val miniAppChannel get() = _miniAppList
    val unreadCountChannel get() = _messageCount
    val protocolUpdateFlow get() = messageCount
    val noticeListFlow get() = noticeList
    val miniAppListFlow get() = miniAppListState
    val refreshLoadingFlow get() = loadingMiniApp
    val messageListFlow get() = messageLiveList
    val loadingFlow get() = loadingMessage
    val protocolRepository get() = identityRepository
    val userStore get() = userInfoRepository
    val userRepository get() = userInfoRepository

    /**
     * Backs the LoadingHost loadingMap. Every read of loadingMap returns this one Int-keyed map
     * instance.
     */
    private val loadingEntityMap = HashMap<Int, LoadingEntity>()

    override val loadingMap get() = loadingEntityMap

    fun loadNoticeList() {
        // Passes the success result to bannerDataCoroutine. No loading flow is bound for this
        // request.
        launchFlow(identityRepository.dataFlow(NoticeListFlow(identityRepository)).transformResource(),
            onSuccess = { bannerDataCoroutine(this, it) })
    }

    @Suppress("UNCHECKED_CAST")
    fun loadMiniApplications() {
        // Progress of this request is mirrored onto _loadMiniApp through bindLoading. The success
        // value is cast to a SuccessState holding a mutable list of mini apps, which is why the
        // unchecked-cast warning is suppressed.
        launchFlow(identityRepository.dataFlow(MiniApplicationFlow(identityRepository)).transformResource().bindLoading(_loadMiniApp),
            onSuccess = { MiniApplicationCoroutine.miniApplication(this, it as Resource.SuccessState<MutableList<MiniApplicationEntity>>) })
    }

    fun openApplet(teamId: String, entity: MiniApplicationEntity) {
        // Requests a token for the given team and the entity's appId, with change_identity passed
        // to launchFlow. changeTeamIdentityCoroutine receives the entity only after success.
        launchFlow(identityRepository.refreshToken(teamId, entity.appId).transformResource(), R.string.change_identity,
            onSuccess = { changeTeamIdentityCoroutine(this, entity) })
    }

    /**
     * Builds a HomeProtocolVersionCoroutine for this view model, invokes it on the response and
     * returns its result.
     */
    suspend fun handleProtocol(response: ApiResponse<PageEntity<ProtocolTypeEntity>>) = HomeProtocolVersionCoroutine(this)(response)

    /**
     * Works the same way, but checks a loaded protocol version.
     */
    suspend fun onProtocolLoaded(result: Resource.SuccessState<ProtocolVersionEntity>) = ProtocolVersionCheck(this)(result)

    fun agreeProtocol(version: Int) {
        // Overwrites any earlier value stored under protocolVersion in the default MMKV instance.
        MMKV.defaultMMKV().encode("protocolVersion", version)
    }


    /**
     * 加载消息列表数据
     */
    fun loadMessageList() {
        // With no relationId, "" becomes both the team entry's type and the identity passed to the
        // settings query.
        val identityId = userInfoRepository.user.value.relationId ?: ""

        flow {
            val kv = MMKV.defaultMMKV()
            // The id is decoded only when kv.containsKey("userId") is true; otherwise it stays null.
            val userId = kv.takeIf { it.containsKey("userId") }?.decodeString("userId")
            // Without a stored user id, the flow posts ConfigHolder(true) with zero delay and ends
            // without emitting, so _messageList keeps its previous list. onStart and onCompletion
            // still send their LOADING and SUCCESS states.
            if (userId == null) {
                EventBusCore.instance.postEvent(ConfigHolder::class.java.name,
                    ConfigHolder(true), 0L)
                return@flow
            }
            // "103" is the type of the system message entry
            val idList = miniAppListState.value.mapNotNull {
                it.appId
            }.toMutableList().apply {
                // Inserting at index 0 twice puts "103" first and identityId second, ahead of the
                // app ids, for example ["103", identityId, appA, appB].
                add(0, identityId)
                add(0, "103")
            }
            emit(database.messageSettingDao().queryMessageSettings(userId, identityId, idList))

        }.map { value ->
            val appList = miniAppListState.value.map {
                HomeMessageListEntity(type = it.appId ?: "",
                    logo = it.icon,
                    resId = 0,
                    title = it.appName,
                    top = value.find { setting ->
                        setting.type == it.appId
                    }?.top ?: 1,
                    sort = it.sort ?: 2)
            }.toMutableList().apply {
                add(HomeMessageListEntity(
                    type = identityId,
                    logo = null,
                    resId = R.drawable.ic_message_team,
                    title = getAppContext().getString(R.string.team_message),
                    top = value.find { it.type == identityId }?.top ?: 1,
                    sort = -1))
                add(HomeMessageListEntity(type = "103",
                    logo = null,
                    resId = R.drawable.ic_message_system,
                    title = getAppContext().getString(R.string.system_message),
                    top = value.find { it.type == "103" }?.top ?: 1,
                    sort = -2))
            }

            appList.run {
                // The key weights top by 1000 so that top outranks sort. A system entry with top 0
                // scores -2 and comes before an app with sort 2 and top 1, which scores 1002.
                if (size > 1) sortWith(compareBy { it.sort + it.top * 1_000 })
            }

            appList
        }
            .onStart { _loadMessageList.emit(LoadingEntity(LoadingStatus.LOADING)) }
            .onCompletion { _loadMessageList.emit(LoadingEntity(LoadingStatus.SUCCESS, true)) }
            .flowOn(Dispatchers.IO)
            .onEach {
                // Because of flowOn, the query, the mapping and the loading emissions above run on
                // Dispatchers.IO. This emit runs in viewModelScope's context, where launchIn
                // starts the collection.
                _messageList.emit(it)
            }.launchIn(viewModelScope)
    }
}
