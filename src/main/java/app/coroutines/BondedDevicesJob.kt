/*
 * Emits a list snapshot of the adapter's bonded devices to the model's discovered-devices flow per
 * call.
 */
package app.coroutines

import android.bluetooth.BluetoothAdapter
import com.pelvidex.lighthouse.viewmodel.HIDBluetoothViewModel

class BondedDevicesJob(
    private val model: HIDBluetoothViewModel,
    private val adapter: BluetoothAdapter
) {
    suspend operator fun invoke() {
        model.discoveredDevices.emit(adapter.bondedDevices.toList())
    }
}
