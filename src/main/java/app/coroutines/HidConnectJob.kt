/*
 * Runs a Bluetooth HID connection attempt to one device as a producer of (address, state) pairs.
 * invoke registers a ConnectionStateReceiver for adapter connection-state broadcasts, then
 * requests the HID_DEVICE profile proxy, whose ProfileListener asks the proxy to connect the
 * device. The producer then waits in awaitClose, and UnregisterReceiverAction unregisters the
 * receiver once the channel closes.
 */
package app.coroutines

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHidDevice
import android.bluetooth.BluetoothProfile
import android.content.IntentFilter
import app.common.log.AppLogger
import com.pelvidex.lighthouse.viewmodel.BrowserViewModel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class HidConnectJob(
    private val viewModel: BrowserViewModel,
    private val device: BluetoothDevice,
    private val adapter: BluetoothAdapter
) {
    suspend operator fun invoke(it: ProducerScope<Pair<String, Int>>) {
        AppLogger.log("蓝牙连接 above28")

        val receiver = ConnectionStateReceiver(device, it)
        val filter = IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        viewModel.getAppContext().registerReceiver(receiver, filter)

        val listener = ProfileListener(it, device, adapter)
        adapter.getProfileProxy(viewModel.getAppContext(), listener, BluetoothProfile.HID_DEVICE)

        // The receiver was registered above, so closing the channel from either listener callback
        // also unregisters it.
        it.awaitClose(
            UnregisterReceiverAction(viewModel, receiver)
        )
    }

    class UnregisterReceiverAction(private val viewModel: BrowserViewModel, private val receiver: ConnectionStateReceiver) : () -> Unit {
        override fun invoke() {
            viewModel.getAppContext().unregisterReceiver(receiver)
        }
    }

    class ProfileListener(
        private val callback: ProducerScope<Pair<String, Int>>,
        private val device: BluetoothDevice,
        private val adapter: BluetoothAdapter
    ) : BluetoothProfile.ServiceListener {
        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
            // A callback for any other profile closes the channel without sending a state.
            if (profile != BluetoothProfile.HID_DEVICE) {
                callback.close()
                return
            }
            val hidDevice = proxy as? BluetoothHidDevice
            if (hidDevice == null) {
                callback.close()
                return
            }
            hidDevice.connect(device)
            // The proxy is released right after connect is requested, so this listener sends
            // nothing on that path.
            adapter.closeProfileProxy(profile, proxy)
        }

        override fun onServiceDisconnected(profile: Int) {
            // Losing the service reports the device as disconnected before the channel is closed.
            callback.trySend(device.address to BluetoothProfile.STATE_DISCONNECTED)
            callback.close()
        }

    }

}
