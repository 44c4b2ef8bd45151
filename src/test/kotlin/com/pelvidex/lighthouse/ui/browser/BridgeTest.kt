/*
 * Exercises the WebBridge calls an applet page makes: openAppCamera, openAppPhotos and
 * openAppQrCode. Each call starts a screen for a result from the home activity. After the test
 * feeds that result back, the page receives a setH5Data call carrying JSON. applet() opens the
 * team's first applet and returns the home activity, the web view and the bridge. h5Data() polls
 * the web view's last evaluated script until a new setH5Data call arrives. Uploaded pictures are
 * checked by downloading the returned URLs and comparing their bytes with the originals.
 */
package com.pelvidex.lighthouse.ui.browser

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.WebBridge
import app.startup.Picture
import com.pelvidex.lighthouse.ui.camera.CaptureActivity
import com.pelvidex.lighthouse.ui.camera.ScanCodeActivity
import com.pelvidex.lighthouse.ui.gallery.GalleryActivity
import com.pelvidex.lighthouse.ui.home.HomeActivity
import com.weltevik.lighthouse.hd.R
import device.PictureCamera
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import javax.imageio.ImageIO
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowWebView
import testing.TestBackend
import testing.registerAndLogIn
import testing.settle
import testing.useCameraStandIn
import testing.tap

/** The applet page asks the JS bridge for a photo or gallery pictures, which are uploaded and the page gets their URLs, or for a QR code's text. */
@RunWith(RobolectricTestRunner::class)
class BridgeTest {

    @Before
    fun setUp() {
        TestBackend.server
    }

    @After
    fun tearDown() {
        // ProcessCameraProvider is process-wide; shutting it down after each test lets the next
        // test obtain and configure it again.
        ProcessCameraProvider.shutdown().get()
    }

    /** Opens the team's first applet in the right pane; returns the home screen, the applet's web view and its bridge. */
    private fun applet(phone: String): Triple<HomeActivity, ShadowWebView, WebBridge> {
        registerAndLogIn(phone, "Bridge Crew")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { settle(3000) }
        // Granting camera and storage permissions up front means permission checks made by the
        // bridge calls pass without a prompt.
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        val list = home.findViewById<RecyclerView>(R.id.rvMiniApplication)
        list.measure(1000, 1000); list.layout(0, 0, 1000, 1000)
        // As in the other applet tests, the list is measured and laid out first so that row 0 has
        // a view holder to tap.
        list.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        settle(1500)
        // A plain cast, so a missing applet screen fails here rather than later.
        val fragment = home.supportFragmentManager.findFragmentById(R.id.secondContainer)!!.childFragmentManager.primaryNavigationFragment as AppletFragment
        val webView = shadowOf(fragment.requireView().findViewById<WebView>(R.id.webView))
        return Triple(home, webView, webView.getJavascriptInterface(WebBridge.NAME) as WebBridge)
    }

    /** Waits for the page's next `setH5Data('...')` call (other than [before]) and returns its JSON. */
    private fun h5Data(webView: ShadowWebView, before: String? = null): JSONObject {
        // Up to 100 polls spaced by settle(100) before giving up with the last script seen.
        for (i in 0 until 100) {
            val js = webView.lastEvaluatedJavascript
            // Skipping [before] separates a new setH5Data call from an earlier one with the same
            // prefix; the photo test passes the logo call's script when it waits for the QR
            // result.
            if (js != null && js != before && js.startsWith("setH5Data('"))
                // The JSON sits between setH5Data(' and '), with backslashes doubled for the
                // JavaScript string; each pair of backslashes becomes one again, so a script text
                // of a\\b yields a\b.
                return JSONObject(js.removePrefix("setH5Data('").removeSuffix("')").replace("\\\\", "\\"))
            settle(100)
        }
        throw AssertionError("the page got no data: ${webView.lastEvaluatedJavascript}")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun photoFromTheCameraReachesThePageAsAnUploadedFile() {
        useCameraStandIn()
        // A 64x48 RGB image written as JPEG, so the capture has a decodable picture to save and
        // upload.
        PictureCamera.picture = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        val (home, webView, bridge) = applet("13900004001")
        bridge.openAppCamera()
        settle(300)
        // The bridge starts CaptureActivity for a result from the home activity; Robolectric only
        // records that intent, so the test builds the activity from it.
        val started = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(CaptureActivity::class.java.name, started.component!!.className)
        val capture = Robolectric.buildActivity(CaptureActivity::class.java, started).setup().get()
        val provider = ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication())
        // Up to 100 waits for CameraX's provider future to complete before the shutter is pressed.
        for (i in 0 until 100) { settle(100); if (provider.isDone) break }
        settle(100)
        capture.tap(R.id.btnCapture)
        for (i in 0 until 100) { settle(100); if (capture.isFinishing) break }
        // Delivers the capture's result code and intent back to home as the answer to the request
        // it started; the upload and the page data follow from this.
        shadowOf(home).receiveResult(started, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        val logo = h5Data(webView)
        // Kept so the later wait for the QR result can skip this script.
        val first = webView.lastEvaluatedJavascript
        assertEquals("teamLogo", logo.getString("type"))
        // Reads the saved photo back through the content resolver, using the Picture that the
        // capture returned under data.
        val photo = capture.contentResolver.openInputStream(shadowOf(capture).resultIntent.getParcelableExtra<Picture>("data")!!.fileUri)!!.use { it.readBytes() }
        // value.filePath is the URL of the uploaded file; equal bytes show that the photo was
        // uploaded unchanged.
        assertArrayEquals(photo, URL(logo.getJSONObject("value").getString("filePath")).readBytes())
        // the page's QR code button starts the scanner, which hands back the text of the code it sees
        PictureCamera.picture = URL(TestBackend.server.baseUrl() + "qr?text=shelf-7").readBytes()
        bridge.openAppQrCode()
        settle(300)
        val qr = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(ScanCodeActivity::class.java.name, qr.component!!.className)
        val scan = Robolectric.buildActivity(ScanCodeActivity::class.java, qr).setup().get()
        // ScanCodeActivity reads the code from the camera by itself and finishes, so no tap is
        // needed.
        for (i in 0 until 100) { settle(100); if (scan.isFinishing) break }
        shadowOf(home).receiveResult(qr, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        // Passing the logo call's script makes h5Data wait for the QR answer instead of returning
        // the logo again.
        val code = h5Data(webView, first)
        assertEquals("openAppQrCode", code.getString("type"))
        assertEquals("shelf-7", code.getString("value"))
    }

    @Test
    fun picturesPickedInTheGalleryReachThePageAsUploadedFiles() {
        val (home, webView, bridge) = applet("13900004101")
        // Asks for up to two pictures of type feedback; the count reaches GalleryActivity as
        // maxCount, and the type comes back in the page data.
        bridge.openAppPhotos("""{"type":"feedback","count":2}""")
        settle(300)
        val started = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(GalleryActivity::class.java.name, started.component!!.className)
        assertEquals(2, started.getIntExtra("maxCount", 1))
        // Two 2048-byte files where byte i holds i*n, so pick1 and pick2 have different contents
        // and can be told apart after upload.
        val files = (1..2).map { n -> File(home.filesDir, "pick$n.png").apply { writeBytes(ByteArray(2048) { (it * n).toByte() }) } }
        // Builds the result a gallery pick gives: a list of Picture parcelables under data, each
        // with its name, file URI and length.
        val picked = Intent().putParcelableArrayListExtra("data", ArrayList(files.map { Picture(it.name, Uri.fromFile(it), it.length(), null) }))
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, picked)
        val data = h5Data(webView)
        assertEquals("feedback", data.getString("type"))
        val urls = data.getJSONArray("value").let { a -> (0 until a.length()).map { a.getString(it) } }
        // Compared as sets of contents, so the check holds whatever order the two URLs come back
        // in.
        assertEquals(files.map { it.readBytes().toList() }.toSet(), urls.map { URL(it).readBytes().toList() }.toSet())
    }
}
