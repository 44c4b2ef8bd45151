/*
 * Tests UserInfoActivity against the test server: saving a nickname, restoring the default avatar
 * after a confirm dialog, and replacing the avatar with a gallery picture. serverUser() reads the
 * current user straight from the API through userCenterModel, so each check sees what the server
 * stored, not what the screen shows. pickAvatar() walks the avatar sheet to the gallery and feeds
 * back a picked file. One test passes 2048 bytes and expects an avatar URL containing "files/".
 * The other passes zero bytes and expects no avatar plus the upload error toast.
 */
package com.pelvidex.lighthouse.ui.mine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import app.startup.Picture
import com.pelvidex.lighthouse.entity.mine.UserEntity
import com.weltevik.lighthouse.hd.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import testing.dialogs
import testing.logIn
import testing.settle
import testing.tap
import testing.withText

/** The profile screen: change the nickname, restore the default avatar, a new avatar from the gallery. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Before
    fun setUp() {
        TestBackend.server
    }

    /**
     * runBlocking makes the API call finish before the caller reads its result. The request body
     * is built from an empty map, and data!! fails the test if the server returns no user.
     */
    private fun serverUser(): UserEntity = runBlocking {
        val model = testing.userCenterModel()
        model.api.getUserCurrentTeamMessage(model.toRequestBody(HashMap())).data!!
    }

    @Test
    fun savedNicknameReachesTheServer() {
        logIn("13900002801")
        settle(500)
        val info = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        settle(500)
        info.tap(R.id.btnChangeUserName)
        settle(700)
        info.findViewById<EditText>(R.id.etChangeName).setText("Lamplighter")
        info.tap(R.id.btnSave)
        settle(1000)
        assertEquals("Lamplighter", serverUser().nickname)
    }

    @Test
    fun confirmedRestoreClearsTheAvatar() {
        logIn("13900002802")
        // An avatar is set directly on the server first so the restore has something to clear;
        // assertNotNull checks that precondition.
        runBlocking { testing.userCenterModel().run { api.updateMyMessage(toRequestBody(hashMapOf("avatar" to "http://x/a.png"))) } }
        assertNotNull(serverUser().avatar)
        settle(500)
        val info = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        settle(500)
        info.tap(R.id.btnChooseAvatar)
        settle(700)
        // The avatar sheet is the only dialog at this point. Its restore item opens a confirm
        // dialog, which the next step takes with last(), the most recently added dialog.
        dialogs(info.supportFragmentManager.fragments).single().dialog!!.window!!.decorView
            .withText(info.getString(R.string.restore_avatar))!!.tap()
        settle(500)
        dialogs(info.supportFragmentManager.fragments).last().dialog!!.window!!.decorView
            .withText(info.getString(R.string.confirm))!!.tap()
        settle(1000)
        assertNull(serverUser().avatar)
    }

    /** Picks [bytes] as the new avatar: avatar sheet -> change -> gallery -> the gallery's answer. */
    private fun pickAvatar(phone: String, bytes: ByteArray): Activity {
        logIn(phone)
        settle(500)
        val info = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        // Storage read permission is granted before the sheet opens, so the gallery path can be
        // taken.
        shadowOf(info.application).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        settle(500)
        info.tap(R.id.btnChooseAvatar)
        settle(700)
        dialogs(info.supportFragmentManager.fragments).single().dialog!!.window!!.decorView
            .withText(info.getString(R.string.change_avatar))!!.tap()
        settle(500)
        dialogs(info.supportFragmentManager.fragments).last().dialog!!.window!!.decorView
            .withText(info.getString(R.string.gallery))!!.tap()
        settle(500)
        // The bytes go into a real file so the Uri can be read. file.length() gives the size the
        // Picture carries, which is 0 for an empty array.
        val file = File(info.filesDir, "pick.png").apply { writeBytes(bytes) }
        val picked = Intent().putParcelableArrayListExtra("data", arrayListOf(Picture("pick.png", Uri.fromFile(file), file.length(), null)))
        // Answers the gallery's started-for-result intent with RESULT_OK and a one-picture list
        // under "data".
        shadowOf(info).receiveResult(shadowOf(info).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
        // Waits longer than the other steps before returning, since callers read the server
        // straight after.
        settle(2000)
        return info
    }

    @Test
    fun galleryPictureBecomesTheAvatar() {
        // 2048 bytes, each being its index cast to a byte, so the uploaded file is non-empty.
        pickAvatar("13900002803", ByteArray(2048) { it.toByte() })
        assertTrue(serverUser().avatar!!.contains("files/"))
    }

    @Test
    fun aFailedUploadShowsItsToast() {
        // An empty file is picked. The expected outcome is no avatar on the server and the upload
        // error toast.
        val info = pickAvatar("13900002804", ByteArray(0))
        assertNull(serverUser().avatar)
        assertEquals(info.getString(R.string.upload_picture_error), ShadowToast.getTextOfLatestToast())
    }
}
