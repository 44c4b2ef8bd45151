/*
 * Holds an operator's team list, current team and the team picked to join, each as a mutable
 * StateFlow with a read-only view for collectors. changeTeam marks one team selected, moves it to
 * the front and records it as pending. confirmCollaborating then sends a join request built from
 * the current team's id and the pending team's id. A failure's key goes out on loadingState, and a
 * success hands control to OperatorJoinContinuation.
 */
package com.pelvidex.lighthouse.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.coroutines.ApplicationViewModel
import app.coroutines.OperatorJoinContinuation
import app.coroutines.TeamInfoContinuation
import app.remote.resource.Resource
import app.usercenter.OperatorJoinFlow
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

    val teams: MutableStateFlow<MutableList<TeamEntity>> = MutableStateFlow(mutableListOf())

    val currentTeam: MutableStateFlow<TeamEntity?> = MutableStateFlow(null)

    private val loadingChannel: MutableSharedFlow<String?> = MutableSharedFlow()

    val refreshSignal: MutableSharedFlow<Boolean?> = MutableSharedFlow()

    val pendingTeam: MutableStateFlow<TeamEntity?> = MutableStateFlow(null)

    val teamsState: StateFlow<MutableList<TeamEntity>> = teams.asStateFlow()

    val currentTeamState: StateFlow<TeamEntity?> = currentTeam.asStateFlow()

    val loadingState: SharedFlow<String?> = loadingChannel.asSharedFlow()

    val refreshState: SharedFlow<Boolean?> = refreshSignal.asSharedFlow()

    val pendingTeamState: StateFlow<TeamEntity?> = pendingTeam.asStateFlow()

    val teamRepository get() = repository

    var teamEntity: TeamEntity? = null

    /**
     * Teams are matched with ==, so team only has to equal a list entry. If none equals it,
     * nothing is selected and the order stays, yet pendingTeam still receives team. Example: [A,
     * B, C] with team B gives [B (selected), A, C].
     */
    fun changeTeam(team: TeamEntity) {
        viewModelScope.launch {
            // Works on a copy of the held list, which is emitted below so teamsState collectors
            // see the change.
            val cc = teams.value.map { it.copy() }.toMutableList()
            // Each entry was copied first because StateFlow drops a new value that equals the
            // current one. Flipping selected on the held entries would change the old list too, so
            // both would compare equal and the emit would be lost.
            cc.forEach {
                it.selected = it == team
            }

            // At most one entry can be selected here, so only that entry moves to index 0.
            val teamEntity = cc.firstOrNull { it.selected }
            teamEntity?.let {
                cc.remove(it)
                cc.add(0, it)
            }
            teams.emit(cc)
            // pendingTeam is set after the reordered list is emitted.
            pendingTeam.emit(team)
        }
    }

    suspend fun updatePendingTeam(result: Resource.SuccessState<TeamEntity>) = TeamInfoContinuation(this).run(result)

    fun confirmCollaborating() {
        // With no current team the id becomes an empty string. A null pending id is passed on as
        // null.
        launchFlow(session.dataFlow(OperatorJoinFlow(currentTeam.value?.teamId.orEmpty(), session, pendingTeam.value?.teamId, 1))
            .transformResource(), onError = { loadingChannel.emit(it.key) }, onSuccess = { OperatorJoinContinuation(this).run() })
    }

}
