/*
 * Publishes this device's address paired with the value 1 on the view model's pairState when
 * invoked.
 */
package app.coroutines

import android.bluetooth.BluetoothDevice
import com.pelvidex.lighthouse.viewmodel.BrowserViewModel

internal class BrowserPairDeviceAddressCoroutine(
    private val viewModel: BrowserViewModel,
    private val device: BluetoothDevice
) {
    suspend operator fun invoke() {
        viewModel.pairState.emit(Pair(device.address, 1))
    }
}
