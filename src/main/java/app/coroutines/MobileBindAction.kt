package app.coroutines

import app.action.LoginAction

/**
 * Login action for the mobile to bind; code may be null.
 */
class MobileBindAction(val mobile: String, val code: String?): LoginAction
