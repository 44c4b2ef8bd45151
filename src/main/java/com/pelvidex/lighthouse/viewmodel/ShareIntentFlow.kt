/*
 * Turns a byte flow into Intents: each collect re-collects the source through a ShareFileCollector
 * built from the model and value.
 */
package com.pelvidex.lighthouse.viewmodel

import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShareIntentFlow(
    private val flow: Flow<ByteArray>,
    private val model: BrowserViewModel,
    private val value: String
) : Flow<Intent> {
    override suspend fun collect(collector: FlowCollector<Intent>) {
        flow.collect(ShareFileCollector(collector, model, value))
    }
}
