/*
 * Follows a camera photo all the way to the user's avatar on the server. In UserInfoActivity, the
 * avatar button opens a dialog, its change-avatar entry opens a second dialog, and that dialog's
 * capture entry starts CaptureActivity for a result. The test builds CaptureActivity from that
 * intent, presses the shutter once the camera is ready and returns the result to UserInfoActivity.
 * It then polls the server's current-team message until an avatar is set. setUp prepares the
 * camera before each test, and tearDown shuts the process-wide provider down afterwards.
 */
package com.pelvidex.lighthouse.ui.camera

import android.Manifest
import android.app.Activity
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import com.pelvidex.lighthouse.ui.mine.UserInfoActivity
import com.weltevik.lighthouse.hd.R
import device.PictureCamera
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.awaitCamera
import testing.dialogs
import testing.logIn
import testing.settle
import testing.tap
import testing.useCameraStandIn
import testing.userCenterModel
import testing.withText

/** Camera path: a photo taken in CaptureActivity becomes the avatar. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraAvatarTest {

    @Before
    fun setUp() {
        useCameraStandIn()
    }

    @After
    fun tearDown() {
        ProcessCameraProvider.shutdown().get()
    }

    @Test
    fun photoFromTheCameraBecomesTheAvatar() {
        // A 96x96 JPEG that the camera delivers when the shutter is pressed.
        PictureCamera.picture = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        logIn("13900002811")
        settle(500)
        val info = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        // Camera and storage permissions are granted so the capture entry can start
        // CaptureActivity directly.
        shadowOf(info.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        settle(500)
        info.findViewById<View>(R.id.btnChooseAvatar).tap()
        settle(500)
        // single() asserts that exactly one dialog is up at this point; the next step uses last()
        // because the second dialog is added after it.
        dialogs(info.supportFragmentManager.fragments).single().dialog!!.window!!.decorView
            .withText(info.getString(R.string.change_avatar))!!.tap()
        settle(500)
        dialogs(info.supportFragmentManager.fragments).last().dialog!!.window!!.decorView
            .withText(info.getString(R.string.capture))!!.tap()
        settle(300)
        // The capture screen is started for a result from UserInfoActivity; the test builds it
        // from that recorded intent.
        val started = shadowOf(info).nextStartedActivityForResult.intent
        val capture = Robolectric.buildActivity(CaptureActivity::class.java, started).setup().get()
        awaitCamera()
        capture.findViewById<View>(R.id.btnCapture).tap()
        for (i in 0 until 100) { settle(100); if (capture.isFinishing) break }
        // Returning the capture's result to UserInfoActivity is what sets off the avatar upload.
        shadowOf(info).receiveResult(started, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        var avatar: String? = null
        // Up to 100 polls; avatar stays null until the upload and the profile update have reached
        // the server.
        for (i in 0 until 100) {
            settle(100)
            avatar = runBlocking { userCenterModel().run { api.getUserCurrentTeamMessage(toRequestBody(HashMap())).data!!.avatar } }
            if (avatar != null) break
        }
        // The stored avatar is a URL under the server's files/ path, showing the photo was
        // uploaded and not just kept locally.
        assertTrue(avatar!!.contains("files/"))
    }
}
