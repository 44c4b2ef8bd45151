/*
 * Checks CaptureActivity by itself, with the camera delivering PictureCamera.picture. With a valid
 * JPEG, the activity saves the photo in MediaStore and finishes with RESULT_OK and a Picture under
 * data. With bytes that are not an image, it stays open and shows a dialog tagged captureError.
 * capture() opens the activity, waits for the camera, presses the shutter and polls until the
 * activity finishes or any fragment appears, so either outcome ends the wait. setUp and tearDown
 * prepare the camera before each test and shut the provider down after it.
 */
package com.pelvidex.lighthouse.ui.camera

import android.app.Activity
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.fragment.app.DialogFragment
import app.startup.Picture
import com.weltevik.lighthouse.hd.R
import device.PictureCamera
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.awaitCamera
import testing.settle
import testing.useCameraStandIn
import testing.withText
import testing.tap

/** An applet takes a photo through CaptureActivity; the camera sees [PictureCamera.picture]. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CaptureTest {

    @Before
    fun setUp() {
        useCameraStandIn()
    }

    @After
    fun tearDown() {
        ProcessCameraProvider.shutdown().get()
    }

    /** Opens CaptureActivity, presses the shutter and waits until the activity finishes or shows a dialog. */
    private fun capture(): CaptureActivity {
        val capture = Robolectric.buildActivity(CaptureActivity::class.java).setup().get()
        awaitCamera()
        capture.tap(R.id.btnCapture)
        for (i in 0 until 100) {
            settle(100)
            // Either exit ends the wait: finishing means success, and a fragment in the manager
            // means the error dialog appeared.
            if (capture.isFinishing || capture.supportFragmentManager.fragments.isNotEmpty()) break
        }
        return capture
    }

    @Test
    fun photoIsSavedToMediaStoreAndReturned() {
        PictureCamera.picture = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        val capture = capture()
        assertTrue(capture.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
        val picture = shadowOf(capture).resultIntent.getParcelableExtra<Picture>("data")!!
        val saved = capture.contentResolver.openInputStream(picture.fileUri)!!.use { BitmapFactory.decodeStream(it) }
        // The saved image decodes to the 64x48 source size, so what MediaStore holds is the
        // captured picture.
        assertEquals(64 to 48, saved.width to saved.height)
        // The name is digits followed by .jpg, such as 12345.jpg.
        assertTrue(picture.name.matches(Regex("\\d+\\.jpg")))
        // The URI lies under MediaStore's external images collection, so the photo is stored as a
        // shared image and not as an app file.
        assertTrue(picture.fileUri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
    }

    @Test
    fun failedCaptureShowsItsDialog() {
        // Text bytes that no decoder reads as an image, forcing the failure path.
        PictureCamera.picture = "no picture".toByteArray()
        val capture = capture()
        assertFalse(capture.isFinishing)
        val dialog = capture.supportFragmentManager.findFragmentByTag("captureError") as DialogFragment
        assertNotNull(dialog.dialog!!.window!!.decorView.withText(capture.getString(R.string.capture_failed)))
    }
}
