package com.pelvidex.lighthouse.viewmodel

import logging.AppLog

internal fun BrowserViewModel.cleanupScanReceiver(receiver: DeviceScanReceiver) {
    // Throws IllegalArgumentException if the receiver is not currently registered.
    this@cleanupScanReceiver.appContext.unregisterReceiver(receiver)
    AppLog.log("反注册扫描广播接收器")
}
