/*
 * Suspend extension that calls shareInvitationJoinTeam with an empty parameter map.
 */
package app.usercenter

suspend fun UserCenterModel.teamInviteUrlFlow() =
    api.shareInvitationJoinTeam(
        toRequestBody(hashMapOf())
    )
