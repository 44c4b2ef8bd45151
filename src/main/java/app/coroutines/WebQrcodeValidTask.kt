/*
 * Turns a success result into a message-state pair. Codes 102004, 102005 and 102006 emit false
 * with the result key, and any other code emits true with null.
 */
package app.coroutines

import app.remote.resource.Resource
import com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel

class WebQrcodeValidTask(
    private val viewModel: ScanCodeViewModel
) {
    suspend operator fun invoke(result: Resource.SuccessState<*>) {
        when (result.code) {
            102004, 102005, 102006 -> viewModel.messageStateChannel.emit(Pair(false, result.key))
            else -> viewModel.messageStateChannel.emit(Pair(true, null))
        }
    }
}
