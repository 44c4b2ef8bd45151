/*
 * Builds the list emitted on the view model's teams flow from a team list response. It appends a
 * personal-identity entry made from the user id and the response's display name and avatar, marks
 * entries whose teamId matches the pending team as selected, and moves the first selected one to
 * the front. A null response or null list posts the empty-data message instead.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.entity.identity.TeamEntity
import com.pelvidex.lighthouse.entity.identity.TeamListEntity
import com.pelvidex.lighthouse.viewmodel.OperatorViewModel
import com.weltevik.lighthouse.hd.R

class TeamListLoader(
    private val viewModel: OperatorViewModel,
    private val userId: String
) {
    suspend operator fun invoke(result: Resource.SuccessState<TeamListEntity?>) {
        val teamListEntity = result.data
        val teamList = teamListEntity?.ucUserTeamEntityList
        if (teamListEntity != null && teamList != null) {
            // The response's own list is changed in place and is the same object that gets
            // emitted.
            teamList.add(
                TeamEntity(
                    userId,
                    viewModel.getAppContext().getString(R.string.personal_identity),
                    teamListEntity.displayName,
                    teamListEntity.avatar
                )
            )

            val pendingTeam = viewModel.pendingTeam.value
            teamList.forEach {
                // With no pending team the left side is null, so only entries whose teamId is null
                // become selected.
                it.selected = pendingTeam?.teamId == it.teamId
            }
            val selectTeamEntity = teamList.firstOrNull { it.selected }
            if (selectTeamEntity != null) {
                teamList.remove(selectTeamEntity)
                teamList.add(0, selectTeamEntity)
            }

            viewModel.teams.emit(teamList)
        } else {
            viewModel.messageChannel.emit(viewModel.getAppContext().getString(R.string.empty_api_data))
        }
    }
}
