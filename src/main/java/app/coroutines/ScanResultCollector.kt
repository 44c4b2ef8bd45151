package app.coroutines

import com.pelvidex.lighthouse.entity.camera.QrcodeEntity
import com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel
import kotlinx.coroutines.flow.FlowCollector

class ScanResultCollector<T>(
    private val downstream: FlowCollector<T>,
    private val viewModel: ScanCodeViewModel
): FlowCollector<T> {

    // Web-login and operator codes go to the view model; only join-team codes pass downstream.
    override suspend fun emit(value: T) {
        // A value that is not a QrcodeEntity throws ClassCastException here.
        val code = value as QrcodeEntity
        // The checks are independent, so a code matching several types goes to each target.
        if (code.isWebLogin())
            viewModel.qrcodeChannel.emit(code)
        if (code.isOperator())
            viewModel.qrcodeSignal.emit(code)
        if (code.isJoinTeam())
            downstream.emit(value)
    }
}
