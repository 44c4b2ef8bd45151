/*
 * Suspend extension that calls getAppBindingTeamState with an empty parameter map converted by
 * toRequestBody.
 */
package app.usercenter

suspend fun UserCenterModel.identityAuthFlow() =
    api.getAppBindingTeamState(
        toRequestBody(
            hashMapOf()
        )
    )
