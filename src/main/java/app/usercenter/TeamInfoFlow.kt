/*
 * Suspend extension that fetches a team by id, always sending searchDelete as true alongside
 * teamId.
 */
package app.usercenter

suspend fun UserCenterModel.teamInfoFlow(
    teamId:String
) = api.getTeamById(
    toRequestBody(
        params = hashMapOf("teamId" to teamId, "searchDelete" to true)
    )
)
