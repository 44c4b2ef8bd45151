/*
 * Turns a flow of bitmaps into a flow of QR code text. Collecting it collects the upstream through
 * QrcodeDecodeCollector, which decodes each bitmap with HMS ScanUtil using
 * ScanConfig.analyzerOptions. Only the first scan result's original value is passed downstream.
 */
package app.coroutines

import android.graphics.Bitmap
import app.scan.ScanConfig
import com.huawei.hms.hmsscankit.ScanUtil
import com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 二维码解析Flow
 *
 */
class QrcodeDecodeFlow constructor(
    private val upstream: Flow<Bitmap?>,
    private val viewModel: ScanCodeViewModel,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Decoding runs inside the upstream's emit, so it runs in the upstream's context, and
        // exceptions propagate out of collect.
        upstream.collect(QrcodeDecodeCollector(collector, viewModel))
    }

    class QrcodeDecodeCollector(
        private val downstream: FlowCollector<String>,
        private val viewModel: ScanCodeViewModel,
    ) : FlowCollector<Bitmap?> {

        override suspend fun emit(value: Bitmap?) {
            val bitmap: Bitmap? = value as Bitmap?
            val hmsScans =
                ScanUtil.decodeWithBitmap(
                    viewModel.getAppContext(), bitmap,
                    ScanConfig.analyzerOptions
                )
            // An empty result, or a blank first value, throws NullPointerException, which fails
            // the flow for a downstream error handler.
            if (hmsScans == null || hmsScans.isEmpty()) {
                throw NullPointerException()
            }
            if (hmsScans[0].originalValue.isNullOrBlank()) {
                throw NullPointerException()
            }
            downstream.emit(hmsScans[0].originalValue)
        }
    }
}
