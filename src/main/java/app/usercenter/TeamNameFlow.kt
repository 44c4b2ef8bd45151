/*
 * Queries selectTeamNameByCode; a null, empty or whitespace-only code sends an empty parameter
 * map.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse
import com.pelvidex.lighthouse.entity.team.TeamNameEntity

class TeamNameFlow(
    private val code: String?,
    private val model: UserCenterModel
) : suspend () -> ApiResponse<TeamNameEntity> {

    override suspend fun invoke(): ApiResponse<TeamNameEntity> {
        val params = HashMap<String, Any>()
        // The code is only sent when one was given
        if (!code.isNullOrBlank()) {
            // The isNullOrBlank contract smart-casts code to String here, as the map needs.
            params["code"] = code
        }
        return model.api.selectTeamNameByCode(model.toRequestBody(params))
    }
}
