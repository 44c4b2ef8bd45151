/*
 * Connects a Bluetooth device through the input device profile and streams its connection states
 * into a producer scope as address/state pairs. connect registers the state receiver before it
 * requests the proxy. The listener then calls the proxy's connect method, and the receiver reports
 * the outcome. The receiver is unregistered once the producer closes.
 */
package app.coroutines

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.IntentFilter
import app.common.log.AppLogger
import com.pelvidex.lighthouse.viewmodel.BrowserViewModel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

object ConnectHidDeviceBelow28Coroutine {

    class ProfileServiceListener(
        private val collector: ProducerScope<Pair<String, Int>>,
        private val device: BluetoothDevice,
        private val adapter: BluetoothAdapter
    ) : BluetoothProfile.ServiceListener {

        override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
            // 4: input device (HID host) profile
            if (profile == 4 && proxy != null) {
                // The method is looked up at run time because connect is not declared on
                // BluetoothProfile; if it is absent, getMethod throws here.
                val connectMethod = proxy.javaClass.getMethod("connect", BluetoothDevice::class.java)
                connectMethod.invoke(proxy, device)
                // The proxy is released right after the request; the connection result arrives
                // through the receiver, not here.
                adapter.closeProfileProxy(profile, proxy)
            } else collector.close()
        }

        /**
         * Losing the service is reported as one DISCONNECTED pair and ends the stream.
         */
        override fun onServiceDisconnected(profile: Int) {
            collector.trySend(Pair(device.address, BluetoothProfile.STATE_DISCONNECTED))
            collector.close()
        }
    }

    class UnregisterReceiverAction(
        private val model: BrowserViewModel,
        private val receiver: ConnectionStateReceiver
    ) : () -> Unit {
        override fun invoke() {
            model.getAppContext().unregisterReceiver(receiver)
        }
    }

    suspend fun connect(
        model: BrowserViewModel,
        device: BluetoothDevice,
        adapter: BluetoothAdapter,
        collector: ProducerScope<Pair<String, Int>>
    ) {
        AppLogger.log("蓝牙连接 below28")

        // 注册广播接收器来监听连接状态
        val receiver = ConnectionStateReceiver(device, collector)
        val filter = IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        model.getAppContext().registerReceiver(receiver, filter)

        // 获取 HID 设备代理
        val listener = ProfileServiceListener(collector, device, adapter)
        adapter.getProfileProxy(model.getAppContext(), listener, 4)
        val action = UnregisterReceiverAction(model, receiver)
        // Suspends until the producer closes, then unregisters the receiver through the action.
        collector.awaitClose(action)
    }
}
