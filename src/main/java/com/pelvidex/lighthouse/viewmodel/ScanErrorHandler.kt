/*
 * Receives a scan flow error and its collector, and leaves both untouched.
 */
package com.pelvidex.lighthouse.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal object ScanErrorHandler {
    suspend fun handle(collector: FlowCollector<Any?>, error: Throwable) {
        // no-op
    }
}
