/*
 * Suspend extension that sends the given code under the key "code" to the joinTeam endpoint.
 */
package app.usercenter

suspend fun UserCenterModel.joinTeamFlow(code: String) = api.joinTeam(
    toRequestBody(
        hashMapOf("code" to code)
    )
)
