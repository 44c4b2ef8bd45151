/*
 * Turns Bluetooth discovery broadcasts into a stream of devices on a producer channel. A found
 * device is offered only when its name isn't blank and the model's foundDevices doesn't already
 * hold it. The discovery-finished broadcast hands off to deviceScanFinished, which closes the
 * channel.
 */
package com.pelvidex.lighthouse.viewmodel

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import app.common.log.AppLogger

internal class DeviceScanReceiver(
    private val model: BrowserViewModel,
    private val channel: ProducerScope<BluetoothDevice>,
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        AppLogger.log("接收到广播:${intent?.action}")
        if (intent?.action == BluetoothAdapter.ACTION_DISCOVERY_FINISHED) {
            // onReceive can't suspend, so the finishing step is launched in viewModelScope.
            model.viewModelScope.launch { model.deviceScanFinished(channel) }
        } else if (intent?.action == BluetoothDevice.ACTION_FOUND) {
            val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
            if (device != null) {
                AppLogger.log("搜索到设备，deviceName：${device.address}")
                if (device.name.isNullOrBlank().not()) {
                    if (model.foundDevices.contains(device).not()) {
                        // trySend never suspends inside the receiver callback; if the channel is
                        // closed or full, the device is dropped.
                        channel.trySend(device)
                    }
                }
            }
        }
    }
}
