/*
 * Handles a team-name lookup response: accepted data gets the pending team code stamped on and is
 * published; otherwise only the response code is emitted.
 */
package app.coroutines

import com.pelvidex.lighthouse.entity.team.TeamNameEntity
import com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel
import app.remote.resource.Resource
import kotlin.jvm.internal.Ref

class JoinTeamResultCoroutine(
    private val viewModel: ScanCodeViewModel,
    private val teamCode: Ref.ObjectRef<String>
) {
    suspend operator fun invoke(response: Resource.SuccessState<*>) {
        val data = response.data
        // Codes 102004-102006, or a missing result, are reported through the status flow
        if (response.code != 102004 && response.code != 102005 && response.code != 102006 && data != null) {
            (data as TeamNameEntity).teamCode = teamCode.element
            viewModel.teamNameChannel.emit(data)
        } else {
            viewModel.statusChannel.emit(response.code)
        }
    }
}
