/*
 * Maps a successful team-name lookup to a JoinTeamAction and emits it on the view model's action
 * flow.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.entity.team.TeamNameEntity
import com.pelvidex.lighthouse.viewmodel.JoinTeamViewModel

class TeamNameJob(
    private val viewModel: JoinTeamViewModel,
    private val mobile: String,
    private val teamCode: String,
) {

    suspend fun run(resource: Resource.SuccessState<*>) {
        // Codes 102004, 102005 and 102006, or null data, become ErrorAction(code). Any other code
        // with data becomes TeamAction; for example, code 200 with a team name gives TeamAction.
        val code = resource.code
        val teamEntity = resource.data as TeamNameEntity?
        val action = if (code == 102004 || code == 102005 || code == 102006 || teamEntity == null) {
            JoinTeamAction.ErrorAction(code)
        } else {
            JoinTeamAction.TeamAction(mobile, teamEntity.teamName, teamCode)
        }
        viewModel.actionFlow.emit(action)
    }
}
