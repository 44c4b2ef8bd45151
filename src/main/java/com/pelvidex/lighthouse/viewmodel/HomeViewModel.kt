package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.coroutines.ApplicationViewModel
import app.base.BaseViewModel
import app.common.bus.ConfigHolder
import app.common.bus.EventBusCore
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
import loading.LoadingOwner
import app.usercenter.UserCenterModel

class HomeViewModel(
    private val userInfoRepository: ApplicationViewModel,
    private val database: LighthouseDataBase,
    private val identityRepository: UserCenterModel,
    application: Application,
) : BaseViewModel(application), LoadingOwner {
    var cachedUserId: String? = null
    var cachedRelationId: String? = null

    private val _noticeList = MutableStateFlow<List<HomeNoticeEntity>>(arrayListOf())
    private val _miniAppList = MutableSharedFlow<MiniApplicationEntity>()
    private val _messageCount = MutableSharedFlow<Int>()
    private val _messageList = MutableStateFlow(listOf<HomeMessageListEntity>())
    /**
     * The shared flows have no replay, so loading events sent before a collector subscribes are
     * lost.
     */
    private val _loadMessageList = MutableSharedFlow<LoadingEntity>()
    private val _loadMiniApp = MutableSharedFlow<LoadingEntity>()
    private val _miniAppListState = MutableStateFlow<List<MiniApplicationEntity>>(listOf())
    val noticeList = _noticeList.asStateFlow()
    val miniAppFlow = _miniAppList.asSharedFlow()
    val messageCount = _messageCount.asSharedFlow()
    val messageLiveList = _messageList.asStateFlow()
    val loadingMessage = _loadMessageList.asSharedFlow()
    val loadingMiniApp = _loadMiniApp.asSharedFlow()
    val miniAppListState = _miniAppListState.asStateFlow()

    private val loadingEntityMap = HashMap<Int, LoadingEntity>()

    override fun loadingStateMap() = loadingEntityMap


    /**
     * 加载消息列表数据
     */
    fun loadMessageList() {
        val loading = loadingOf(_loadMessageList)

        // A null relationId becomes an empty id, which is then used for the team entry and the
        // settings query.
        val identityId = userInfoRepository.user.value.relationId ?: ""

        flow {
            val kv = MMKV.defaultMMKV()
            // The id is decoded only when kv.a("userId") is true; otherwise it stays null.
            val userId = kv.takeIf { it.a("userId") }?.decodeString("userId")
            // With no stored user, a ConfigHolder(true) event is posted and nothing is emitted, so
            // the list is unchanged, but onStart and onCompletion still report loading and
            // success.
            if (userId == null) {
                EventBusCore.getInstance().postEvent(ConfigHolder::class.java.name,
                    ConfigHolder(true), 0L)
                return@flow
            }
            // "103" is the type of the system message entry
            val idList = miniAppListState.value.mapNotNull {
                it.appId
            }.toMutableList().apply {
                add(0, identityId)
                add(0, "103")
            }
            emit(database.messageSettingDao().queryMessageSettings(userId, identityId, idList))

        }.map { value ->
            val appList = miniAppListState.value.map {
                // Entries with no matching setting default to top 1, and apps with no sort default
                // to sort 2.
                HomeMessageListEntity(id = it.appId ?: "",
                    icon = it.icon,
                    iconRes = 0,
                    appName = it.appName,
                    top = value.find { setting ->
                        setting.type == it.appId
                    }?.top ?: 1,
                    sort = it.sort ?: 2)
            }.toMutableList().apply {
                // The team entry (sort -1) and system entry (sort -2) always sort ahead of apps
                // that share their top value.
                add(HomeMessageListEntity(
                    id = identityId,
                    icon = null,
                    iconRes = R.drawable.ic_message_team,
                    appName = getAppContext().getString(R.string.team_message),
                    top = value.find { it.type == identityId }?.top ?: 1,
                    sort = -1))
                add(HomeMessageListEntity(id = "103",
                    icon = null,
                    iconRes = R.drawable.ic_message_system,
                    appName = getAppContext().getString(R.string.system_message),
                    top = value.find { it.type == "103" }?.top ?: 1,
                    sort = -2))
            }

            appList.run {
                // The key is sort + top * 1000, so top outweighs sort while sort stays within
                // ±1000. For example, an app with top 0 and sort 2 gets 2, system with top 1 gets
                // 998, and an app with top 1 and sort 2 gets 1002.
                if (size > 1) sortWith(compareBy { it.sort + it.top * 1_000 })
            }

            appList
        }
            .onStart { _loadMessageList.emit(loading.loading()) }
            .onCompletion { _loadMessageList.emit(loading.success()) }
            .flowOn(Dispatchers.IO)
            .onEach {
                // The query and mapping run on IO because of flowOn above, while this emit runs in
                // viewModelScope.
                _messageList.emit(it)
            }.launchIn(viewModelScope)
    }
}
