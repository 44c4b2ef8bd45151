/*
 * Runs a stored suspend block when invoked on any FlowCollector receiver.
 */
package app.base

import kotlinx.coroutines.flow.FlowCollector

class CompletionCollector(val block: suspend () -> Unit) {
    suspend operator fun FlowCollector<*>.invoke() = block()
}
