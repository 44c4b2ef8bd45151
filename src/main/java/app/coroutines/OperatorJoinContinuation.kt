/*
 * Reports a successful join by emitting a message and then a refresh signal.
 */
package app.coroutines

import com.pelvidex.lighthouse.viewmodel.OperatorViewModel
import com.weltevik.lighthouse.hd.R

class OperatorJoinContinuation(
  private val viewModel: OperatorViewModel
) {
  suspend fun run() {
    viewModel.messageChannel.emit(viewModel.getAppContext().getString(R.string.join_successfully))
    viewModel.refreshSignal.emit(true)
  }
}
