/*
 * Handles one discovered classic Bluetooth device by logging its details and adding it to the view
 * model's device list.
 */
package app.coroutines

import android.bluetooth.BluetoothDevice
import app.common.log.AppLogger
import com.pelvidex.lighthouse.viewmodel.HIDBluetoothViewModel

class ClassicDeviceFoundContinuation(
  private val viewModel: HIDBluetoothViewModel,
  private val device: BluetoothDevice
) {
  suspend fun run() {
    val classz = device.bluetoothClass
    AppLogger.log(
      "${viewModel.tag} 扫描到设备{'mac':${device.address}," +
              "'name':${device.name}," +
              "'superclass':${classz.majorDeviceClass}," +
              "'subclass':${classz.deviceClass}"
    )
    // Duplicates are skipped, so a device found twice appears once.
    if (!viewModel.bondedDevices.value.contains(device)) {
      // A new list is emitted rather than the current value being changed in place.
      viewModel.bondedDevices.emit(viewModel.bondedDevices.value.toMutableList()
        .also { it.add(device) })
    }
  }
}
