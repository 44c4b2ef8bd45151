/*
 * UI event that carries a mobile number and an optional code for binding.
 */
package app.coroutines

import app.event.UiEvent

class MobileBindAction(val mobile: String, val code: String?): UiEvent
