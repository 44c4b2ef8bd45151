/*
 * Holds the message list, message settings and loading events for a message screen, and builds a
 * paged flow of team messages. The pager is created on first access and caches its pages in
 * viewModelScope. A settings change is written to the database on the IO dispatcher. It is
 * published to messageSettingState only when the insert returns a positive value, and a failed
 * save is silently dropped.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.base.BaseViewModel
import app.coroutines.ApplicationViewModel
import app.coroutines.TeamMessageFlow
import app.loading.LoadingHost
import app.usercenter.UserCenterModel
import com.pelvidex.lighthouse.db.LighthouseDataBase
import com.pelvidex.lighthouse.db.entity.MessageSettingEntity
import com.pelvidex.lighthouse.entity.LoadingEntity
import com.pelvidex.lighthouse.entity.message.HomeMessageListEntity
import com.pelvidex.lighthouse.entity.message.MessageListEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 *
 *    desc  :消息列表viewmodel
 *
 */
class MessageListViewModel(
    val userRepository: ApplicationViewModel,
    val database: LighthouseDataBase,
    application: Application,
    val remoteDataSource: UserCenterModel
) : BaseViewModel(application), LoadingHost {
    var homeMessageList: HomeMessageListEntity? = null

    /**
     * Implements LoadingHost with loading entries keyed by Int.
     */
    override val loadingMap = HashMap<Int, LoadingEntity>()

    /**
     * Has no replay, so a loading event emitted while nothing collects loadingFlow is not
     * delivered.
     */
    val loadingState = MutableSharedFlow<LoadingEntity>()

    /**
     * 消息列表
     */
    val messageListState = MutableStateFlow<List<MessageListEntity>>(ArrayList())

    /**
     * 消息设置
     */
    val  messageSettingState =  MutableStateFlow<MessageSettingEntity?>(null)

    val loadingFlow = loadingState.asSharedFlow()
    /**
     * A SharedFlow view of a StateFlow still gives each new collector the current list first.
     */
    val messageListFlow = messageListState.asSharedFlow()
    val messageSettingFlow = messageSettingState.asStateFlow()
    val messageRepository get() = remoteDataSource
    /**
     * Returns the mutable state itself, unlike the read-only messageSettingFlow.
     */
    val messageSetting get() = messageSettingState

    /**
     * 外部获得分页刷新的flow
     */
    val pager: TeamMessageFlow by lazy {
        // Pages of 20 with an initial load of 20 and no placeholders. The factory is invoked each
        // time Paging needs a new PagingSource. cachedIn lets collectors share the loaded pages
        // until viewModelScope is cancelled.
        TeamMessageFlow(
            Pager(
                PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20),
                pagingSourceFactory = {
                    MessageRepositoryFactory(
                        this@MessageListViewModel
                    )()
                }).flow.cachedIn(viewModelScope), this@MessageListViewModel
        )
    }

    /**
     * 保存设置过的数据状态
     */
    fun updateSetting(setting: MessageSettingEntity) = saveSettingChange(setting)

    /**
     * Nothing runs until launchIn starts collection in viewModelScope. The insert runs on IO,
     * while the onEach step runs in the collecting scope.
     */
    fun saveSettingChange(setting: MessageSettingEntity) {
        flow {
            val i = database.messageSettingDao().insert(setting)
            emit(i)
        }.catch {
            //忽略保存异常
        }.flowOn(Dispatchers.IO)
            .onEach{
                // A result of 0 or less leaves the settings state unchanged. An exception during
                // insert emits nothing, so the state also stays as it was.
                if (it > 0) {
                    messageSettingState.emit(setting)
                }
            }.launchIn(viewModelScope)

    }
}
