/*
 * A callable request object: invoking it sends the team id as the only request field to the API's
 * createTeamQrCode call and returns the reply with its TeamCodeEntity.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse
import com.pelvidex.lighthouse.entity.member.TeamCodeEntity

class CreateTeamCodeFlow(
    private val teamId: String,
    private val model: UserCenterModel
) : suspend () -> ApiResponse<TeamCodeEntity> {

    override suspend fun invoke(): ApiResponse<TeamCodeEntity> =
        model.api.createTeamQrCode(model.toRequestBody(hashMapOf<String, Any>("teamId" to teamId)))
}
