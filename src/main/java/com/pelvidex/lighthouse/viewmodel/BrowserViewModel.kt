/*
 * Backs a browser screen that talks to Bluetooth barcode scanners, saves and shares web content,
 * refreshes an application token and uploads pictures, reporting outcomes through shared flows
 * that the UI collects. Key presses from non-virtual keyboards are buffered per device id and
 * submitted after a 500 ms pause. A discovery scan fills a device set, and connectDevice later
 * searches that set by MAC address before bonding and connecting through the input-device profile.
 * Downloads and image work run as cold flows launched in viewModelScope, with catch steps that
 * turn failures into toast messages. A receiver registered in init and unregistered in onCleared
 * watches whether the adapter turns on or off.
 */
package com.pelvidex.lighthouse.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.TypedValue
import android.view.KeyCharacterMap
import android.view.KeyEvent
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import app.AppContext
import app.base.BaseViewModel
import app.common.bus.ConfigHolder
import app.common.bus.EventBusCore
import app.common.log.AppLogger
import app.coroutines.ConnectHidDeviceBelow28Coroutine
import app.coroutines.HidConnectJob
import app.startup.MediaStoreHelper
import app.startup.WechatApi
import com.pelvidex.lighthouse.entity.login.LoginEntity
import com.pelvidex.lighthouse.entity.mine.UploadEntity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.weltevik.lighthouse.hd.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import app.usercenter.UserCenterModel
import app.coroutines.ApplicationViewModel
import app.startup.Picture

/**
 * Extends BaseViewModel, which supplies getAppContext, messageChannel (exposed as toastState),
 * launchFlow and transformResource; every coroutine started here lives in viewModelScope and ends
 * when the view model is cleared.
 */
@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
@SuppressLint("MissingPermission")
class BrowserViewModel(
    val applicationViewModel: ApplicationViewModel,
    private val userCenterModel: UserCenterModel,
    application: Application
) : BaseViewModel(application) {

    // 缓存区
    private val scanResultMap = HashMap<Int, Pair<CountDownTimer, StringBuilder>>()
    /**
     * Holds the devices reported by the latest scanScanGunDevice run; it is cleared when a new
     * scan starts, so connectDevice can only reach a device found since then. scanResultMap above
     * keeps one restartable timer and one text buffer per key-event device id.
     */
    private val scannedDevices = mutableSetOf<BluetoothDevice>()

    // 下载文件用的HTTP客户端
    private val httpClient by lazy { OkHttpClient() }

    // 状态与事件流
    val loginState = MutableStateFlow<LoginEntity?>(null)
    /**
     * Default MutableSharedFlow has no replay and no buffer, so a value emitted while nothing
     * collects is lost, and emit suspends only while a slow collector is still busy.
     */
    private val loadingState = MutableSharedFlow<Boolean>()
    private val uploadState = MutableSharedFlow<List<String>>()
    private val uploadFailedState = MutableSharedFlow<Boolean>()
    private val scanResultState = MutableSharedFlow<String>()
    private val deviceState = MutableSharedFlow<BluetoothDevice>()
    private val scanKeyState = MutableSharedFlow<Pair<String, Int>>()
    private val discoveryFailedState = MutableSharedFlow<Boolean>()
    private val bluetoothOffState = MutableSharedFlow<Boolean>()
    private val intentState = MutableSharedFlow<Intent>()
    private val scanGunState = MutableSharedFlow<Boolean>()

    /**
     * Read-only views of the private flows, so outside code can collect but not emit.
     */
    val loginFlow: StateFlow<LoginEntity?> = loginState.asStateFlow()
    val loadingFlow: SharedFlow<Boolean> = loadingState.asSharedFlow()
    val uploadResult: SharedFlow<List<String>> = uploadState.asSharedFlow()
    val uploadFailedFlow: SharedFlow<Boolean> = uploadFailedState.asSharedFlow()
    val scanResultFlow: SharedFlow<String> = scanResultState.asSharedFlow()
    val deviceFlow: SharedFlow<BluetoothDevice> = deviceState.asSharedFlow()
    val scanKeyFlow: SharedFlow<Pair<String, Int>> = scanKeyState.asSharedFlow()
    val discoveryFailedFlow: SharedFlow<Boolean> = discoveryFailedState.asSharedFlow()
    val bluetoothOffFlow: SharedFlow<Boolean> = bluetoothOffState.asSharedFlow()
    val intentFlow: SharedFlow<Intent> = intentState.asSharedFlow()
    val scanGunFlow: SharedFlow<Boolean> = scanGunState.asSharedFlow()
    /**
     * These three are exposed mutable, so outside code can also emit into them.
     */
    val scanFinished = MutableSharedFlow<Boolean>()
    val bluetoothOn = MutableSharedFlow<Boolean>()
    val tokenError = MutableSharedFlow<Boolean>()
    /**
     * Alias getters: several names lead to the same object. For example, appletError and
     * loadFailed both return tokenError, and pairState exposes the mutable scanKeyState while
     * bluetoothLink is its read-only view.
     */
    val toastState get() = messageChannel
    val mainViewModel get() = applicationViewModel
    val appState get() = applicationViewModel
    val globalState get() = applicationViewModel
    val appletLogin get() = loginFlow
    val loginInfo get() = loginFlow
    val appletError get() = tokenError
    val loadFailed get() = tokenError
    val imageList get() = uploadResult
    val uploadFailed get() = uploadFailedFlow
    val noResult get() = uploadFailedFlow
    val scanningDetail get() = scanResultFlow
    val scanDetail get() = scanResultFlow
    val foundDevice get() = deviceFlow
    val bluetoothDevice get() = deviceFlow
    val bluetoothLink get() = scanKeyFlow
    val pairState get() = scanKeyState
    val shareIntent get() = intentFlow
    val bluetoothEnabled get() = bluetoothOn
    val scanStarted get() = scanGunFlow
    val foundDevices get() = scannedDevices
    val scanGunBuffers get() = scanResultMap
    val scanGunLabel get() = scanResultState

    // 蓝牙状态广播接收器
    private val bluetoothReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            // Reacts only to adapter on/off broadcasts; the handlers emit into flows and suspend,
            // so they run in a launched coroutine, handleBluetoothState first and
            // updateBluetoothState after it.
            override fun onReceive(
                context: Context?,
                intent: Intent?,
            ) {
                if (intent != null && intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                    viewModelScope.launch {
                        handleBluetoothState(intent)
                        updateBluetoothState(intent)
                    }
                }
            }
        }

    /**
     * Cancels every pending scan timer so no onFinish can launch into the cleared scope, then
     * unregisters the receiver registered in init.
     */
    override fun onCleared() {
        // 清理资源
        scanResultMap.values.forEach { it.first.cancel() }
        registerBluetoothReceiver(false)
    }

    /**
     * Registers exactly once per instance; the matching unregister happens in onCleared.
     */
    init {
        // 注册蓝牙广播接收器
        registerBluetoothReceiver(true)
    }

    // 位图压缩为JPEG
    private fun compressJpeg(bitmap: Bitmap): ByteArray {
        // Encodes at quality 100 and then recycles the bitmap, so a caller must not draw or reuse
        // the bitmap it passed in.
        ByteArrayOutputStream().use { stream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            bitmap.recycle()
            return stream.toByteArray()
        }
    }

    // 连接蓝牙扫描枪
    @SuppressLint("NewApi")
    fun connectDevice(bluetoothAdapter: BluetoothAdapter, macAddress: String) {

        // Searches only the devices collected by the last scan; an address that scan did not
        // report is only logged.
        val device = scannedDevices.find {
            it.address == macAddress
        }

        if (device == null) {
            AppLogger.log("未找到对应的设备")
            return
        }

        // Discovery is stopped before any bond or connect attempt.
        if (bluetoothAdapter.isDiscovering) {
            AppLogger.log("正在扫描，停止扫描")
            bluetoothAdapter.cancelDiscovery()
        }

        val bondState = device.bondState
        // A bond already in progress is left alone, so repeated taps do not start a second
        // pairing.
        val isConnecting = bondState == BluetoothDevice.BOND_BONDING
        if (isConnecting) {
            AppLogger.log("设备正在连接中，跳过重复操作")
            return // 设备正在连接中，跳过重复操作
        }
        // Below Android P, no connection is attempted and success is reported.
        val isAtLeastP = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
        // Since BONDING has already returned, this is true only for BOND_BONDED.
        val isPaired = bondState != BluetoothDevice.BOND_NONE

        // Codes emitted to scanKeyState: 1 when pairing starts, 0 on any failure, 2 when the
        // connection is reported. For an unpaired device a successful run gives (address, 1)
        // followed by (address, 2).
        val connectFlow = if (isPaired) {
            // 已配对，直接尝试连接
            AppLogger.log("设备已配对")
            connectInputDevice(bluetoothAdapter, device, isAtLeastP)
        } else {
            // 未配对，先发起配对请求
            bondDevice(device)
                .onStart { scanKeyState.emit(device.address to 1) }
                .catch { scanKeyState.emit(device.address to 0) }
                .flatMapConcat { connectInputDevice(bluetoothAdapter, device, isAtLeastP) }
        }
        // This catch sits upstream of onEach, so it maps failures of bonding or connecting to 0,
        // while an exception thrown by the emit in onEach is not caught here.
        connectFlow
            .catch { scanKeyState.emit(device.address to 0) }
            .onEach { scanKeyState.emit(it) }
            .launchIn(viewModelScope)
    }

    // 发起配对并等待配对结果
    private fun bondDevice(device: BluetoothDevice): Flow<Int> = callbackFlow {
        // Ignores broadcasts for other devices. BONDED sends one value and completes, NONE fails
        // the flow, and BONDING is skipped. A failure never reaches flatMapConcat, so no connect
        // is tried.
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val bondIntent = intent ?: return
                val bondDevice =
                    bondIntent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                if (bondDevice?.address != device.address) return
                when (bondIntent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE)) {
                    BluetoothDevice.BOND_BONDED -> {
                        trySend(BluetoothDevice.BOND_BONDED)
                        close()
                    }
                    BluetoothDevice.BOND_NONE -> close(IllegalStateException("bond failed"))
                }
            }
        }
        // The receiver is registered before createBond so an early state broadcast is not missed.
        getAppContext().registerReceiver(receiver, IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED))
        // If createBond returns false, the flow fails at once and the receiver is unregistered
        // through awaitClose.
        if (!device.createBond()) close(IllegalStateException("bond failed"))
        // Unregisters on normal close, on error and on cancellation alike.
        awaitClose { getAppContext().unregisterReceiver(receiver) }
    }

    // 连接已配对的输入设备
    private fun connectInputDevice(
        bluetoothAdapter: BluetoothAdapter,
        device: BluetoothDevice,
        isAtLeastP: Boolean
    ): Flow<Pair<String, Int>> = callbackFlow {
        // Below Android P, no connect call is made and 2 is reported straight away.
        if (!isAtLeastP) {
            // 低版本系统配对完成后由系统自动连接
            trySend(device.address to 2)
            close()
        } else {
            val listener = object : BluetoothProfile.ServiceListener {
                override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                    // 输入设备协议的connect为隐藏接口，通过反射调用
                    val connected = runCatching {
                        proxy.javaClass.getMethod("connect", BluetoothDevice::class.java)
                            .invoke(proxy, device) as Boolean
                    }.getOrDefault(false)
                    trySend(device.address to if (connected) 2 else 0)
                    // Exactly one attempt is made per proxy; the proxy is released and the flow
                    // completes right after.
                    bluetoothAdapter.closeProfileProxy(profile, proxy)
                    close()
                }

                // Left empty: once onServiceConnected has closed the flow, a later disconnect
                // needs no handling.
                override fun onServiceDisconnected(profile: Int) {
                }
            }
            // 4为系统隐藏的输入设备协议
            if (!bluetoothAdapter.getProfileProxy(getAppContext(), listener, 4)) close(IllegalStateException("profile proxy failed"))
        }
        // This keeps the flow open until the listener closes it. If getProfileProxy fails, the
        // flow closes with an error, and the catch in connectDevice reports 0 to scanKeyFlow.
        awaitClose()
    }

    /**
     * 处理扫描枪事件
     */
    fun handleScanGunEvent(event: KeyEvent?): Boolean {
        // Returns true when the key is taken as scanner input: an ACTION_DOWN from a non-virtual
        // keyboard with a positive unicodeChar. Control characters are consumed but not buffered;
        // for example, Enter (unicode 10) returns true and appends nothing.
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            val deviceId = event.deviceId
            if (deviceId != KeyCharacterMap.VIRTUAL_KEYBOARD) {
                if (event.unicodeChar > 0) {
                    val character = event.unicodeChar.toChar()
                    if (!Character.isISOControl(character)) {
                        // An existing buffer is reused. When it is empty, as after a flush, the
                        // first new character emits scanGunState again to mark the start of a
                        // scan.
                        if (scanResultMap[deviceId] != null) {
                            val scanResult =
                                scanResultMap[deviceId]
                            if (scanResult!!.second.isEmpty()) {
                                viewModelScope.launch {
                                    scanGunState.emit(true)
                                }
                            }
                            scanResult.second.append(character)
                            // Cancel then start restarts the 500 ms countdown. If "AB12" arrives
                            // with keys 20 ms apart, each key resets the timer, and "AB12" is
                            // emitted 500 ms after the '2'.
                            scanResult.first.cancel()
                            scanResult.first.start()
                        } else {
                            // Tick interval equals the duration, so only onFinish does work.
                            val timer = object : CountDownTimer(500L, 500L) {
                                override fun onTick(millisUntilFinished: Long) {
                                }

                                override fun onFinish() {
                                    // 输入停顿后提交本次扫描结果
                                    viewModelScope.launch {
                                        // The entry is read when the timer fires. Its text is
                                        // emitted and the buffer is cleared, but the entry and
                                        // timer stay for the next scan from this device.
                                        val finished = scanResultMap[event.deviceId] ?: return@launch
                                        scanResultState.emit(finished.second.toString())
                                        finished.second.clear()
                                    }
                                }
                            }
                            timer.start()
                            viewModelScope.launch {
                                scanGunState.emit(true)
                            }
                            // The timer is started before the entry is stored; this is harmless
                            // because onFinish cannot run for 500 ms.
                            scanResultMap[deviceId] = Pair(timer, StringBuilder().append(character))
                        }
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * true registers the adapter-state receiver and false unregisters it.
     */
    private fun registerBluetoothReceiver(register: Boolean) = if (register) {
        val filter =
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        getAppContext().registerReceiver(bluetoothReceiver, filter)
    } else getAppContext().unregisterReceiver(bluetoothReceiver)

    private suspend fun handleBluetoothState(intent: Intent) {
        // Only STATE_OFF emits here; turning on and transitional states produce nothing in this
        // method.
        val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
        if (state == BluetoothAdapter.STATE_OFF) bluetoothOffState.emit(true)
    }

    // App相关处理
    fun refreshApplicationToken(appId: String) {
        // Id "116" is replaced with "115" for both the refresh call and the token call; every
        // other id passes through unchanged.
        val appIdTemp = if (appId == "116") "115" else appId
        // Refreshes the token for the user's team, then fetches the application token in sequence.
        // Loading goes true on start and false on completion, whether the calls succeed or fail.
        // An error emits tokenError and success stores the entity in loginState.
        launchFlow(
            userCenterModel.refreshToken(applicationViewModel.user.value.teamId, appIdTemp)
                .flatMapConcat { userCenterModel.getApplicationToken(appIdTemp) }
                .onCompletion { loadingState.emit(false) }.transformResource(),
            onStart = { loadingState.emit(true) },
            onError = { tokenError.emit(true) },
            onSuccess = { response ->
                loginState.value = response.data
            }
        )
    }

    // ------------- WebView操作 -------------------
    /**
     * 保存Base64图片到手机
     */
    fun saveBase64Image(base64: String) {
        // Runs on IO. The file name is formatted from a resource with the current millis. An
        // invalid Base64 string makes decode throw, which the catch turns into the failure toast;
        // a false result from saveBitmap gives the same toast.
        flow<Unit> {
            val fileName = getAppContext().getString(
                R.string.format_team_code_file_name,
                System.currentTimeMillis()
            )
            val decodedBytes = Base64.decode(base64, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            val result =
                MediaStoreHelper.saveBitmap(getAppContext().contentResolver, bitmap, fileName)
            if (result) toastState.emit(getAppContext().getString(R.string.save_to_gallery))
            else toastState.emit(getAppContext().getString(R.string.bitmap_save_failed))
        }
            .catch { toastState.emit(getAppContext().getString(R.string.bitmap_save_failed)) }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /**
     * Blocking call that must run off the main thread, so its callers use flowOn(Dispatchers.IO).
     * It returns null for a non-2xx status or a missing body and throws on network failure.
     */
    private fun fetchBytes(url: String): ByteArray? {
        val request = Request.Builder()
            .url(url)
            .get()
            .tag(url)
            .build()
        val response = httpClient.newCall(request).execute()
        // use closes the response after the body is read.
        return response.use { if (it.isSuccessful) it.body?.bytes() else null }
    }

    // 在指定目录下解析文件名，结果必须位于该目录内
    private fun resolveFileIn(baseDir: File, fileName: String): File {
        val file = File(baseDir, fileName)
        val basePath = baseDir.canonicalFile.path
        if (!file.canonicalFile.path.startsWith(basePath + File.separator)) {
            throw IllegalArgumentException("invalid file name")
        }
        return file
    }

    /**
     * 保存文件到手机下载目录
     */
    fun saveFile(url: String, fileName: String) {
        // The first catch covers the download: a null body becomes an exception via !!, the
        // network toast is shown and nothing is emitted, so onEach never runs. The second catch
        // covers writing and shows the save-failure toast.
        flow { emit(fetchBytes(url)!!) }
            .catch { toastState.emit(getAppContext().getString(R.string.exception_net)) }
            .onEach { bytes ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From Android Q on, the bytes go into the Downloads collection through
                    // MediaStore rather than a raw file path, with SIZE set to the byte count.
                    val contentResolver = getAppContext().contentResolver
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis())
                        put(MediaStore.MediaColumns.SIZE, bytes.size)
                    }
                    // A null Uri or a missing output stream throws, and the second catch turns it
                    // into the save-failure toast.
                    val fileUri = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                    if (fileUri != null) {
                        contentResolver.openOutputStream(fileUri)?.use { outputStream ->
                            outputStream.write(bytes)
                        } ?: throw IllegalStateException("no output stream")
                    } else throw IllegalStateException("insert failed")
                } else {
                    // Before Q, the file is written directly into the public Downloads directory,
                    // and its name must stay inside that directory.
                    val file = resolveFileIn(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        fileName
                    )
                    // A file with the same name is replaced.
                    if (file.exists()) file.delete()
                    file.createNewFile()
                    FileOutputStream(file).use { outputStream ->
                        outputStream.write(bytes)
                    }
                }
                // Shown after either branch has written all bytes.
                toastState.emit(getAppContext().getString(R.string.file_save_successfully))
            }
            .catch { toastState.emit(getAppContext().getString(R.string.exception_save)) }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /**
     * Each call clears earlier results and, if discovery is already running, cancels it and waits
     * 500 ms. It then registers for found-device and discovery-finished broadcasts. Each found
     * device is added to scannedDevices and emitted to deviceState, including repeated reports.
     * Finishing, failing or cancelling all end in onCompletion, which emits scanFinished.
     */
    fun scanScanGunDevice(bluetoothAdapter: BluetoothAdapter) {
        callbackFlow {
            // Runs when the launched collection starts, not when the function is called.
            scannedDevices.clear()
            if (bluetoothAdapter.isDiscovering) {
                // 如果正在扫描，停止当前扫描
                AppLogger.log("正在扫描，停止当前扫描")
                bluetoothAdapter.cancelDiscovery()
                delay(500) // 等待一段时间确保扫描完全停止
            }

            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    when (intent?.action) {
                        BluetoothDevice.ACTION_FOUND -> {
                            val found =
                                intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                            if (found != null) trySend(found)
                        }
                        // Closing without a cause ends the flow normally, and awaitClose then
                        // unregisters the receiver.
                        BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> close()
                    }
                }
            }
            val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            getAppContext().registerReceiver(receiver, filter)
            AppLogger.log("注册扫描广播接收器")

            // startDiscovery returning false means no broadcasts will come, so the flow fails
            // right away.
            if (bluetoothAdapter.startDiscovery()) {
                AppLogger.log("开始进行扫描")
            } else {
                AppLogger.log("扫描蓝牙设备失败")
                discoveryFailedState.emit(true)
                // The exception only ends the flow; the catch below prints it.
                close(NullPointerException())
            }
            awaitClose { getAppContext().unregisterReceiver(receiver) }
        }
            .catch { it.printStackTrace() }
            .onCompletion { scanFinished.emit(true) }
            .onEach {
                // scannedDevices is what connectDevice later searches by MAC.
                scannedDevices.add(it)
                deviceState.emit(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * 分享文件到微信聊天
     */
    fun shareFileToWechat(url: String, fileName: String) {
        // Downloads the file, writes it into cacheDir and wraps it in a FileProvider Uri whose
        // authority is the package name plus ".fileprovider". The send Intent is emitted for the
        // UI to launch. Download errors show the network toast, and write or Uri errors show the
        // save-failure toast.
        flow { emit(fetchBytes(url)!!) }
            .catch { toastState.emit(getAppContext().getString(R.string.exception_net)) }
            .map { bytes ->
                val file = resolveFileIn(getAppContext().cacheDir, fileName)
                // An existing cache file with the same name is overwritten.
                FileOutputStream(file).use { outputStream ->
                    outputStream.write(bytes)
                }
                val fileUri = FileProvider.getUriForFile(
                    getAppContext(),
                    "${getAppContext().packageName}.fileprovider",
                    file
                )
                // setPackage limits the share to the WeChat app, and the read-grant flag lets it
                // open the content Uri.
                Intent(Intent.ACTION_SEND).apply {
                    setPackage("com.tencent.mm")
                    type = "*/*"
                    putExtra(Intent.EXTRA_STREAM, fileUri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }
            .onEach { intentState.emit(it) }
            .catch { toastState.emit(getAppContext().getString(R.string.exception_save)) }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
    }

    /**
     * 分享图片到微信聊天
     */
    fun shareImage(base64: String) {
        // Decoding runs on Default, while the sizing and sending in onEach run in viewModelScope's
        // context. Bad Base64 or an undecodable image shows the parse toast.
        flow { emit(Base64.decode(base64, Base64.DEFAULT)) }
            .flowOn(Dispatchers.Default)
            .onEach { bytes ->
                val thumbBytes = limitSize(bytes, 32 * 1024)
                // The thumbnail is capped at 32 KiB and the shared image at 1 MiB, both made from
                // the same decoded bytes.
                val wechatLogoBitmapBytes = limitSize(bytes, 1 * 1024 * 1024)
                val wechatImageObject = WXImageObject(wechatLogoBitmapBytes)
                val wechatMediaMessage = WXMediaMessage(wechatImageObject)
                wechatMediaMessage.thumbData = thumbBytes
                val sendMessageRequest = SendMessageToWX.Req().apply {
                    transaction = "wechatShare"
                    scene = SendMessageToWX.Req.WXSceneSession
                    message = wechatMediaMessage
                }
                // Sends the request to a chat session through the shared WeChat API instance.
                WechatApi.api().sendReq(sendMessageRequest)
            }
            .catch { toastState.emit(getAppContext().getString(R.string.exception_parse)) }
            .launchIn(viewModelScope)
    }

    /**
     * Draws a square logo: a white background, a circle in main_color that fills the width, and
     * white 14 dp text centered in it.
     */
    fun createLogoBitmap(
        name: String?,
        logoWidth: Int = 100,
    ): Bitmap {

        // A null or blank name becomes the placeholder "未填写"; longer names keep their first two
        // UTF-16 chars.
        val name = if (name.isNullOrBlank()) "未填写" else {
            if (name.length > 2) {
                name.substring(0, 2)
            } else name
        }

        val logoHeight = logoWidth
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = getAppContext().getColor(R.color.main_color)
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.color = Color.WHITE
        textPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            14f,
            AppContext.get().resources.displayMetrics
        )
        textPaint.strokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            AppContext.get().resources.displayMetrics
        )
        textPaint.textAlign = Paint.Align.CENTER
        val bitmap = Bitmap.createBitmap(logoWidth, logoHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawCircle(
            logoWidth.toFloat() / 2,
            logoHeight.toFloat() / 2,
            logoWidth.toFloat() / 2,
            paint
        )
        val fontMetrics = textPaint.fontMetrics
        val textBottom = fontMetrics.bottom
        val textTop = fontMetrics.top
        // The baseline (-bottom - top) / 2 + center centers the glyph box vertically. With top
        // -40, bottom 10 and width 100, it is 15 + 50 = 65.
        canvas.drawText(
            name,
            logoWidth.toFloat() / 2,
            (-textBottom - textTop) / 2 + (logoWidth.toFloat() / 2),
            textPaint
        )
        return bitmap
    }

    /**
     * 超过指定大小时按比例缩小图片并重新压缩
     */
    private fun limitSize(bytes: ByteArray, maxSize: Int): ByteArray {
        // Sizes equal to maxSize are also re-encoded. Example: 102400 bytes with a 32768 max gives
        // ceil(3.125) = 4, so the image is decoded at a quarter of its width and height, and
        // BitmapFactory rounds non-power-of-two values down to a power of two. Undecodable bytes
        // give a null bitmap, which throws at compressJpeg.
        if (bytes.size >= maxSize) {
            val scale = ceil(bytes.size.toFloat() / maxSize).toInt()
            val options = BitmapFactory.Options().apply { inSampleSize = scale }
            val b = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
            return compressJpeg(b)
        }
        return bytes
    }

    /**
     * optString gives an empty string for missing keys, so a link without a title gets the "未填写"
     * logo. The message and its thumbnail are built on Default; the later flowOn(Main) runs
     * sendReq and the catch on the main thread.
     */
    fun shareLink(jsonObject: JSONObject) {
        flow {
            val webpageObject = WXWebpageObject().apply {
                webpageUrl = jsonObject.optString("url")
            }
            val linkMessage = WXMediaMessage(webpageObject).apply {
                title = jsonObject.optString("title")
                description = jsonObject.optString("description")
                thumbData = compressJpeg(createLogoBitmap(jsonObject.optString("title")))
            }
            emit(SendMessageToWX.Req().apply {
                transaction = "wechatShare"
                scene = SendMessageToWX.Req.WXSceneSession
                message = linkMessage
            })
        }
            .flowOn(Dispatchers.Default)
            .onEach { WechatApi.api().sendReq(it) }
            .catch { toastState.emit(getAppContext().getString(R.string.exception_parse)) }
            .flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    /**
     * 上传图片
     */
    fun uploadPictures(imagesList: List<Picture>) {
        // A missing userId posts the same ConfigHolder(true) event as returnAppLogin and stops.
        // Otherwise, null fileUrl values become empty strings, and a null or empty result emits
        // uploadFailed in place of the URL list.
        viewModelScope.launch {
            val userId = applicationViewModel.user.value.userId
            if (userId == null) {
                EventBusCore.instance.postEvent(ConfigHolder::class.java.name, ConfigHolder(true), 0L)
                return@launch
            }
            val fileInfo: List<UploadEntity>? = compressAndUploadPicture(userCenterModel, userId, imagesList)
            val result = fileInfo?.map { it.fileUrl ?: "" }
            if (result.isNullOrEmpty()) uploadFailedState.emit(true)
            else uploadState.emit(result)
        }
    }

    /**
     * The logo uses the default width of 100 px.
     */
    fun createNameBitmap(name: String?) = createLogoBitmap(name)

    fun bitmapToByteArray(bitmap: Bitmap) = compressJpeg(bitmap)

    /**
     * The job receives this view model and the channel's producer scope, and whatever it sends
     * becomes the flow's values; below28 does the same through ConnectHidDeviceBelow28Coroutine.
     */
    fun connectHidDeviceAbove28(device: BluetoothDevice, adapter: BluetoothAdapter) =
        channelFlow<Pair<String, Int>> { HidConnectJob(this@BrowserViewModel, device, adapter)(this) }

    fun connectHidDeviceBelow28(device: BluetoothDevice, adapter: BluetoothAdapter) =
        channelFlow<Pair<String, Int>> { ConnectHidDeviceBelow28Coroutine.connect(this@BrowserViewModel, device, adapter, this) }

    /**
     * The one-line methods from here on forward to the methods above, and several reach the same
     * target: downloadAndShare and downloadToShare both call shareFileToWechat, and scanDevices
     * and scanBluetooth both call scanScanGunDevice.
     */
    fun requestAppletLogin(appId: String) = refreshApplicationToken(appId)

    fun handleKeyEvent(event: KeyEvent?) = handleScanGunEvent(event)

    fun downloadAndShare(url: String, fileName: String) = shareFileToWechat(url, fileName)

    fun scanDevices(bluetoothAdapter: BluetoothAdapter) = scanScanGunDevice(bluetoothAdapter)

    /**
     * Posts the same event that uploadPictures posts when no user id is present.
     */
    fun returnAppLogin() = EventBusCore.instance.postEvent(ConfigHolder::class.java.name, ConfigHolder(true), 0L)

    fun uploadImages(imagesList: List<Picture>) = uploadPictures(imagesList)

    fun downloadToShare(url: String, fileName: String) = shareFileToWechat(url, fileName)

    fun downloadToLocal(url: String, fileName: String) = saveFile(url, fileName)

    fun shareApp(jsonObject: JSONObject) = shareLink(jsonObject)

    fun shareBase64(base64: String) = shareImage(base64)

    fun saveBase64(base64: String) = saveBase64Image(base64)

    fun scanBluetooth(bluetoothAdapter: BluetoothAdapter) = scanScanGunDevice(bluetoothAdapter)

    fun connectBluetooth(bluetoothAdapter: BluetoothAdapter, macAddress: String) = connectDevice(bluetoothAdapter, macAddress)
}
