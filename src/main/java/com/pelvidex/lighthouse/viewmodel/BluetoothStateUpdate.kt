/*
 * Publishes on bluetoothOn whether a state-change intent reports Bluetooth on.
 */
package com.pelvidex.lighthouse.viewmodel

import android.bluetooth.BluetoothAdapter
import android.content.Intent

internal suspend fun BrowserViewModel.updateBluetoothState(intent: Intent) {
    // A missing extra reads as STATE_OFF, and the turning-on and turning-off states also emit
    // false.
    val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
    this@updateBluetoothState.bluetoothOn.emit(state == BluetoothAdapter.STATE_ON)
}
