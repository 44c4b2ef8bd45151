/*
 * Invoking it posts the team id to the API's refreshTeamQrCode call; the reply carries a
 * TeamCodeEntity, the same type CreateTeamCodeFlow's call returns.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse
import com.pelvidex.lighthouse.entity.member.TeamCodeEntity

class RefreshTeamCodeFlow(
    private val teamId: String,
    private val model: UserCenterModel
) : suspend () -> ApiResponse<TeamCodeEntity> {

    override suspend fun invoke(): ApiResponse<TeamCodeEntity> =
        model.api.refreshTeamQrCode(model.toRequestBody(hashMapOf<String, Any>("teamId" to teamId)))
}
