/*
 * Hands the launch-state decision to SplashViewModel.resolveLaunchState.
 */
package app.coroutines

import com.pelvidex.lighthouse.viewmodel.SplashViewModel

class SplashStepThenUpdateContinuation(
  private val viewModel: SplashViewModel
) {
  suspend fun run() {
    SplashViewModel.resolveLaunchState(viewModel)
  }
}
