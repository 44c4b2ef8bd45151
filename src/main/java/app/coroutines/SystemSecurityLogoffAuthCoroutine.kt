/*
 * Forwards the String data of a success state unchanged to the view model's accountFlow.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.viewmodel.SystemSecurityViewModel

internal class SystemSecurityLogoffAuthCoroutine(private val viewModel: SystemSecurityViewModel) {
    suspend operator fun invoke(scope: Resource.SuccessState<String>) {
        viewModel.accountFlow.emit(scope.data)
    }
}
