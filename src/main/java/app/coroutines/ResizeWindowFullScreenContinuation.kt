/*
 * Emits false to the application view model's windowExpandedState.
 */
package app.coroutines

class ResizeWindowFullScreenContinuation(
  private val viewModel: ApplicationViewModel
) {
  suspend fun run() {
    viewModel.windowExpandedState.emit(false)
  }
}
