package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.coroutines.ApplicationViewModel
import app.usercenter.ScanRepository
import app.usercenter.UserCenterModel
import com.pelvidex.lighthouse.entity.identity.TeamEntity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OperatorViewModel(
    val repository: UserCenterModel,
    application: Application,
    val session: ScanRepository,
    val userRepository: ApplicationViewModel,
) : BaseViewModel(application) {

    private val teams: MutableStateFlow<MutableList<TeamEntity>> = MutableStateFlow(mutableListOf())

    private val currentTeam: MutableStateFlow<TeamEntity?> = MutableStateFlow(null)

    private val loadingChannel: MutableSharedFlow<String?> = MutableSharedFlow()

    private val refreshSignal: MutableSharedFlow<Boolean?> = MutableSharedFlow()

    private val pendingTeam: MutableStateFlow<TeamEntity?> = MutableStateFlow(null)

    val teamsState: StateFlow<MutableList<TeamEntity>> = teams.asStateFlow()

    val currentTeamState: StateFlow<TeamEntity?> = currentTeam.asStateFlow()

    val loadingState: SharedFlow<String?> = loadingChannel.asSharedFlow()

    val refreshState: SharedFlow<Boolean?> = refreshSignal.asSharedFlow()

    val pendingTeamState: StateFlow<TeamEntity?> = pendingTeam.asStateFlow()

    fun changeTeam(team: TeamEntity) {
        viewModelScope.launch {
            // Mutates the held list in place. teams keeps the same instance, so teamsState
            // collectors are not notified of the change.
            val cc = teams.value
            cc.forEach {
                it.selected = it == team
            }

            // Picks the first entry equal to team. If team is not in the list, nothing is selected
            // or moved.
            val teamEntity = cc.firstOrNull { it.selected }
            teamEntity?.let {
                // Moves the chosen team to the front, e.g. [A, B, C] choosing B gives [B, A, C].
                cc.remove(it)
                cc.add(0, it)
            }
            // Sent even when team is absent from the list. A value equal to the current one emits
            // nothing new.
            pendingTeam.emit(team)
        }
    }

}
