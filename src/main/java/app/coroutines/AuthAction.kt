package app.coroutines

import action.UiAction

/**
 * Login carries the mobile number and token, and Logout carries no data.
 */
sealed class AuthAction : UiAction {
    class Login(val mobile: String, val token: String) : AuthAction()
    object Logout : AuthAction()
}
