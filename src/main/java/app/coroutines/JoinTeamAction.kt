/*
 * UI events for joining a team: team details to confirm, or an error code.
 */
package app.coroutines

import app.event.UiEvent

sealed class JoinTeamAction : UiEvent {
    class TeamAction(val mobile: String, val teamName: String?, val teamCode: String): JoinTeamAction()
    class ErrorAction(val code: Int): JoinTeamAction()
}
