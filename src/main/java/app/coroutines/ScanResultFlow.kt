/*
 * Wraps a QrcodeEntity flow so that each collection passes through a ScanResultCollector. The
 * caller's collector gets only the codes that ScanResultCollector sends downstream.
 */
package app.coroutines

import com.pelvidex.lighthouse.entity.camera.QrcodeEntity
import com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScanResultFlow(
    private val flow: Flow<QrcodeEntity>,
    private val viewModel: ScanCodeViewModel
): Flow<QrcodeEntity> {

    override suspend fun collect(collector: FlowCollector<QrcodeEntity>) {
        flow.collect(ScanResultCollector(collector, viewModel))
    }
}
