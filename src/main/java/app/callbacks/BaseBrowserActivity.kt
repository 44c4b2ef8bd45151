/*
 * Hosts a web page and exposes native functions to its scripts: initView registers the activity as
 * the WebBridge object, and each @JavascriptInterface method parses the page's JSON argument and
 * asks the view model to act, or launches one of the result launchers. Methods that need a later
 * permission or activity result first store their input in a field (download, base64, photo and
 * Bluetooth-address fields) and only then launch the request. Results come back through the flows
 * collected in initObserver, which push data into the page with callJs. The bluetoothEnable flag,
 * set from the page, decides whether key events reach the view model first.
 */
package app.callbacks

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import app.camera.ViewModelHolder
import app.clicks.CommonDialogFragment
import app.common.log.AppLogger
import app.coroutines.logoutCoroutine
import com.hjq.toast.ToastUtils
import com.pelvidex.lighthouse.common.widget.webview.ProgressWebView
import com.pelvidex.lighthouse.viewmodel.BrowserViewModel
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class BaseBrowserActivity : BaseActivity(), ViewModelHolder<BrowserViewModel>, WebBridge {
    /**
     * Every launcher is created in a property initializer, so registration happens while the
     * activity is being constructed, before it is started, as registerForActivityResult requires.
     */
    val qrCodeCameraLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), QrScanResultCallback(this, 0))
    var downloadUrl: String? = null
    val deviceQrLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ScanPermissionCallback(this, 0))
    var downloadFileName: String? = null
    val chooseFileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), QrScanResultCallback(this, 1))
    val downloadPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 1))
    var base64Data: String? = null
    var photoType: String? = null
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CameraPermissionCallback(this, 1))
    val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ScanResultCallback(this, 1))
    var photoCount = 1
    val readStoragePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ScanPermissionCallback(this, 1))
    val photoPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), QrScanResultCallback(this, 2))
    val saveFilePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 2))
    /**
     * Resolved on first use; null when the device has no BluetoothManager or adapter, and every
     * Bluetooth path below then does nothing.
     */
    val bluetoothAdapterLazy by lazy { ContextCompat.getSystemService(this, BluetoothManager::class.java)?.adapter }
    val scanPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CameraPermissionCallback(this, 2))
    @JvmField // a field only, so it has no setter clashing with setBluetoothEnable(Boolean)
    var bluetoothEnable = false
    val linkPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this, 0))
    var bluetoothLinkAddress: String? = null
    @SuppressLint("MissingPermission")
    val bluetoothPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), CameraPermissionCallback(this, 0))
    val enableBluetoothLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ScanResultCallback(this, 0))
    /**
     * Resolved only when viewModel is first read, using this activity's store and default factory,
     * so the same instance survives configuration changes.
     */
    val viewModelLazy = ViewModelLazy(BrowserViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
    private val bluetoothAdapter: BluetoothAdapter?
        get() = bluetoothAdapterLazy

    override fun initView(savedInstanceState: Bundle?) {
        // Needs getWebView() to return an already created view, because subclasses supply it and
        // this runs during view setup.
        getWebView().addJavascriptInterface(this, WebBridge.NAME)
    }

    override val viewModel: BrowserViewModel get() = viewModelLazy.value

    abstract fun getWebView(): ProgressWebView

    /**
     * Builds {"type":…,"value":…} and leaves value out when it is null. JSONObject.quote turns the
     * whole JSON text into one JS string literal, so the page gets a string to parse. For example,
     * callH5Function("none", null) runs setH5Data("{\"type\":\"none\"}").
     */
    fun callH5Function(type: String, value: Any?) {
        val jsonObject = JSONObject()
        jsonObject.put("type", type)
        if (value != null) {
            jsonObject.put("value", value)
        }

        // 以 JS 字符串字面量传入，避免内容中的引号破坏脚本
        getWebView().callJs("setH5Data(${JSONObject.quote(jsonObject.toString())})")
    }

    fun onScanPermissionsResult(perms: Map<String, Boolean>) {
        // all {} is also true for an empty map, so an empty result would still start a scan.
        if (perms.all { it.value }) {
            bluetoothAdapter?.let { getViewModel().scanDevices(it) }
        }
    }

    fun onBluetoothEnablePermissionsResult(perms: Map<String, Boolean>) {
        // The adapter is turned off only when every permission was granted and it is currently on.
        // The page is then told false, so its switch matches.
        if (perms.all { it.value }) {
            bluetoothAdapter?.let {
                if (it.isEnabled) {
                    bluetoothAdapter?.disable()
                    setBluetoothEnable(false)
                }
            }
        }
    }

    fun onBluetoothLinkPermissionsResult(perms: Map<String, Boolean>) {
        if (perms.all { it.value }) {
            // The address comes from linkBluetooth; a null or blank value leaves this method with
            // nothing to do.
            if (!bluetoothLinkAddress.isNullOrBlank()) {
                bluetoothAdapter?.let { getViewModel().connectDevice(it, bluetoothLinkAddress!!) }
            }
        }
    }

    fun setBluetoothEnable(isEnable: Boolean) {
        getWebView().callJs("setBluetoothEnable($isEnable)")
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    override fun changeBluetooth(value: String?) {
        // Only "on" and "off" change the flag; any other type, including a missing one (optString
        // gives ""), leaves it as it was.
        value?.let {
            val jsonObject = JSONObject(it)
            val bluetoothType = jsonObject.optString("type")
            AppLogger.log("JS切换监听扫码状态:$bluetoothType")
            when (bluetoothType) {
                "on" -> bluetoothEnable = true
                "off" -> bluetoothEnable = false
            }
        }
    }

    @JavascriptInterface
    override fun changeBluetoothStatus(status: String) {
        AppLogger.log("JS切换蓝牙状态:$status")
        // "turnOff" asks for permissions first, because turning the adapter off happens in the
        // permission result. "turnOn" opens the system enable dialog, and any other status is
        // ignored.
        if (status == "turnOff") {
            // Above API 30 the runtime BLUETOOTH_CONNECT permission applies; on older versions the
            // legacy Bluetooth permissions plus coarse location are requested.
            val bluetoothPermissions = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                arrayOf("android.permission.BLUETOOTH_CONNECT")
            } else {
                arrayOf("android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN", "android.permission.ACCESS_COARSE_LOCATION")
            }
            bluetoothPermissionLauncher.launch(bluetoothPermissions)
        } else if (status == "turnOn") {
            enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }

    @JavascriptInterface
    override fun changeHeaderColor(value: String?) {
        if (value.isNullOrBlank()) return
        // Parsing runs on Dispatchers.Default through the first flowOn. The second flowOn puts
        // onEach and catch on Main, where the window may be touched. A missing "color" key or a
        // string Color.parseColor rejects is swallowed by catch, so the bar stays unchanged.
        flow { emit(JSONObject(value).getString("color")) }
                .flowOn(Dispatchers.Default)
                .onEach {
                    val status = Color.parseColor(it)
                    window.statusBarColor = status
                    // Only pure white gets the light status-bar style; every other colour keeps
                    // the default icons.
                    setLightStatusBar(status == Color.WHITE)
                }
                .catch { }
                .flowOn(Dispatchers.Main)
                .launchIn(lifecycleScope)
    }

    @JavascriptInterface
    override fun cleanWebViewCache() {
        // Bridge calls arrive on a thread other than the main thread, so clearing the web view's
        // cache is posted to Main.
        lifecycleScope.launch(Dispatchers.Main) { getWebView().clearWebCache() }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // While the page has set bluetoothEnable, the view model sees each key event first.
        // Whatever it does not consume still goes to the normal dispatch.
        return if (bluetoothEnable) {
            getViewModel().handleKeyEvent(event) || super.dispatchKeyEvent(event)
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    override fun downloadToLocal(value: String?) {
        value?.let {
            val jsonObject = JSONObject(it)
            // optString gives "" for a missing key, so both fields are non-null after this. They
            // are stored before the permission request, which returns later.
            downloadUrl = jsonObject.optString("url")
            downloadFileName = jsonObject.optString("fileName")
            downloadPermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    override fun downloadToShare(value: String?) {
        value?.let {
            val jsonObject = JSONObject(it)
            // Unlike downloadToLocal, nothing is stored and no permission is asked here; the view
            // model receives the values directly.
            getViewModel().downloadAndShare(jsonObject.optString("url"), jsonObject.optString("fileName"))
        }
    }

    @JavascriptInterface
    override fun getBluetoothList() {
        AppLogger.log("JS扫描蓝牙设备")
        // Scanning uses BLUETOOTH_SCAN above API 30 and the same legacy set as the other Bluetooth
        // requests below it.
        val bluetoothPermissions = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            arrayOf("android.permission.BLUETOOTH_SCAN")
        } else {
            arrayOf("android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN", "android.permission.ACCESS_COARSE_LOCATION")
        }
        scanPermissionLauncher.launch(bluetoothPermissions)
    }

    @JavascriptInterface
    override fun getBluetoothStatus(): String {
        // A missing adapter counts as off, and the page receives "1" or "0" rather than a boolean.
        val bluetoothStatus = bluetoothAdapter?.isEnabled ?: false
        AppLogger.log("JS获取蓝牙状态:$bluetoothStatus")
        return if (bluetoothStatus) "1" else "0"
    }

    @JavascriptInterface
    override fun getH5RelationId(): String {
        return getViewModel().globalState.userInfo.value.relationId ?: ""
    }

    @JavascriptInterface
    override fun getH5Token(): String {
        // The token held by the view model wins; otherwise the stored "userToken" is used, and ""
        // is returned when neither exists or the stored value is null.
        val token = getViewModel().loginInfo.value?.token
        if (token != null) {
            return token
        }
        val mmkv = MMKV.defaultMMKV()
        return if (mmkv.containsKey("userToken")) {
            mmkv.decodeString("userToken") ?: ""
        } else ""
    }

    @JavascriptInterface
    override fun getH5Version(): String {
        return "v1.0.0"
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    override fun getMobileBrand(): String {
        val deviceInfo = JSONObject().apply {
            put("brand", Build.MODEL)
            // Build.MODEL is sent under the key "brand"; the name comes from the system's
            // Bluetooth device-name setting.
            put("name", Settings.Secure.getString(contentResolver, "bluetooth_name"))
        }
        return deviceInfo.toString()
    }

    override fun initObserver() {
        val viewModel = getViewModel()

        // 监听令牌错误
        lifecycleScope.launchWhenStarted {
            viewModel.tokenError.collect {
                CommonDialogFragment.Builder().apply {
                    message = getString(R.string.application_token_error)
                    gravity = Gravity.CENTER
                    // Closing the dialog finishes the activity, so the page cannot be used any
                    // further once the token is reported as invalid.
                    setRightButton(getString(R.string.close), listener = { finish() })
                }.build().show(supportFragmentManager, "tokenError")
            }
        }

        // 监听空结果
        lifecycleScope.launchWhenStarted {
            viewModel.noResult.collect {
                callH5Function("none", null)
            }
        }

        // 监听图片列表
        lifecycleScope.launchWhenStarted {
            viewModel.imageList.collect { uploadImageList ->
                if (uploadImageList.isEmpty()) {
                    callH5Function("none", null)
                } else {
                    // photoType was set by openAppCamera or openAppPhotos before the pick.
                    // "teamLogo" sends only the first path as {"filePath":…}, "feedback" sends
                    // every path as an array, and any other type sends nothing.
                    when (photoType) {
                        "teamLogo" -> callH5Function("teamLogo", JSONObject().apply {
                            put("filePath", uploadImageList[0])
                        })
                        "feedback" -> callH5Function("feedback", JSONArray(uploadImageList))
                    }
                }
            }
        }

        // 监听扫码详情
        lifecycleScope.launchWhenStarted {
            viewModel.scanDetail.collect {
                getWebView().callJs("setScanningDetail(${JSONObject.quote(it)})")
            }
        }

        // 监听蓝牙设备
        lifecycleScope.launchWhenStarted {
            viewModel.bluetoothDevice.collect {
                // The object is quoted as one string literal, so a device name with quotes cannot
                // break the script.
                val jsonObject = JSONObject().put("address", it.address).put("name", it.name)
                getWebView().callJs("setBluetoothDevice(${JSONObject.quote(jsonObject.toString())})")
            }
        }

        // 监听蓝牙连接状态
        lifecycleScope.launchWhenStarted {
            viewModel.bluetoothLink.collect {
                // The first value is put inside single quotes and the second is placed as written.
                getWebView().callJs("setBluetoothLink('${it.first}',${it.second})")
            }
        }

        // 监听扫描结束
        lifecycleScope.launchWhenStarted {
            viewModel.scanFinished.collect {
                getWebView().callJs("scanDeviceFinish()")
            }
        }

        // 监听分享
        lifecycleScope.launchWhenStarted {
            viewModel.shareIntent.collect {
                // Wraps the view model's intent in a system chooser titled with the share_to
                // string.
                startActivity(Intent.createChooser(it, getText(R.string.share_to)))
            }
        }
    }

    @JavascriptInterface
    override fun linkBluetooth(address: String?) {
        AppLogger.log("JS连接蓝牙:$address")
        // Stored before the request so that onBluetoothLinkPermissionsResult can read it once
        // permissions return.
        bluetoothLinkAddress = address
        val bluetoothPermissions = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            arrayOf("android.permission.BLUETOOTH_CONNECT")
        } else {
            arrayOf("android.permission.BLUETOOTH", "android.permission.BLUETOOTH_ADMIN", "android.permission.ACCESS_COARSE_LOCATION")
        }
        linkPermissionLauncher.launch(bluetoothPermissions)
    }

    override fun onBackPressed() {
        // The web view gets the first chance to handle back; the dispatcher runs only when
        // handleBack() returns false.
        if (!getWebView().handleBack()) onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroy() {
        // The web view is released before super.onDestroy() tears the activity down.
        getWebView().release()
        super.onDestroy()
    }

    @JavascriptInterface
    override fun openAppCamera() {
        // Sets the type the imageList collector later uses to send the first image path.
        photoType = "teamLogo"
        cameraLauncher.launch(arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"))
    }

    @JavascriptInterface
    override fun openAppPhotos(value: String?) {
        if (value.isNullOrBlank()) return
        try {
            val jsonObject = JSONObject(value)
            photoType = jsonObject.optString("type")
            // optInt gives 0 when "count" is missing. Malformed JSON only shows a toast and
            // requests no permission.
            photoCount = jsonObject.optInt("count")
            readStoragePermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE")
        } catch (e: Exception) {
            ToastUtils.show(getString(R.string.exception_parse))
        }
    }

    @JavascriptInterface
    override fun openAppQrCode() {
        qrCodeCameraLauncher.launch("android.permission.CAMERA")
    }

    @JavascriptInterface
    override fun openBluetooth() {
        AppLogger.log("JS开启蓝牙")
        enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }

    @JavascriptInterface
    override fun openDeviceQrCode() {
        deviceQrLauncher.launch("android.permission.CAMERA")
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    override fun playVideo(value: String?) {
        value?.let {
            val jsonObject = JSONObject(it)
            val str = jsonObject.getString("type")
            try {
                // "2" to "5" pick the matching sound; any other type, including "1", falls back to
                // scan_1. A missing "type" throws from getString, which is outside this try.
                val id = when (str) {
                    "2" -> R.raw.scan_2
                    "3" -> R.raw.scan_3
                    "4" -> R.raw.scan_4
                    "5" -> R.raw.scan_5
                    else -> R.raw.scan_1
                }
                // MediaPlayer.create returns null when the resource cannot be prepared. The
                // resulting exception ends in the catch below, so no sound plays.
                val create = MediaPlayer.create(this, id)
                create.setOnCompletionListener(ReleaseOnCompletionListener(create))
                create.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JavascriptInterface
    override fun refreshAllBusinessStatus() {

    }

    @JavascriptInterface
    override fun returnApp() {
        // finish() is posted to the main thread because bridge calls arrive on another thread.
        lifecycleScope.launch(Dispatchers.Main) { finish() }
    }

    @JavascriptInterface
    override fun returnAppLogin() {
        val model = getViewModel()
        // Runs in the view model's scope, not lifecycleScope, so the coroutine is bound to the
        // view model's lifetime rather than the activity's.
        model.viewModelScope.launch {
            logoutCoroutine()
        }
    }

    @JavascriptInterface
    override fun saveBase64(value: String?) {
        if (value.isNullOrBlank()) return
        try {
            val jsonObject = JSONObject(value)
            // The payload is kept in a field until the write permission result returns. A missing
            // "data" key is caught and shown as a parse-error toast.
            base64Data = jsonObject.getString("data")
            saveFilePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
        } catch (e: Exception) {
            ToastUtils.show(getString(R.string.exception_parse))
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    override fun shareApp(value: String?) {
        if (value.isNullOrBlank()) return
        // Malformed JSON is not caught here and propagates to the bridge caller, as @Throws
        // declares.
        val jsonObject = JSONObject(value)
        getViewModel().shareApp(jsonObject)
    }

    @JavascriptInterface
    override fun shareBase64(value: String?) {
        if (value.isNullOrBlank()) return
        try {
            val jsonObject = JSONObject(value)
            // Nothing is stored here; the data goes straight to the view model, and a missing key
            // only shows a toast.
            val data = jsonObject.getString("data")
            getViewModel().shareBase64(data)
        } catch (e: Exception) {
            ToastUtils.show(getString(R.string.exception_parse))
        }
    }

    @JavascriptInterface
    override fun changeAppDirection(value: String?) {}

    @JavascriptInterface
    @Throws(JSONException::class)
    override fun windowChange(value: String?) {
        if (value == null) return
        val type = JSONObject(value).getString("type")
        // Both "expand" and "zoom", in any letter case, call toggleWindow. Any other type does
        // nothing, and a missing "type" throws.
        if (type.equals("expand", ignoreCase = true)) {
            getViewModel().globalState.toggleWindow()
        } else if (type.equals("zoom", ignoreCase = true)) {
            getViewModel().globalState.toggleWindow()
        }
    }
}

// Kotlin code in this file reads the holder's view model through this call.
private fun BaseBrowserActivity.getViewModel(): BrowserViewModel = viewModel
