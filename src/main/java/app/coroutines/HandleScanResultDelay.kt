/*
 * Waits half a second, then signals true on the scan view model's result channel.
 */
package app.coroutines

import com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel
import kotlinx.coroutines.delay

class HandleScanResultDelay(
    private val viewModel: ScanCodeViewModel
) {
    suspend operator fun invoke() {
        delay(500)
        viewModel.resultChannel.emit(true)
    }
}
