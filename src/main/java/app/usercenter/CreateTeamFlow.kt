/*
 * Invoking this suspend function object sends the team name as its only request field to the API's
 * createTeam call and returns the reply.
 */
package app.usercenter

import com.pelvidex.lighthouse.entity.ApiResponse

class CreateTeamFlow(
    private val teamName: String,
    private val model: UserCenterModel
) : suspend () -> ApiResponse<Any> {

    override suspend fun invoke(): ApiResponse<Any> =
        model.api.createTeam(model.toRequestBody(hashMapOf<String, Any>("teamName" to teamName)))
}
