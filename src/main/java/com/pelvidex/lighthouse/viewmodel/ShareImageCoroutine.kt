/*
 * Decodes the Base64 string with default flags and emits the bytes once.
 */
package com.pelvidex.lighthouse.viewmodel

import android.util.Base64
import kotlinx.coroutines.flow.FlowCollector

suspend fun ShareImageCoroutine(collector: FlowCollector<ByteArray>, value: String) {
    collector.emit(Base64.decode(value, Base64.DEFAULT))
}
