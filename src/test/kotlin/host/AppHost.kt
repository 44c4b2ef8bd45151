package host

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHidDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The start command's host (tools/start.sh): starts the stand-in server, launches the app from its
 * launcher activity under Robolectric, then runs the commands of the file -Dhost.commands, one a line:
 * tap ID|TEXT (or a link's words), type ID TEXT, back, settle [MS], screen, shot FILE.png, sms PHONE TYPE, typesms ID PHONE TYPE (types the code), weblogin APPID,
 * wechat CODE (WeChat's answer handed to WXEntryActivity), camera FILE (the camera sees that picture),
 * allow / deny (the system dialog's buttons on the last permission request or request to turn Bluetooth on), barcode TEXT (the connected
 * scanner types TEXT and Enter), js METHOD [ARG] (the open page's script calls its `android` bridge; prints what it returns;
 * screen shows the page's address and the last script the app ran on it).
 * tapat X Y (the clickable view at those pixels of a shot), enter ID (the keyboard's action key), notice TEAM|TITLE (posted from the web),
 * typecode ID TEAM (types the team's join code), operator TEAM (the partner's invite link opened from another app),
 * version LATEST [MIN] (what the server offers), restart (the app closed and opened from the launcher). TEAM: the team's name.
 * The device has WeChat installed, a camera that sees nothing until `camera`, and Bluetooth off with a barcode scanner paired.
 * Like a user, it sees only the top window of the top activity, and of it only views that are shown and have a size.
 * Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land", shadows = [AppHost.HidProfile::class])
class AppHost {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val stopped = HashSet<ActivityController<out Activity>>()
    private val top: Activity? get() = stack.lastOrNull()?.get()
    /** The system dialog shown last (a permission request or the request to turn Bluetooth on) and the activity that asked. */
    private var asked: Pair<Activity, android.content.Intent>? = null

    @Test
    fun run() {
        devices()
        launch(launcher())
        settle(1500)
        val file = System.getProperty("host.commands")
        val lines = if (file.isNullOrBlank()) emptyList() else File(file).readLines()
        for (line in lines.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }) {
            println("> $line")
            val word = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            try {
                when (word) {
                    "tap" -> tap(rest) ?: println("no view: $rest")
                    "type" -> (find(rest.substringBefore(' ')) as? EditText)?.setText(rest.substringAfter(' ', ""))
                        ?: println("no field: ${rest.substringBefore(' ')}")
                    "back" -> (window() as? Dialog)?.onBackPressed() ?: top?.onBackPressed()
                    "settle" -> settle(rest.toLongOrNull() ?: 1500)
                    "screen" -> screen()
                    "shot" -> shot(File(rest))
                    "sms" -> println("sms code: " + BackendServer.lastCode(rest.substringBefore(' '), rest.substringAfter(' ').toInt()))
                    "typesms" -> rest.split(' ').let { (id, phone, type) -> (find(id) as? EditText)?.setText(BackendServer.lastCode(phone, type.toInt())) }
                    "tapat" -> rest.split(' ').map { it.toInt() }.let { (x, y) -> shown().lastOrNull { v -> v.hasOnClickListeners() && IntArray(2).also { v.getLocationInWindow(it) }.let { x - it[0] in 0 until v.width && y - it[1] in 0 until v.height } } }
                        ?.let { if (it.isEnabled) it.performClick() else println("disabled: $rest") } ?: println("no view: $rest")
                    "enter" -> (find(rest) as? EditText)?.let { it.onEditorAction(it.imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION) } ?: println("no field: $rest")
                    "notice" -> BackendServer.notice(rest.substringBefore('|'), rest.substringAfter('|'))
                    "typecode" -> (find(rest.substringBefore(' ')) as? EditText)?.setText(BackendServer.joinCode(rest.substringAfter(' '))) ?: println("no field: ${rest.substringBefore(' ')}")
                    "operator" -> launch(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(BackendServer.partnerLink(rest)))
                        .setComponent(launcher().component).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
                    "version" -> rest.split(' ').let { server!!.latestVersion = it[0]; if (it.size > 1) server!!.minVersion = it[1] }
                    "restart" -> { close(); launch(launcher()) }
                    "weblogin" -> BackendServer.webLoginQr(rest).let { println("web login qr token: $it"); device.PictureCamera.picture = BackendServer.qrPng(it) }
                    "camera" -> device.PictureCamera.picture = File(rest).readBytes()
                    "wechat" -> {
                        launch(android.content.Intent(app, Class.forName("com.weltevik.lighthouse.hd.wxapi.WXEntryActivity")))
                        (top as IWXAPIEventHandler).onResp(SendAuth.Resp().apply { code = rest; errCode = 0 })
                    }
                    "allow", "deny" -> asked?.let { (a, i) -> answer(a, i, word == "allow"); asked = null } ?: println("no view: nothing asked")
                    "barcode" -> if (HidProfile.connected.isEmpty()) println("no view: no scanner connected") else
                        (KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(rest.toCharArray()) + listOf(KeyEvent(0, 0, 0, KeyEvent.KEYCODE_ENTER, 0), KeyEvent(0, 0, 1, KeyEvent.KEYCODE_ENTER, 0)))
                            .forEach { top?.dispatchKeyEvent(KeyEvent(it.downTime, it.eventTime, it.action, it.keyCode, 0, it.metaState, SCANNER_INPUT, 0)) }
                    "js" -> page()?.let { shadowOf(it).getJavascriptInterface("android") }?.let { bridge ->
                        val method = bridge.javaClass.methods.first { it.name == rest.substringBefore(' ') && it.isAnnotationPresent(JavascriptInterface::class.java) }
                        println("js: " + if (method.parameterCount == 0) method.invoke(bridge) else method.invoke(bridge, rest.substringAfter(' ', "").ifEmpty { null }))
                    } ?: println("no view: a web page")
                    else -> println("unknown command: $word")
                }
            } catch (e: Throwable) {
                println("error: $e")
            }
            if (word != "settle" && word != "screen" && word != "shot") settle(300)
        }
    }

    /** A click on the view (or its nearest ancestor with a click listener), or on the link (a ClickableSpan) with these words. */
    private fun tap(key: String): Unit? {
        find(key)?.let { v -> (generateSequence(v) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: v)
            .let { if (it.isEnabled) it.performClick() else println("disabled: $key") }; return Unit }
        for (v in shown().filterIsInstance<TextView>()) {
            val t = v.text as? android.text.Spanned ?: continue
            t.getSpans(0, t.length, android.text.style.ClickableSpan::class.java)
                .firstOrNull { t.substring(t.getSpanStart(it), t.getSpanEnd(it)).trim('《', '》', ' ') == key }?.let { it.onClick(v); return Unit }
        }
        return null
    }

    private fun launcher() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Finishes and destroys every activity, as closing the app (or FLAG_ACTIVITY_CLEAR_TASK) does. */
    private fun close() {
        stack.reversed().forEach { it.get().finish(); destroy(it) }
        stack.clear()
    }

    /** Destroys the activity, pausing and stopping it first unless it is stopped already. */
    private fun destroy(c: ActivityController<out Activity>) = (if (stopped.remove(c)) c else c.pause().stop()).destroy()

    /** The device as the app finds it: WeChat installed, a camera seeing nothing, Bluetooth off with a barcode scanner (a HID keyboard) paired and in range. */
    private fun devices() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(Signature(WECHAT_CERT)) })
        androidx.camera.lifecycle.ProcessCameraProvider.configureInstance(device.PictureCamera.config())
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        val scanner = adapter.getRemoteDevice("00:11:22:33:44:55").also { shadowOf(it).setName("Barcode Scanner"); shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED) }
        shadowOf(scanner).setBluetoothClass(BluetoothClass(0x0540)) // peripheral, keyboard
        shadowOf(adapter).setBondedDevices(setOf(scanner))
        shadowOf(adapter).setProfileProxy(BluetoothProfile.HID_DEVICE, BluetoothHidDevice::class.java
            .getDeclaredConstructor(Context::class.java, BluetoothAdapter::class.java).apply { isAccessible = true }.newInstance(app, adapter))
    }

    /** The system dialog's button: grants (or denies) what was asked, turns Bluetooth on if that was asked, and hands the result to the activity. */
    private fun answer(activity: Activity, request: android.content.Intent, allow: Boolean) {
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) ?: emptyArray()
        if (allow) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
        if (allow && request.action == BluetoothAdapter.ACTION_REQUEST_ENABLE) shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        shadowOf(activity).receiveResult(request, if (allow) Activity.RESULT_OK else Activity.RESULT_CANCELED, android.content.Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }))
    }

    private fun launch(intent: android.content.Intent) {
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS || intent.action == BluetoothAdapter.ACTION_REQUEST_ENABLE) {
            asked = top!! to intent
            return println("permission asked: " + (intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)?.joinToString() ?: intent.action))
        }
        if (intent.component?.packageName != app.packageName) return println("leaving the app: $intent")
        if (intent.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) close()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack.lastOrNull()?.let { if (stopped.add(it)) it.pause().stop() }
        stack.add(Robolectric.buildActivity(cls, intent).setup())
    }

    /** Runs the main looper (and its clock) for about [ms], following started and finished activities (a covered one is stopped, as on a device). */
    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed().forEach { launch(it) }
            // a finished activity's result goes to the one below it, as to the activity that started it for a result
            stack.filter { it.get().isFinishing }.forEach { c -> stack.getOrNull(stack.indexOf(c) - 1)?.let {
                runCatching { shadowOf(it.get()).receiveResult(c.get().intent, shadowOf(c.get()).resultCode, shadowOf(c.get()).resultIntent) } } }
            stack.filter { it.get().isFinishing }.forEach { destroy(it); stack.remove(it) }
            stack.lastOrNull()?.let { if (stopped.remove(it)) it.restart().resume() }
            Thread.sleep(20)
        }
    }

    /** The top window of the top activity: its last shown dialog or popup, else the activity's own window. */
    private fun root(): View? = WindowManagerGlobal.getInstance().let { g -> g.viewRootNames.mapNotNull { g.getRootView(it) } }
        .lastOrNull { it.isShown && (it == top?.window?.decorView || generateSequence(it.context) { c -> (c as? ContextWrapper)?.baseContext }.firstOrNull { c -> c is Activity } == top) }

    /** The dialog whose window is the top window, if one is. */
    private fun window(): Dialog? = root().let { r -> ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window?.decorView == r } }

    private fun views(v: View): List<View> =
        if (v.visibility != View.VISIBLE || v.width == 0 || v.height == 0) emptyList()
        else listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun shown(): List<View> = root()?.let { views(it) } ?: emptyList()

    private fun idName(v: View) = if (v.id > 0) try { app.resources.getResourceEntryName(v.id) } catch (e: Exception) { null } else null

    private fun find(key: String): View? = shown().firstOrNull { idName(it) == key || (it as? TextView)?.text?.toString() == key }

    /** The web page open in the top window (an applet's), shown or still loading. */
    private fun page(): WebView? = root()?.findViewById(com.weltevik.lighthouse.hd.R.id.webView)

    private fun fragments(f: List<Fragment>, depth: Int) {
        f.filter { it.isAdded }.forEach {
            println("  ".repeat(depth) + "fragment: " + it.javaClass.name)
            fragments(it.childFragmentManager.fragments, depth + 1)
        }
    }

    private fun screen() {
        println("activity: " + (top?.javaClass?.name ?: "none"))
        (top as? FragmentActivity)?.let { fragments(it.supportFragmentManager.fragments, 1) }
        shown().filterIsInstance<TextView>().filter { it.text.isNotBlank() || it is EditText }
            .forEach { println("  [" + (idName(it) ?: "-") + "] " + it.text) }
        page()?.let { println("  page: " + it.url + ", last script run: " + shadowOf(it).lastEvaluatedJavascript) }
        ShadowToast.getTextOfLatestToast()?.let { println("  toast: $it") }
    }

    private fun shot(file: File) {
        val root = root() ?: return
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.path}")
    }

    /** The HID profile of the device's Bluetooth stack: remembers the devices it was asked to connect. */
    @Implements(BluetoothHidDevice::class)
    class HidProfile {
        @Implementation
        fun connect(device: BluetoothDevice) = connected.add(device).also { println("scanner connected: ${device.address}") }

        @Implementation
        fun getConnectedDevices(): List<BluetoothDevice> = connected.toList()

        companion object {
            val connected = mutableListOf<BluetoothDevice>()
        }
    }

    companion object {
        private var server: BackendServer? = null

        /** The input device id of the scanner's key events. */
        private const val SCANNER_INPUT = 7

        /** WeChat's signing certificate, which the WeChat SDK checks before it sends WeChat a request. */
        private const val WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendServer.start(Integer.getInteger("host.port", 0))
            System.setProperty("lighthouse.server", server!!.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
        }
    }
}
