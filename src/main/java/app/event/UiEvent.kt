package app.event

/**
 * A one-off event a view model sends to its screen through BaseViewModel.eventFlow.
 */
interface UiEvent
