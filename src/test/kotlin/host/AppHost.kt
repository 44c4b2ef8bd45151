package host

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The start command's host (tools/start.sh): starts the stand-in server, launches the app from its
 * launcher activity under Robolectric, then runs the commands of the file -Dhost.commands, one a line:
 * tap ID|TEXT (or a link's words), type ID TEXT, back, settle [MS], screen, shot FILE.png, sms PHONE TYPE, typesms ID PHONE TYPE (types the code), weblogin APPID,
 * wechat CODE (WeChat's answer handed to WXEntryActivity), camera FILE (the camera sees that picture; before a camera screen opens),
 * tapat X Y (the clickable view at those pixels of a shot), enter ID (the keyboard's action key), notice TEAM|TITLE (posted from the web),
 * typecode ID TEAM (types the team's join code), operator TEAM (the partner's invite link opened from another app),
 * version LATEST [MIN] (what the server offers), restart (the app closed and opened from the launcher). TEAM: the team's name.
 * Like a user, it sees only the top window of the top activity, and of it only views that are shown and have a size.
 * Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
class AppHost {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val stopped = HashSet<ActivityController<out Activity>>()
    private val top: Activity? get() = stack.lastOrNull()?.get()

    @Test
    fun run() {
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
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
                    "weblogin" -> BackendServer.webLoginQr(rest).let { println("web login qr token: $it"); device.PictureCamera.picture = BackendServer.qrPng(it)
                        runCatching { androidx.camera.lifecycle.ProcessCameraProvider.configureInstance(device.PictureCamera.config()) } }
                    "camera" -> { device.PictureCamera.picture = File(rest).readBytes(); runCatching { androidx.camera.lifecycle.ProcessCameraProvider.configureInstance(device.PictureCamera.config()) } }
                    "wechat" -> {
                        launch(android.content.Intent(app, Class.forName("com.weltevik.lighthouse.hd.wxapi.WXEntryActivity")))
                        (top as IWXAPIEventHandler).onResp(SendAuth.Resp().apply { code = rest; errCode = 0 })
                    }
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
        stack.reversed().forEach { it.get().finish(); (if (stopped.remove(it)) it else it.pause().stop()).destroy() }
        stack.clear()
    }

    private fun launch(intent: android.content.Intent) {
        if (intent.component == null) return println("leaving the app: $intent")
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
            stack.filter { it.get().isFinishing }.forEach { (if (stopped.remove(it)) it else it.pause().stop()).destroy(); stack.remove(it) }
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

    companion object {
        private var server: BackendServer? = null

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
