/*
 * Connects one Bluetooth device through the HID device profile once that profile's proxy arrives.
 * Callbacks for any other profile id are ignored, and disconnection does nothing. The work runs in
 * the view model's scope on Dispatchers.Default. The proxy is closed afterwards whether or not
 * connect was called, including when the cast to BluetoothHidDevice fails.
 */
package app.coroutines

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHidDevice
import android.bluetooth.BluetoothProfile
import androidx.lifecycle.viewModelScope
import com.pelvidex.lighthouse.viewmodel.HIDBluetoothViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HidProfileListener(
    private val model: HIDBluetoothViewModel,
    private val adapter: BluetoothAdapter,
    private val device: BluetoothDevice
) : BluetoothProfile.ServiceListener {
    override fun onServiceDisconnected(profileId: Int) {}

    override fun onServiceConnected(profileId: Int, profile: BluetoothProfile) {
        if (profileId == BluetoothProfile.HID_DEVICE) model.viewModelScope.launch(
            Dispatchers.Default
        ) {
            (profile as? BluetoothHidDevice)?.apply {
                // Skips connect when the device is already among the proxy's connected devices.
                if (!connectedDevices.contains(device)) {
                    connect(device)
                }
            }
            adapter.closeProfileProxy(profileId, profile)
        }
    }
}
