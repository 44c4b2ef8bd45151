/*
 * Signals a scan error by emitting true on scanFlagChannel.
 */
package app.coroutines

import com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel

suspend fun ScanCodeViewModel.ScanResultErrorCoroutine() =
    scanFlagChannel.emit(true)
