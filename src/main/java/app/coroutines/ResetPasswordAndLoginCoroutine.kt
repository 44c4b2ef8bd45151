/*
 * Emits a Logout action on the reset-password view model's authState when invoked.
 */
package app.coroutines

import com.pelvidex.lighthouse.viewmodel.ResetPasswordViewModel

internal class ResetPasswordAndLoginCoroutine(private val viewModel: ResetPasswordViewModel) {
    suspend operator fun invoke() {
        viewModel.authState.emit(AuthAction.Logout)
    }
}
