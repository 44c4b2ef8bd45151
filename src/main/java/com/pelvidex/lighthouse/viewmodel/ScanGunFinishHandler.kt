/*
 * Emits the event device's buffered text on scanGunLabel, then empties the buffer; unknown devices
 * emit nothing.
 */
package com.pelvidex.lighthouse.viewmodel

import android.view.KeyEvent

internal suspend fun BrowserViewModel.scanGunFinish(event: KeyEvent) {
    val sb = this@scanGunFinish.scanGunBuffers[event.deviceId]?.second
    if (sb != null) {
        this@scanGunFinish.scanGunLabel.emit(sb.toString())
        sb.setLength(0)
    }
}
