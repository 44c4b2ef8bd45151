package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import app.coroutines.ProcessState
import app.base.BaseViewModel
import app.common.bus.ConfigHolder
import app.common.bus.EventBusCore
import com.pelvidex.lighthouse.entity.LoadingEntity
import com.pelvidex.lighthouse.entity.identity.TeamEntity
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import loading.LoadingOwner
import app.usercenter.UserCenterModel

class IdentityViewModel(private val identityRepository: UserCenterModel,
    application: Application) : BaseViewModel(application), LoadingOwner {

    private val _teamList = MutableStateFlow<List<TeamEntity>>(listOf())
    private val _loadingState = MutableSharedFlow<LoadingEntity>()
    val teamList = _teamList.asStateFlow()
    val loadingFlow = _loadingState.asSharedFlow()
    /**
     * On success, eventFlow receives LoadingState.
     */
    fun changeIdentity(identityId: String) {
        identityRepository.switchIdentity(identityId).transformResource().launchFlow(
            messageResId = R.string.change_identity,
            successAction = {
                eventFlow.emit(ProcessState.LoadingState)
            })
    }

    private val loadingEntityMap = HashMap<Int, LoadingEntity>()

    override fun loadingStateMap(): HashMap<Int, LoadingEntity> {
        return loadingEntityMap
    }


    /**
     * Without a stored user id, a default ConfigHolder event is posted and no fetch is made.
     */
    fun loadTeamList() {
        val kv = MMKV.defaultMMKV()
        val userId = kv.takeIf {
            it.a("userId")
        }?.decodeString("userId") ?: run {
            EventBusCore.getInstance().postEvent(ConfigHolder::class.java.name,
                ConfigHolder(), 0L)
            return

        }
        identityRepository.fetchTeams(userId)
            .transformResource()
            .track(_loadingState)
            .launchFlow {
                val team = it.data
                val teams = team?.ucUserTeamEntityList

                // A missing payload or team list shows the empty-data message and leaves teamList
                // as it was.
                if (team == null || teams == null) {
                    messageChannel.emit(getAppContext().getString(R.string.empty_api_data))
                    return@launchFlow
                }

                // The personal identity is added last with a null id, using the response's
                // displayName and avatar.
                teams.add(TeamEntity(
                    null,
                    getAppContext().getString(R.string.personal_identity),
                    team.displayName,
                    team.avatar))
                // This replaces the whole list rather than merging with earlier results.
                _teamList.emit(teams)
            }
    }
}
