package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.viewmodel.ResetPasswordViewModel

internal class ResetPasswordSendForgetCodeCoroutine(
    private val viewModel: ResetPasswordViewModel,
    private val code: String
) {
    /**
     * Every other success code starts the countdown; code is forwarded only on 101001.
     */
    suspend operator fun invoke(scope: Resource.SuccessState<Unit>) {
        // Response code 101001 hands the number over to phoneChannel instead of counting down
        if (scope.code == 101001) {
            viewModel.phoneChannel.emit(code)
        } else {
            viewModel.startCountdown()
        }
    }
}
