/*
 * Ends a device scan by logging, emitting true on scanFinished and then closing the producer
 * channel, which ends its flow.
 */
package com.pelvidex.lighthouse.viewmodel

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.channels.ProducerScope
import app.common.log.AppLogger

internal suspend fun BrowserViewModel.deviceScanFinished(channel: ProducerScope<BluetoothDevice>) {
    AppLogger.log("设备搜索结束")
    this@deviceScanFinished.scanFinished.emit(true)
    channel.close()
}
