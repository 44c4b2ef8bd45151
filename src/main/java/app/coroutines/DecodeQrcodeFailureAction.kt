/*
 * Handles a failure while decoding a QR code image by emitting the localized analysis-failed
 * string to the scan view model's message channel.
 */
package app.coroutines

import com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * 二维码图片解析失败的操作
 *
 */
class DecodeQrcodeFailureAction(private val viewModel: ScanCodeViewModel) {

    suspend operator fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        viewModel.messageChannel.emit(
            viewModel.getAppContext().getString(R.string.qrcode_analysis_failed)
        )
    }
}
