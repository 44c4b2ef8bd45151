/*
 * Unregisters a DeviceScanReceiver from the application context, then logs that it was removed.
 */
package com.pelvidex.lighthouse.viewmodel

import app.common.log.AppLogger

internal fun BrowserViewModel.cleanupScanReceiver(receiver: DeviceScanReceiver) {
    this@cleanupScanReceiver.getAppContext().unregisterReceiver(receiver)
    AppLogger.log("反注册扫描广播接收器")
}
