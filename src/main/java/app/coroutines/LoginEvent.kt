/*
 * Sealed set of login UI events; MobileInput carries a mobile number.
 */
package app.coroutines

import app.event.UiEvent

sealed class LoginEvent : UiEvent {
    class MobileInput(val mobile: String) : LoginEvent()
}
