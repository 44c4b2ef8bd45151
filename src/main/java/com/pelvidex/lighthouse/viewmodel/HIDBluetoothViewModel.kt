/*
 * Runs classic Bluetooth work for the UI: scanning, loading bonded devices, pairing, and
 * connecting either through an HID profile proxy or an RFCOMM serial socket. Scan and
 * bonded-device work is delegated to helper classes that are handed this view model, alongside two
 * MutableStateFlow device lists the UI observes. connectDevice is the entry point: it stops
 * discovery, skips devices already bonding, then branches on major device class and bond state,
 * pairing first when the device is unbonded. Text read from a serial socket is re-emitted into
 * receivedData, and all connection flows are launched in viewModelScope, so clearing the view
 * model cancels them.
 */
package com.pelvidex.lighthouse.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.base.BaseViewModel
import app.common.log.AppLogger
import app.coroutines.BondedDevicesJob
import app.coroutines.BrowserPairDeviceCoroutine
import app.coroutines.ClassicDeviceFoundContinuation
import app.coroutines.ClassicDeviceScanContinuation
import app.coroutines.ConnectHidDeviceBelow28Coroutine
import app.coroutines.HidProfileListener
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen

@SuppressLint("MissingPermission")
class HIDBluetoothViewModel(app: Application) : BaseViewModel(app) {
    val tag = "HIDBluetoothViewModel"

    /**
     * The well-known Serial Port Profile service UUID, used by connectClassicDevice to open an
     * RFCOMM socket.
     */
    private val sppUuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    private val outputBuffers = HashMap<Int, java.lang.StringBuilder>()

    /**
     * Returns the same HashMap instance, not a copy, so callers can read and modify outputBuffers
     * directly.
     */
    val keyBuffers get() = outputBuffers


    // 使用StateFlow存储发现的设备列表（自动处理线程和去重）
    val discoveredDevices = MutableStateFlow<List<BluetoothDevice>>(emptyList())

    // 使用StateFlow存储已绑定的（已连接的？）设备列表（自动处理线程和去重）
    val bondedDevices = MutableStateFlow<List<BluetoothDevice>>(emptyList())

    // 连接事件（设备与状态）
    private val connectionEvents = MutableSharedFlow<Pair<BluetoothDevice, Int>>()

    // 接收数据
    private val receivedData = MutableSharedFlow<String>()

    // StateFlow只读视图（用于UI观察）
    val discoveredDevicesFlow = discoveredDevices.asStateFlow()
    val bondedDevicesFlow = bondedDevices.asStateFlow()

    // SharedFlow只读视图
    val connectionEventsFlow = connectionEvents.asSharedFlow()

    /**
     * Unlike the other views, this exposes the MutableSharedFlow itself; it has no replay, so a
     * chunk emitted while nobody collects is lost.
     */
    val receivedDataFlow = receivedData

    /**
     * Suspends until the channelFlow completes, which happens once the scan's run returns and its
     * child coroutines finish; every device it sends goes to the caller's collector.
     */
    suspend fun discoverDevices(adapter: BluetoothAdapter, collector: FlowCollector<BluetoothDevice>) =
        channelFlow<BluetoothDevice> { ClassicDeviceScanContinuation(this@HIDBluetoothViewModel, adapter, this).run() }.collect(collector)

    suspend fun onDeviceFound(device: BluetoothDevice) = ClassicDeviceFoundContinuation(this, device).run()

    suspend fun loadBondedDevices(adapter: BluetoothAdapter) = BondedDevicesJob(this, adapter)()

    /**
     * The receiver is registered and the socket is created at call time, not when the flow is
     * collected; onCompletion later closes the socket and unregisters the receiver.
     */
    fun connectClassicDevice(device: BluetoothDevice): Flow<String> {
        // 构造连接状态的广播接收器
        val connectionStateReceiver = ConnectionStateReceiver(device)
        // 注册广播
        getAppContext().registerReceiver(
            connectionStateReceiver,
            IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
        )

        // Created once per call, outside the flow, so the retry attempt and onCompletion all refer
        // to this same socket.
        val socket = device.createRfcommSocketToServiceRecord(sppUuid)
        return channelFlow<String> {
            delay(1000L)//在bluetoothAdapter取消搜索动作后间隔一点，再开始连接
            AppLogger.log("$tag 连接蓝牙")
            // Blocks until connected or failed; it runs on the IO dispatcher because of flowOn
            // below, and a thrown exception goes to retryWhen.
            socket.connect()

            AppLogger.log("$tag 连接蓝牙成功")
            // A blocking read ignores cancellation; closing the socket ends it, so a cancelled
            // collection can complete.
            val closer = launch { try { awaitCancellation() } finally { socket.close() } }

            // Reads what the device has sent so far; the loop ends when the stream does.
            val buffer = ByteArray(1024)
            while (true) {
                // Returns up to 1024 bytes per call, for example 10 when the device sent 10 bytes,
                // and -1 at end of stream, which exits the loop.
                val size = socket.inputStream.read(buffer)
                if (size < 0) break
                val result = String(buffer, 0, size, Charsets.UTF_8)
                // trySend does not suspend; if the channel buffer is full the chunk is not
                // delivered.
                trySend(result)
                AppLogger.log("$tag 蓝牙设备发送数据:${result}")
            }
            // Cancelling the watcher runs its finally block, closing the socket once reading has
            // ended.
            closer.cancel()
        }.retryWhen { cause, attempt ->
            //出错后延迟1秒再重连
            kotlinx.coroutines.delay(1000L)
            // attempt starts at 0, so only the first failure is retried, after a 1-second delay; a
            // second failure reaches the empty catch and the flow just completes.
            attempt < 1
        }.flowOn(Dispatchers.IO).catch { cause ->

        }.onCompletion {
            // onCompletion runs after normal end, failure or cancellation.
            if (socket.isConnected)
                socket.close()

            getAppContext().unregisterReceiver(connectionStateReceiver)
        }

    }


    /**
     * Chooses the connection path: PERIPHERAL-class devices use an HID profile proxy, all others a
     * serial socket; unbonded devices go through BrowserPairDeviceCoroutine first.
     */
    @SuppressLint("NewApi")
    fun connectDevice(bluetoothAdapter: BluetoothAdapter, device: BluetoothDevice) {
        // 先取消搜索设备模式
        if (bluetoothAdapter.isDiscovering) {
            bluetoothAdapter.cancelDiscovery()
        }

        // BOND_BONDING means a pairing is already under way, so nothing else is started for this
        // call.
        if (device.bondState == BluetoothDevice.BOND_BONDING)//如果已经在配对中，就不再处理了
            return

        if (device.bluetoothClass.majorDeviceClass == BluetoothClass.Device.Major.PERIPHERAL) {
            // BluetoothProfile.HID_DEVICE only exists from API 28, so older releases take the
            // ConnectHidDeviceBelow28Coroutine.ProfileServiceListener path.
            val sdkUpP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

            // With BOND_NONE excluded here and BOND_BONDING returned earlier, the else branch
            // below handles BOND_BONDED devices.
            if (device.bondState == BluetoothDevice.BOND_NONE) {
                // Pairing runs first; a profile proxy is requested each time BrowserPairDeviceCoroutine emits.
                channelFlow<BluetoothDevice> { BrowserPairDeviceCoroutine(this@HIDBluetoothViewModel, device)(this) }.onEach {
                    // onEach does not cancel earlier work, so each pairing emission issues a fresh
                    // getProfileProxy request.
                    if (sdkUpP) {
                        val proxyListener = HidProfileListener(
                            this@HIDBluetoothViewModel,
                            bluetoothAdapter,
                            device
                        )
                        //最低API28
                        bluetoothAdapter.getProfileProxy(
                            getAppContext(), proxyListener, BluetoothProfile.HID_DEVICE
                        )
                    } else {
                        channelFlow<Pair<String, Int>> {
                            ConnectHidDeviceBelow28Coroutine.ProfileServiceListener(
                                this, device, bluetoothAdapter
                            ).run {
                                bluetoothAdapter.getProfileProxy(
                                    getAppContext(), this, 4//HID_HOST
                                )
                            }
                            // awaitClose keeps the channelFlow open so the listener can keep
                            // sending pairs until the channel is closed or viewModelScope is
                            // cancelled.
                            awaitClose()
                        }.launchIn(viewModelScope)
                    }
                }.launchIn(viewModelScope)
            } else {
                // Already bonded, so the profile proxy is requested straight away, with no pairing
                // step.
                if (sdkUpP) {
                    val proxyListener = HidProfileListener(
                        this@HIDBluetoothViewModel,
                        bluetoothAdapter,
                        device
                    )
                    //最低API28
                    bluetoothAdapter.getProfileProxy(
                        getAppContext(), proxyListener, BluetoothProfile.HID_DEVICE
                    )
                } else {
                    channelFlow<Pair<String, Int>> {
                        ConnectHidDeviceBelow28Coroutine.ProfileServiceListener(
                            this, device, bluetoothAdapter
                        ).run {
                            bluetoothAdapter.getProfileProxy(
                                getAppContext(), this, 4//HID_HOST
                            )
                        }
                        // Same as the unbonded path: the flow stays active until its channel
                        // closes or the view model is cleared.
                        awaitClose()
                    }.launchIn(viewModelScope)
                }
            }


        } else {
            // flatMapLatest connects to the device each pairing emission delivers.
            if (device.bondState == BluetoothDevice.BOND_NONE) {
                // flatMapLatest cancels the previous connection flow when BrowserPairDeviceCoroutine emits
                // again, which runs its onCompletion and closes that socket.
                channelFlow<BluetoothDevice> { BrowserPairDeviceCoroutine(this@HIDBluetoothViewModel, device)(this) }
                    .flatMapLatest { bondevice ->
                        connectClassicDevice(bondevice)
                    }.onEach {
                        // emit suspends until every current subscriber of receivedData has taken
                        // the chunk, which holds back the next read.
                        receivedData.emit(it)
                    }.launchIn(viewModelScope)
            } else
                connectClassicDevice(device).onEach {
                    // Bonded non-peripheral devices skip pairing and start the socket connection
                    // at once.
                    receivedData.emit(it)
                }.launchIn(viewModelScope)
        }

    }

    /**
     * Listens for adapter connection-state broadcasts and acts only on those for the device it was
     * built with.
     */
    private class ConnectionStateReceiver(private val device: BluetoothDevice) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null || intent.action != BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
                return
            // 获取连接状态的对方设备对象
            val remoteDevice: BluetoothDevice? =
                intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
            // BluetoothDevice equality compares hardware addresses, so a broadcast about any other
            // device is ignored.
            if (remoteDevice == null || remoteDevice != device) return
            // 获取连接状态和额外信息
            val state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 0)
            // The extra defaults to 0, equal to BluetoothAdapter.STATE_DISCONNECTED, so a
            // broadcast missing the state falls into the disconnected branch.
            when (state) {
                BluetoothAdapter.STATE_CONNECTED -> {
                }

                BluetoothAdapter.STATE_CONNECTING -> {
                }

                BluetoothAdapter.STATE_DISCONNECTING -> {
                }

                BluetoothAdapter.STATE_DISCONNECTED -> {
                    // 蓝牙设备连接断开
                }
            }
        }
    }
}
