/*
 * Relays connection-state broadcasts for one Bluetooth device into a producer scope as
 * address/state pairs. Broadcasts with other actions or for other devices are ignored. CONNECTING
 * is forwarded and keeps the stream open. CONNECTED, or any disconnect state, is forwarded and
 * closes it. Any number of CONNECTING pairs can come first, but at most one final state follows.
 */
package app.coroutines

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.common.log.AppLogger
import kotlinx.coroutines.channels.ProducerScope

class ConnectionStateReceiver(
    private val device: BluetoothDevice,
    private val collector: ProducerScope<Pair<String, Int>>
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null || intent.action != BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED) return
        val changedDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        // Devices are matched by address, so a broadcast without a device extra never matches and
        // is skipped.
        if (changedDevice?.address != device.address) return
        // A missing state reads as DISCONNECTED.
        val state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED)
        // Any other state value falls through the when and sends nothing.
        when (state) {
            BluetoothAdapter.STATE_CONNECTED -> {
                AppLogger.log("设备连接成功")
                collector.trySend(Pair(device.address,BluetoothAdapter.STATE_CONNECTED))
                collector.close() // 发送connected事件后关闭流
            }

            BluetoothAdapter.STATE_CONNECTING -> {
                AppLogger.log("设备正在连接")
                collector.trySend(Pair(device.address,BluetoothAdapter.STATE_CONNECTING))
            }

            // Disconnecting and disconnected are reported as DISCONNECTED and end the flow.
            BluetoothAdapter.STATE_DISCONNECTING, BluetoothAdapter.STATE_DISCONNECTED -> {
                AppLogger.log("设备连接失败")
                collector.trySend(Pair(device.address,BluetoothAdapter.STATE_DISCONNECTED))
                collector.close() // 发送disconnected事件后关闭流
            }
        }
    }
}
