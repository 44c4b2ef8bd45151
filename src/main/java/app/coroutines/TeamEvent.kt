/*
 * Defines a UiEvent family whose only case, Name, carries a team name.
 */
package app.coroutines

import app.event.UiEvent

sealed class TeamEvent : UiEvent {
    class Name(val teamName: String) : TeamEvent()
}
