/*
 * A UI event whose only case, Identity, carries no data.
 */
package app.event
sealed class AuthEvent : UiEvent {
    object Identity : AuthEvent()
}
