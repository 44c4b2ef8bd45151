/*
 * On a success result, emits EmptyMobileState to the change-mobile view model's mobile input
 * state.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.viewmodel.ChangeMobileViewModel

class IsCodeValidAction(private val viewModel: ChangeMobileViewModel) {

    suspend operator fun invoke(result: Resource.SuccessState<*>) {
        viewModel.mobileInputState.emit(MobileInputState.EmptyMobileState)
    }
}
