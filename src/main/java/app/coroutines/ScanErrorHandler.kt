package app.coroutines

import kotlinx.coroutines.flow.FlowCollector

class ScanErrorHandler {
    /**
     * Emits nothing and does not rethrow, so the error goes no further.
     */
    suspend operator fun invoke(it: FlowCollector<Any?>, error: Throwable) {
        // Scan errors are ignored.
    }
}
