/*
 * Sealed authentication UI events: login with mobile and token, or logout.
 */
package app.coroutines

import app.event.UiEvent

sealed class AuthAction : UiEvent {
    class Login(val mobile: String, val token: String) : AuthAction()
    object Logout : AuthAction()
}
