/*
 * UI event with one data-free case, Proceed.
 */
package app.state

import app.event.UiEvent

sealed class RegisterEvent : UiEvent {
    object Proceed : RegisterEvent()
}
