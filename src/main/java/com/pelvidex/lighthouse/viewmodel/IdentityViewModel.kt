/*
 * Manages the team identities a user can switch between. loadTeamList fetches the user's teams,
 * appends a personal entry and publishes the result on teamList. changeIdentity switches the
 * active identity through the repository and announces success on authState. Both requests go
 * through launchFlow with transformResource, and team loading also reports progress on
 * loadingFlow.
 */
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
import app.loading.LoadingHost
import app.usercenter.UserCenterModel

class IdentityViewModel(private val identityRepository: UserCenterModel,
    application: Application) : BaseViewModel(application), LoadingHost {

    private val _teamList = MutableStateFlow<List<TeamEntity>>(listOf())
    private val _loadingState = MutableSharedFlow<LoadingEntity>()
    val teamList = _teamList.asStateFlow()
    val loadingFlow = _loadingState.asSharedFlow()
    val teamListFlow get() = teamList
    val repository get() = identityRepository
    /**
     * Has no replay or buffer, so the success signal reaches only collectors that are active at
     * that moment.
     */
    val authState = MutableSharedFlow<ProcessState>()
    /**
     * On success, authState receives LoadingState.
     */
    fun changeIdentity(identityId: String?) {
        launchFlow(identityRepository.switchIdentity(identityId).transformResource(),
            R.string.change_identity,
            onSuccess = {
                authState.emit(ProcessState.LoadingState)
            })
    }

    /**
     * Takes the same request path with a null identity id, so its success also emits LoadingState
     * on authState.
     */
    fun restore() = changeIdentity(null)

    private val loadingEntityMap = HashMap<Int, LoadingEntity>()

    /**
     * Returns the single map created above, so LoadingHost always works on the same instance.
     */
    override val loadingMap: HashMap<Int, LoadingEntity> get() {
        return loadingEntityMap
    }


    fun loadTeamList() {
        val kv = MMKV.defaultMMKV()
        val userId = kv.takeIf {
            it.containsKey("userId")
        }?.decodeString("userId") ?: run {
            EventBusCore.instance.postEvent(ConfigHolder::class.java.name,
                ConfigHolder(), 0L)
            return

        }
        launchFlow(identityRepository.fetchTeams(userId)
            .transformResource()
            .bindLoading(_loadingState)) {
                val team = it.data
                // toMutableList gives a new list, so the personal entry can be appended without
                // changing the response's own list.
                val teams = team?.ucUserTeamEntityList?.toMutableList()

                // A missing payload or a missing team list emits the empty_api_data message
                // instead, and teamList keeps its previous value.
                if (team == null || teams == null) {
                    messageChannel.emit(getAppContext().getString(R.string.empty_api_data))
                    return@launchFlow
                }

                // The personal identity is appended last with a null id, the personal_identity
                // label and the response's displayName and avatar. Two fetched teams therefore
                // publish three entries.
                teams.add(TeamEntity(
                    null,
                    getAppContext().getString(R.string.personal_identity),
                    team.displayName,
                    team.avatar))
                _teamList.emit(teams)
            }
    }
}
