package app.state

/**
 * A view state a view model keeps in its own StateFlow.
 */
interface BaseViewState
