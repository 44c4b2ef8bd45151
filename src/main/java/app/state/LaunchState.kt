package app.state

/**
 * Where the splash screen goes next. Navigate: a token is stored, so login with identity on top.
 */
interface LaunchState : BaseViewState {
    object Navigate : LaunchState
}
