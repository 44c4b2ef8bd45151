/*
 * Publishes one countdown value to the view model, then waits one second.
 */
package app.base

import kotlinx.coroutines.delay

class CountdownCoroutine(private val viewModel: BaseViewModel) {
    suspend operator fun invoke(count: Int) {
        viewModel.progressState.emit(count)
        delay(1000)
    }
}
