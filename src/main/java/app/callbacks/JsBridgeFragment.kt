/*
 * Hosts a web page in a subclass-supplied ProgressWebView and registers itself as that page's
 * JavaScript bridge under WebBridge.NAME. Most page calls start a permission request or an
 * activity through one of the result launchers. The matching callback then continues the work,
 * reading parameters that the page call stored in this fragment's fields. Results go back to the
 * page as JavaScript calls: one-off replies are wrapped by postH5Data into setH5Data, and
 * view-model flows collected in initObserver are forwarded to dedicated page functions such as
 * setBluetoothDevice.
 */
package app.callbacks

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.webkit.JavascriptInterface
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.hjq.toast.ToastUtils
import com.pelvidex.lighthouse.common.widget.webview.ProgressWebView
import com.pelvidex.lighthouse.ui.camera.CaptureActivity
import com.pelvidex.lighthouse.ui.camera.ScanCodeActivity
import com.pelvidex.lighthouse.ui.gallery.GalleryActivity
import com.pelvidex.lighthouse.viewmodel.BrowserViewModel
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import app.clicks.CommonDialogFragment
import app.common.log.AppLogger
import app.camera.ViewModelHolder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.startup.Picture
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class JsBridgeFragment(layoutId: Int) : BaseFragment(layoutId), ViewModelHolder<BrowserViewModel>,
    WebBridge {

    override val viewModel: BrowserViewModel by viewModels()

    /**
     * Set by downloadToLocal and read later by onDownloadPermissionResult; a second call before
     * the permission result arrives overwrites the first URL.
     */
    var downloadUrl: String? = null

    var downloadFileName: String? = null

    /**
     * Holds the payload from saveBase64 until onSaveFilePermissionResult decides whether to pass
     * it to saveBase64 in the view model.
     */
    var base64Data: String? = null

    /**
     * Toggled by changeBluetooth from the page's "on"/"off" type; no other code in this class
     * reads it.
     */
    var bluetoothScanning = false

    /**
     * Kept between linkBluetooth and onBluetoothConnectPermission so that the connect call still
     * has the target address once permission is granted.
     */
    var bluetoothAddress: String? = null

    /**
     * Decides how upload results are reported in initObserver: "teamLogo" sends one file path and
     * "feedback" sends the whole list. openDeviceQrCode does not change it, so its uploads are
     * reported under whichever type was set last.
     */
    var pendingType: String? = null

    /**
     * Becomes the gallery's "maxCount" extra; openAppPhotos overwrites it with optInt("count"),
     * which yields 0 when the key is missing.
     */
    private var imageCount: Int = 1

    /**
     * Every launcher is a property initializer, so it is registered while the fragment is
     * constructed, which the Activity Result API requires before the fragment is created.
     */
    private val qrCodePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onQrCodePermissionResult
    )

    private val qrResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onQrResult
    )

    private val downloadPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onDownloadPermissionResult
    )

    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ::onCameraPermissionResult
    )

    private val captureLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onCaptureResult
    )

    private val photoPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onPhotoPermissionResult
    )

    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onGalleryResult
    )

    private val deviceQrPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onDeviceQrPermissionResult
    )

    private val saveFilePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ::onSaveFilePermissionResult
    )

    /**
     * Lazy because requireActivity() only works once the fragment is attached; the value is null
     * when the device has no BluetoothManager or adapter.
     */
    private val bluetoothAdapter by lazy {
        ContextCompat.getSystemService(requireActivity(), BluetoothManager::class.java)?.adapter
    }

    private val bluetoothScanPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ::onBluetoothScanPermissionResult
    )

    private val linkPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ::onBluetoothConnectPermission
    )

    @SuppressLint("MissingPermission")
    private val turnOffPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ::onBluetoothDisablePermission
    )

    private val enableBluetoothLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onBluetoothEnableResult
    )

    abstract fun getWebView(): ProgressWebView

    override fun onPrepareView(savedInstanceState: Bundle?) {
        getWebView().addJavascriptInterface(this, WebBridge.NAME)
        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack duplicate back handlers.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Leave the page only when the web view has nothing left to handle
            if (!getWebView().handleBack()) {
                findNavController().popBackStack()
                // Runs after the pop so the main view model learns that the browser screen has
                // gone.
                viewModel.mainViewModel.onBrowserClosed()
            }
        }
    }

    override fun isCreateTeamScreen(): Boolean {
        return true
    }

    override fun onDestroyView() {
        // The web view is released before super so that it is freed while the fragment's view
        // still exists.
        getWebView().release()
        super.onDestroyView()
    }

    /**
     * Camera permission denied means the scanner never opens; the page still gets an
     * "openAppQrCode" reply with a null value.
     */
    private fun onQrCodePermissionResult(granted: Boolean) {
        if (granted) {
            qrResultLauncher.launch(Intent(requireContext(), ScanCodeActivity::class.java).putExtra("data", false))
        } else {
            postH5Data("openAppQrCode", null)
        }
    }

    private fun onQrResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // An OK result without a "data" string returns silently, so in that case the page
            // receives no reply at all.
            val value = result.data?.getStringExtra("data") ?: return
            postH5Data("openAppQrCode", value)
        } else {
            postH5Data("openAppQrCode", null)
        }
    }

    private fun onCaptureResult(result: ActivityResult) {
        // A captured Picture is not posted directly; it is uploaded, and the page hears about it
        // only through the uploadResult or uploadFailed flows.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val data = result.data ?: return
            val entity = data.getParcelableExtra<Picture>("data") ?: return
            viewModel.uploadImages(listOf(entity))
        } else {
            postH5Data("none", null)
        }
    }

    /**
     * Example: type "feedback" with value ["a","b"] becomes
     * setH5Data('{"type":"feedback","value":["a","b"]}'). Collections are wrapped in a JSONArray
     * so they serialise as arrays. A null value removes the "value" key, because org.json's put
     * with null deletes the mapping.
     */
    private fun postH5Data(type: String, value: Any?) {
        val jsonObject = JSONObject()
        jsonObject.put("type", type)
        jsonObject.put("value", if (value is Collection<*>) JSONArray(value) else value)
        // The JSON is escaped because it is embedded in a single-quoted JavaScript string literal.
        getWebView().callJs("setH5Data('${escapeJs(jsonObject)}')")
    }

    /** Escapes a value for use inside a single-quoted JavaScript string literal. */
    private fun escapeJs(value: Any?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
            .replace("\u2028", "\\u2028")
            .replace("\u2029", "\\u2029")

    @JavascriptInterface
    override fun changeAppDirection(direction: String?) {
    }

    /**
     * A missing "type" field gives null from opt, which matches neither branch and leaves
     * bluetoothScanning unchanged; malformed JSON throws JSONException back to the bridge.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    override fun changeBluetooth(params: String?) {
        params?.let { json ->
            val status = JSONObject(json).opt("type")
            AppLogger.log("JS切换监听扫码状态:$status")
            when (status) {
                "on" -> bluetoothScanning = true
                "off" -> bluetoothScanning = false
            }
        }
    }

    @JavascriptInterface
    override fun changeBluetoothStatus(status: String) {
        AppLogger.log("JS切换蓝牙状态:$status")
        when (status) {
            "turnOff" -> {
                // API levels above R use the runtime BLUETOOTH_CONNECT permission; older levels
                // request the legacy Bluetooth and location permissions instead.
                val manifest = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    arrayOf(Manifest.permission.BLUETOOTH_CONNECT)
                } else {
                    arrayOf(
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                    )
                }
                turnOffPermissionLauncher.launch(manifest)
            }
            "turnOn" -> {
                // Uses the system request-enable action, whose outcome reaches the page through
                // onBluetoothEnableResult.
                enableBluetoothLauncher.launch(
                    Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
                )
            }
        }
    }

    @JavascriptInterface
    override fun cleanWebViewCache() {
        // Bridge methods run on a WebView background thread, so touching the web view has to be
        // moved onto the main dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            getWebView().clearWebCache()
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    override fun windowChange(params: String?) {
        params?.let {
            val type = JSONObject(it).getString("type")
            // The "expand" and "zoom" types both call toggleWindow; any other type does nothing,
            // and a missing "type" throws JSONException.
            if (type.equals("expand", ignoreCase = true)) {
                viewModel.mainViewModel.toggleWindow()
            } else if (type.equals("zoom", ignoreCase = true)) {
                viewModel.mainViewModel.toggleWindow()
            }
        }
    }

    @JavascriptInterface
    override fun returnApp() {
        // Switching to main is required because onBackPressed dispatches to UI callbacks,
        // including the one registered in onPrepareView.
        lifecycleScope.launch(Dispatchers.Main) {
            requireActivity().onBackPressed()
        }
    }

    @JavascriptInterface
    override fun returnAppLogin() {
        viewModel.returnAppLogin()
    }

    @JavascriptInterface
    override fun getH5Token(): String {
        // Resolution order: the live login token first, then the "userToken" entry in default
        // MMKV, and an empty string when neither exists.
        return viewModel.loginState.value?.token ?: MMKV.defaultMMKV().let {
            if (it.containsKey("userToken")) {
                it.decodeString("userToken")
            } else {
                null
            }
        } ?: ""
    }

    @JavascriptInterface
    override fun getH5RelationId(): String {
        return viewModel.mainViewModel.userInfo.value.relationId ?: ""
    }

    @JavascriptInterface
    override fun refreshAllBusinessStatus() {
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    override fun getMobileBrand(): String {
        // Example: brand "Foo" with model "X1" gives "Foo X1", while model "Foo X1" already
        // contains the brand and is used as it is. The check is case-sensitive.
        return JSONObject().apply {
            val model: String = Build.MODEL
            val brand: String = Build.BRAND
            if (!model.contains(brand)) {
                put("brand", "$brand $model")
            } else {
                put("brand", model)
            }
            // If the secure setting is absent, getString returns null and put removes "name", so
            // the JSON then carries only "brand".
            put(
                "name",
                Settings.Secure.getString(requireActivity().contentResolver, "bluetooth_name")
            )
        }.toString()
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    override fun downloadToShare(params: String?) {
        params?.let {
            val json = JSONObject(it)
            // optString yields an empty string for missing keys, so the view model can receive
            // empty URL or file name values.
            viewModel.downloadToShare(json.optString("url"), json.optString("fileName"))
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    override fun shareApp(params: String?) {
        // Blank or null params are ignored; invalid JSON throws JSONException out of the bridge
        // method.
        if (!params.isNullOrBlank()) {
            viewModel.shareApp(JSONObject(params))
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    override fun downloadToLocal(params: String?) {
        params?.let {
            val json = JSONObject(it)
            downloadUrl = json.optString("url")
            downloadFileName = json.optString("fileName")
            // Only the permission is requested here; the download itself starts in
            // onDownloadPermissionResult.
            downloadPermissionLauncher.launch(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    override fun playVideo(params: String?) {
        params?.let { json ->
            val sound = JSONObject(json).getString("type")
            sound?.let {
                try {
                    // Types "2" to "6" pick the matching scan sound; any other value, such as "1"
                    // or "7", falls back to scan_1.
                    val soundId = when (sound) {
                        "2" -> R.raw.scan_2
                        "3" -> R.raw.scan_3
                        "4" -> R.raw.scan_4
                        "5" -> R.raw.scan_5
                        "6" -> R.raw.scan_6
                        else -> R.raw.scan_1
                    }
                    val mediaPlayer = MediaPlayer.create(context, soundId)
                    // A new player is created for every call, and the listener is given the player
                    // so it can be released once playback completes.
                    mediaPlayer.setOnCompletionListener(ReleaseOnCompletionListener(mediaPlayer))
                    mediaPlayer.start()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }

    @JavascriptInterface
    override fun openAppQrCode() {
        qrCodePermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    @JavascriptInterface
    override fun openAppPhotos(params: String?) {
        // JSON parse errors are caught and shown as a toast, so the permission request is skipped
        // when the input is malformed.
        if (!params.isNullOrBlank()) {
            try {
                params.let {
                    val json = JSONObject(it)
                    pendingType = json.optString("type")
                    imageCount = json.optInt("count")
                }
                photoPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            } catch (exception: Exception) {
                ToastUtils.show(getString(R.string.exception_parse))
            }
        }
    }

    @JavascriptInterface
    override fun openAppCamera() {
        // Camera captures from this entry point are always reported to the page as a team logo.
        pendingType = "teamLogo"
        cameraPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        )
    }

    private fun onPhotoPermissionResult(granted: Boolean) {
        if (granted) {
            // The gallery is limited to imageCount selections, taken from the last openAppPhotos
            // call.
            galleryLauncher.launch(Intent(context, GalleryActivity::class.java).putExtra("maxCount", imageCount))
        } else {
            postH5Data("none", null)
        }
    }

    private fun onGalleryResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // An OK result without a picture list returns without replying to the page.
            val list = result.data?.getParcelableArrayListExtra<Picture>("data") ?: return
            viewModel.uploadImages(list)
        } else {
            postH5Data("none", null)
        }
    }

    @JavascriptInterface
    override fun linkBluetooth(address: String?) {
        AppLogger.log("JS连接蓝牙:$address")
        bluetoothAddress = address
        // Same permission choice by API level as changeBluetoothStatus, so connecting needs
        // BLUETOOTH_CONNECT on newer devices.
        val permissions = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            arrayOf(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        }
        linkPermissionLauncher.launch(permissions)
    }

    @JavascriptInterface
    override fun openDeviceQrCode() {
        deviceQrPermissionLauncher.launch(Manifest.permission.CAMERA)
    }

    @JavascriptInterface
    override fun saveBase64(data: String?) {
        // Blank input does nothing; a missing "data" key or invalid JSON ends in the parse-error
        // toast.
        if (!data.isNullOrBlank()) {
            try {
                base64Data = JSONObject(data).getString("data")
                saveFilePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            } catch (exception: Exception) {
                ToastUtils.show(getString(R.string.exception_parse))
            }
        }
    }

    @JavascriptInterface
    override fun shareBase64(data: String?) {
        // Unlike saveBase64, sharing needs no storage permission and goes straight to the view
        // model.
        if (!data.isNullOrBlank()) {
            try {
                val base64 = JSONObject(data).getString("data")
                viewModel.shareBase64(base64)
            } catch (exception: Exception) {
                ToastUtils.show(getString(R.string.exception_parse))
            }
        }
    }

    @JavascriptInterface
    override fun getH5Version(): String {
        // Returns a fixed version string, not a value read at runtime.
        return "v1.0.0"
    }

    @JavascriptInterface
    override fun changeHeaderColor(color: String?) {
    }

    @JavascriptInterface
    override fun openBluetooth() {
        AppLogger.log("JS开启系统蓝牙页面")
        startActivity(Intent("android.settings.BLUETOOTH_SETTINGS"))
    }

    @JavascriptInterface
    override fun getBluetoothStatus(): String {
        // Returns "1" only when an adapter exists and is enabled; a missing adapter also reports
        // "0".
        return bluetoothAdapter?.let { if (it.isEnabled) "1" else "0" } ?: "0"
    }

    private fun onBluetoothScanPermissionResult(map: Map<String, Boolean>) {
        // All requested permissions must be granted; on any denial the scan is skipped and the
        // page is not told.
        if (map.all { it.value }) {
            bluetoothAdapter?.let { viewModel.scanBluetooth(it) }
        }
    }

    override fun initObserver() {
        // A token error shows a centred dialog whose close button runs returnAppLogin, the same
        // path the page can call directly.
        collectWithLifecycle(viewModel.tokenError) {
            CommonDialogFragment.Builder().apply {
                message = getString(R.string.application_token_error)
                gravity = Gravity.CENTER
                setRightButton(getString(R.string.close), listener = {
                    returnAppLogin()
                })
            }.build().show(childFragmentManager, "tokenError")
        }
        collectWithLifecycle(viewModel.uploadFailed) { postH5Data("none", null) }
        collectWithLifecycle(viewModel.uploadResult) {
            // An empty upload list is reported as "none". Otherwise the first path is sent for
            // "teamLogo" and the full list for "feedback", and any other pendingType sends
            // nothing.
            if (it.isEmpty()) {
                postH5Data("none", null)
            } else if (pendingType == "teamLogo") {
                postH5Data("teamLogo", JSONObject().apply { put("filePath", it[0]) })
            } else if (pendingType == "feedback") {
                postH5Data("feedback", it)
            }
        }
        // Each emitted value is converted with toString and escaped before it is embedded in
        // setScanningDetail.
        collectWithLifecycle(viewModel.scanningDetail) { getWebView().callJs("setScanningDetail('${escapeJs(it)}')") }
        collectWithLifecycle(viewModel.foundDevice) {
            val json = JSONObject().put("address", it.address).put("name", it.name)
            getWebView().callJs("setBluetoothDevice('${escapeJs(json)}')")
        }
        collectWithLifecycle(viewModel.bluetoothLink) {
            // Only the first element is quoted and escaped; the second is inserted raw, so it must
            // already be a valid JavaScript literal such as a boolean.
            getWebView().callJs("setBluetoothLink('${escapeJs(it.first)}',${it.second})")
        }
        collectWithLifecycle(viewModel.scanFinished) {
            getWebView().callJs("scanDeviceFinish()")
        }
        // Wrapping the intent in a chooser lets the user pick the target app, with the share_to
        // text as the chooser title.
        collectWithLifecycle(viewModel.shareIntent) { value ->
            startActivity(Intent.createChooser(value, resources.getText(R.string.share_to)))
        }
        // The page learns the Bluetooth state from both this flow and onBluetoothEnableResult, and
        // both go through sendBluetoothEnable.
        collectWithLifecycle(viewModel.bluetoothEnabled) { sendBluetoothEnable(it) }
        collectWithLifecycle(viewModel.scanStarted) {
            getWebView().callJs("startScanning()")
        }
    }

    @JavascriptInterface
    override fun getBluetoothList() {
        AppLogger.log("JS扫描蓝牙设备")
        // Scanning needs BLUETOOTH_SCAN above R, not BLUETOOTH_CONNECT; older API levels ask for
        // the same legacy set as connecting.
        val manifest = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN)
        } else {
            arrayOf(
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        }
        bluetoothScanPermissionLauncher.launch(manifest)
    }

    private fun onDownloadPermissionResult(granted: Boolean) {
        val url = downloadUrl
        val fileName = downloadFileName
        // All three conditions must hold; a denial or an empty URL or file name drops the request
        // without telling the page.
        if (granted && !url.isNullOrEmpty() && !fileName.isNullOrEmpty()) {
            viewModel.downloadToLocal(url, fileName)
        }
    }

    private fun onCameraPermissionResult(permissions: Map<String, Boolean>) {
        // Both CAMERA and WRITE_EXTERNAL_STORAGE must be granted; containsValue(false) catches a
        // denial of either one.
        if (!permissions.containsValue(false)) {
            captureLauncher.launch(Intent(context, CaptureActivity::class.java))
        } else {
            postH5Data("none", null)
        }
    }

    private fun onDeviceQrPermissionResult(granted: Boolean) {
        if (granted) {
            // Shares captureLauncher with openAppCamera, so device QR captures are also uploaded
            // through onCaptureResult.
            captureLauncher.launch(Intent(requireContext(), CaptureActivity::class.java))
        } else {
            postH5Data("none", null)
        }
    }

    private fun onSaveFilePermissionResult(granted: Boolean) {
        val data = base64Data
        // A denied permission or an empty payload silently drops the save; the stored data stays
        // in base64Data.
        if (granted && !data.isNullOrEmpty()) {
            viewModel.saveBase64(data)
        }
    }

    private fun onBluetoothConnectPermission(map: Map<String, Boolean>) {
        if (map.all { it.value }) {
            // A blank address skips the connect even when permission is granted.
            if (!bluetoothAddress.isNullOrBlank()) {
                bluetoothAdapter?.let { viewModel.connectBluetooth(it, bluetoothAddress!!) }
            }
        }
    }

    private fun onBluetoothDisablePermission(map: Map<String, Boolean>) {
        if (map.all { it.value }) {
            // Disabling happens only when the adapter is currently on, so turning Bluetooth off
            // twice does nothing the second time.
            if (bluetoothAdapter?.isEnabled == true) {
                bluetoothAdapter?.disable()
            }
        }
    }

    private fun onBluetoothEnableResult(result: ActivityResult) {
        // The page receives true only when the user accepted the enable request; a cancel sends
        // false.
        sendBluetoothEnable(result.resultCode == Activity.RESULT_OK)
    }

    /**
     * Shortens the repeated observeOnLifecycle calls in initObserver to one helper taking a flow
     * and a handler.
     */
    private fun <T> collectWithLifecycle(flow: Flow<T>, block: suspend (T) -> Unit) = flow.observeOnLifecycle(block = block)

    private fun sendBluetoothEnable(enabled: Boolean) {
        // Inserts the boolean directly into the script, for example setBluetoothEnable(true).
        getWebView().callJs("setBluetoothEnable($enabled)")
    }

}
