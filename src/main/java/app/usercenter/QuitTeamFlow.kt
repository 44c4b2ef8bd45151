/*
 * Invoking it sends the team id as the only request field to the API's dropOutTeam call and
 * returns its reply.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse

class QuitTeamFlow(
    private val teamId: String,
    private val model: UserCenterModel
) : suspend () -> ApiResponse<Any> {

    override suspend fun invoke(): ApiResponse<Any> =
        model.api.dropOutTeam(model.toRequestBody(hashMapOf<String, Any>("teamId" to teamId)))
}
