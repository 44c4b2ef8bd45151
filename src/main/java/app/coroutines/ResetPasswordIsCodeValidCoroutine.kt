/*
 * Turns a successful code-check response into a Login action that carries code as mobile and the
 * data as token. Null data instead emits the empty_api_data message on messageChannel.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.viewmodel.ResetPasswordViewModel
import com.weltevik.lighthouse.hd.R

internal class ResetPasswordIsCodeValidCoroutine(
    private val viewModel: ResetPasswordViewModel,
    private val code: String
) {
    suspend operator fun invoke(scope: Resource.SuccessState<Any>) {
        scope.data?.let {
            // The cast throws ClassCastException if data is not a String.
            viewModel.authState.emit(AuthAction.Login(mobile = code, token = it as String))
        } ?: run {
            viewModel.messageChannel.emit(viewModel.getAppContext().getString(R.string.empty_api_data))
        }
    }
}
