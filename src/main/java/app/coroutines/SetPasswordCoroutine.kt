/*
 * Advances registration by emitting Proceed on the view model's next-step stream.
 */
package app.coroutines

import app.state.RegisterEvent
import com.pelvidex.lighthouse.viewmodel.RegisterViewModel

suspend fun setPasswordCoroutine(
    viewModel: RegisterViewModel
) {
    viewModel.nextStep.emit(RegisterEvent.Proceed)
}
