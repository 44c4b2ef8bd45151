/*
 * Runs a classic Bluetooth discovery that keeps going until its producer closes, sending named
 * devices into the producer's channel. run registers ClassicDeviceReceiver, starts discovery and
 * suspends in awaitClose. ClassicDeviceReceiver restarts discovery each time it ends and forwards
 * found devices. When the channel closes or the caller is cancelled, ClassicScanStopper
 * unregisters the receiver.
 */
package app.coroutines

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.common.log.AppLogger
import com.pelvidex.lighthouse.viewmodel.HIDBluetoothViewModel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ClassicDeviceScanContinuation(
  private val viewModel: HIDBluetoothViewModel,
  private val adapter: BluetoothAdapter,
  private val collector: ProducerScope<BluetoothDevice>
) {
  suspend fun run() {
    val receiver = ClassicDeviceReceiver(viewModel, adapter, collector)

    // 注册广播
    val registerFilter = IntentFilter(BluetoothDevice.ACTION_FOUND).apply {
      addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
    }
    // The receiver is registered before discovery starts, so early results are not missed.
    viewModel.getAppContext().registerReceiver(receiver, registerFilter)

    AppLogger.log("${viewModel.tag} 注册扫描设备广播并扫描设备")
    adapter.startDiscovery()

    // 反注册广播
    collector.awaitClose(ClassicScanStopper(viewModel, receiver))
  }

  /**
   * The cleanup callback passed to awaitClose.
   */
  class ClassicScanStopper(
    private val viewModel: HIDBluetoothViewModel,
    private val receiver: ClassicDeviceReceiver
  ) : () -> Unit {
    override fun invoke() {
      viewModel.getAppContext().unregisterReceiver(receiver)
      AppLogger.log("${viewModel.tag} 反注册扫描设备广播")
    }
  }

  class ClassicDeviceReceiver(
    private val viewModel: HIDBluetoothViewModel,
    private val adapter: BluetoothAdapter,
    private val collector: ProducerScope<BluetoothDevice>
  ) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
      if (intent?.action == BluetoothAdapter.ACTION_DISCOVERY_FINISHED) {
        val logger = AppLogger
        logger.log("${viewModel.tag} 扫描自动结束")
        // Restarting on every finish keeps the scan running with no end until the receiver is
        // removed.
        adapter.startDiscovery()
        logger.log("${viewModel.tag} 重新开始扫描")
      } else if (intent?.action == BluetoothDevice.ACTION_FOUND) {
        val device = intent.getParcelableExtra<BluetoothDevice?>(BluetoothDevice.EXTRA_DEVICE)
        // Devices whose name is null or blank are dropped.
        device?.takeUnless { it.name.isNullOrBlank() }?.let {
          // trySend does not suspend, and its result is ignored.
          collector.trySend(it)
        }
      }
    }
  }
}
