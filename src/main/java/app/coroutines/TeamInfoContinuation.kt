/*
 * Publishes the team data from a successful result to the view model's currentTeam.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.entity.identity.TeamEntity
import com.pelvidex.lighthouse.viewmodel.OperatorViewModel

class TeamInfoContinuation(
  private val viewModel: OperatorViewModel
) {
  suspend fun run(
    result: Resource.SuccessState<TeamEntity>
  ) {
    viewModel.currentTeam.emit(result.data)
  }
}
