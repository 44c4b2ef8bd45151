/*
 * Checks that a scanned operator QR code opens the matching invite. A link with qrCodeType=3 and a
 * relationId is drawn as a QR code and given to the camera. ScanCodeActivity decodes it by itself,
 * finishes, and starts OperatorActivity with a QrcodeEntity under data. setUp and tearDown prepare
 * the camera before each test and shut its provider down after.
 */
package com.pelvidex.lighthouse.ui.camera

import androidx.camera.lifecycle.ProcessCameraProvider
import com.pelvidex.lighthouse.entity.camera.QrcodeEntity
import com.pelvidex.lighthouse.ui.operator.OperatorActivity
import device.PictureCamera
import java.net.URL
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.TestBackend
import testing.registerAndLogIn
import testing.settle
import testing.useCameraStandIn

/** Scan path: a scanned operator (partner) QR code opens the invite in OperatorActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanOperatorTest {

    @Before
    fun setUp() {
        useCameraStandIn()
    }

    @After
    fun tearDown() {
        ProcessCameraProvider.shutdown().get()
    }

    @Test
    fun scannedOperatorQrcodeOpensTheInvite() {
        val host = registerAndLogIn("13900001511", "Signal Works")
        // The relationId is the id returned by registration, so the invite can be traced back to
        // this account.
        val link = "https://app.example/invite?qrCodeType=3&relationId=$host"
        PictureCamera.picture = URL(TestBackend.server.baseUrl() + "qr?text=" + URLEncoder.encode(link, "UTF-8")).readBytes()
        val scan = Robolectric.buildActivity(ScanCodeActivity::class.java).setup().get()
        // Up to 100 waits for the scanner to decode the code and finish.
        for (i in 0 until 100) { settle(100); if (scan.isFinishing) break }
        assertTrue(scan.isFinishing)
        val invite = shadowOf(scan).nextStartedActivity
        assertEquals(OperatorActivity::class.java.name, invite.component!!.className)
        // The relationId parsed from the link reaches OperatorActivity unchanged.
        assertEquals(host, invite.getParcelableExtra<QrcodeEntity>("data")!!.relationId)
    }
}
