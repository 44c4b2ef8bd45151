package com.pelvidex.lighthouse.viewmodel

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.channels.ProducerScope
import logging.AppLog

internal suspend fun BrowserViewModel.deviceScanFinished(channel: ProducerScope<BluetoothDevice>) {
    AppLog.log("设备搜索结束")
    this@deviceScanFinished.scanFinished.emit(true)
    // Closing ends the device flow, and later trySend calls then fail without throwing.
    channel.close()
}
