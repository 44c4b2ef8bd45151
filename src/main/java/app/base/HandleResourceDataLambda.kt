/*
 * Routes one Resource state to caller callbacks while driving the view model's upload channel:
 * loading emits a message, error calls errorBlock, end clears the channel before loadingBlock, and
 * success calls successBlock. The checks are separate ifs, so a resource matching several types
 * runs each matching branch.
 */
package app.base

import app.remote.resource.Resource

class HandleResourceDataLambda(
    private val resourceId: Int,
    private val viewModel: BaseViewModel,
    private val errorBlock: suspend (Resource.ErrorState<*>) -> Unit,
    private val loadingBlock: suspend () -> Unit,
    private val successBlock: suspend (Resource.SuccessState<*>) -> Unit
) {

    suspend operator fun invoke(resource: Resource<*>) {
        if (resource is Resource.LoadingState) {
            // A resourceId of 0 emits null instead of a looked-up string.
            val s = if (resourceId != 0) viewModel.getAppContext().getString(resourceId) else null
            viewModel.uploadChannel.emit(s)
        }

        // handle failed
        if (resource is Resource.ErrorState<*>) {
            errorBlock(resource)
        }

        // handle loading end
        if (resource is Resource.EndState<*>) {
            viewModel.uploadChannel.emit(null)

            loadingBlock()
        }

        if (resource is Resource.SuccessState<*>) {
            // For SuccessState, successBlock runs before the upload channel is cleared.
            successBlock(resource)
            viewModel.uploadChannel.emit(null)
        }
    }
}
