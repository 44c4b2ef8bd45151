/*
 * Picks one of the model's two HID connect routines by useAbove28 and returns that routine's
 * result for the device and adapter.
 */
package com.pelvidex.lighthouse.viewmodel

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice

internal fun connectDeviceFlow(
    useAbove28: Boolean,
    model: BrowserViewModel,
    adapter: BluetoothAdapter,
    device: BluetoothDevice,
) = if (useAbove28) model.connectHidDeviceAbove28(device, adapter) else model.connectHidDeviceBelow28(device, adapter)
