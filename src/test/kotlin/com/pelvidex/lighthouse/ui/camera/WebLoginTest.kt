/*
 * Checks the web-login path of the scan screen without decoding a picture. scan() hands decoded
 * text straight to ScanCodeActivity's view model, then waits until the page in the scan container
 * shows either its valid or its invalid view. A valid code lets the user confirm the PC login,
 * which ends in a success toast and a finished activity. A code that has already been confirmed
 * once shows the invalid view with the server's message.
 */
package com.pelvidex.lighthouse.ui.camera

import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import com.weltevik.lighthouse.hd.R
import device.PictureCamera
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import testing.registerAndLogIn
import testing.settle
import testing.withText
import testing.tap

/** A scanned web-login QR opens WebLoginFragment, which checks the code and confirms the PC login. */
@RunWith(RobolectricTestRunner::class)
class WebLoginTest {

    @Before
    fun setUp() {
        TestBackend.server
        // Configures CameraX with PictureCamera's setup before any activity asks for the provider.
        ProcessCameraProvider.configureInstance(PictureCamera.config())
        PictureCamera.picture = ByteArray(0) // the camera sees nothing; the scanned text is handed on below
    }

    @After
    fun tearDown() {
        ProcessCameraProvider.shutdown().get()
    }

    /** Hands [text] on as the scan screen does with a decoded QR; answers the page it leads to once the code is checked. */
    private fun scan(activity: ScanCodeActivity, text: String): View {
        // Feeds the text in at the point a decoded QR would arrive, skipping the camera entirely.
        activity.viewModel.handleScanResult(text)
        fun page() = (activity.supportFragmentManager.findFragmentById(R.id.scanCodeContainer) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment?.view
        // The check counts as done when exactly one of the valid and invalid views is visible;
        // while both are hidden the two values match and the wait goes on.
        fun checked() = page()?.let { it.findViewById<View>(R.id.codeValidView)?.isVisible != it.findViewById<View>(R.id.codeInvalidView)?.isVisible } == true
        var tries = 0
        // At most 50 waits, after which the page is returned in whatever state it has.
        while (!checked() && tries++ < 50) settle(100)
        return page()!!
    }

    private fun waitUntil(condition: () -> Boolean) {
        var tries = 0
        // Like scan()'s wait: the loop stops at 50 tries and does not fail, so the assertion after
        // it catches a timeout.
        while (!condition() && tries++ < 50) settle(100)
    }

    @Test
    fun confirmingAValidCodeLogsThePcInAndCloses() {
        registerAndLogIn("1390001401")
        // BackendServer issues a web-login code that the backend will accept once.
        val qr = BackendServer.webLoginQr("103")
        val activity = Robolectric.buildActivity(ScanCodeActivity::class.java).setup().get()
        val root = scan(activity, qr)
        assertTrue(root.findViewById<View>(R.id.codeValidView).isVisible)
        root.findViewById<View>(R.id.btnConfirmLogin).tap()
        waitUntil { activity.isFinishing }
        assertEquals(activity.getString(R.string.qrcode_login_success), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun usedCodeShowsTheInvalidViewWithTheServerMessage() {
        registerAndLogIn("1390001402")
        val qr = BackendServer.webLoginQr("103")
        val first = Robolectric.buildActivity(ScanCodeActivity::class.java).setup().get()
        // The first scan confirms the code, which uses it up on the server.
        scan(first, qr).findViewById<View>(R.id.btnConfirmLogin).tap()
        waitUntil { first.isFinishing }
        val activity = Robolectric.buildActivity(ScanCodeActivity::class.java).setup().get()
        val root = scan(activity, qr)
        assertTrue(root.findViewById<View>(R.id.codeInvalidView).isVisible)
        // The invalid view shows the server's message text for a code that was already used.
        assertNotNull(root.withText("This QR code has already been used"))
    }
}
