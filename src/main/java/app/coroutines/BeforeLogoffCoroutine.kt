/*
 * Signals the security view model that verification has finished by emitting true.
 */
package app.coroutines

import com.pelvidex.lighthouse.viewmodel.SystemSecurityViewModel

suspend fun beforeLogoffCoroutine(viewModel: SystemSecurityViewModel) {
    viewModel.verifyFinished.emit(true)
}
