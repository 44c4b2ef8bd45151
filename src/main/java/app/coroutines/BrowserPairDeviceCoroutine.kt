/*
 * Turns Bluetooth bonding of one device into a producer: invoke registers a bond-state receiver,
 * starts bonding unless the device is already bonded, and then suspends until the channel closes.
 * On success the device is sent once and the channel closes normally. A failed bond closes it with
 * IllegalStateException. The receiver is unregistered in awaitClose, so it is registered only
 * while the producer scope is open.
 */
package app.coroutines

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.common.log.AppLogger
import app.base.BaseViewModel
import com.pelvidex.lighthouse.viewmodel.BrowserViewModel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class BrowserPairDeviceCoroutine(
    private val viewModel: BaseViewModel,
    private val device: BluetoothDevice
) {
    suspend operator fun invoke(scope: ProducerScope<BluetoothDevice>) {
        val receiver = BondStateReceiver(device, scope)
        // The receiver is registered before the bond is checked or started, so a state change
        // broadcast right after createBond is not missed.
        viewModel.getAppContext().registerReceiver(
            receiver,
            IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        )
        // An already bonded device is delivered at once. If createBond returns false while the
        // state is BOND_BONDING, the channel stays open and the receiver decides the outcome.
        if (device.bondState == BluetoothDevice.BOND_BONDED) {
            scope.trySend(device)
            scope.close()
        } else if (!device.createBond() && device.bondState == BluetoothDevice.BOND_NONE) {
            scope.close(IllegalStateException())
        }
        AppLogger.log("开始进行设备配对:${device.address}")
        // Every close path (success, failure or the collector cancelling) resumes here and
        // unregisters the receiver.
        scope.awaitClose {
            viewModel.getAppContext().unregisterReceiver(receiver)
        }
    }

    private class BondStateReceiver(
        private val device: BluetoothDevice,
        private val channel: ProducerScope<BluetoothDevice>
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null || intent.action != BluetoothDevice.ACTION_BOND_STATE_CHANGED) return
            val eDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
            if (eDevice == null || eDevice != device) return

            // A missing extra reads as 0, which matches neither branch below, so that broadcast is
            // ignored.
            val bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, 0)
            val previousState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, 0)
            // Only changes out of BOND_BONDING count. For example, 11 to 12 succeeds, 11 to 10
            // fails, and any other change is ignored.
            if (previousState == BluetoothDevice.BOND_BONDING && bondState == BluetoothDevice.BOND_BONDED) {
                AppLogger.log("设备配对成功")
                channel.trySend(eDevice)
                channel.close()
            } else if (previousState == BluetoothDevice.BOND_BONDING && bondState == BluetoothDevice.BOND_NONE) {
                AppLogger.log("设备配对失败")
                channel.close(IllegalStateException())
            }
        }
    }
}
