/*
 * Joins a team by scanning its QR code, which the camera sees or which comes from an album
 * picture. teamQrcode() has an owner create a team and downloads the QR picture the server issues
 * for it. scan() puts that picture in front of the camera, grants the camera permission, taps scan
 * in JoinTeamActivity and builds the ScanCodeActivity it starts. confirmDialog() then waits for
 * the dialog tagged confirm. Further tests cover a QR code that is not a team code, which leads to
 * the invalid screen, and a denied camera permission, which shows a toast and starts no scanner.
 */
package com.pelvidex.lighthouse.ui.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.navigation.fragment.NavHostFragment
import app.usercenter.CreateTeamFlow
import com.pelvidex.lighthouse.ui.identity.JoinTeamActivity
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import device.PictureCamera
import java.io.File
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import testing.dialogs
import testing.observeStartupEvents
import testing.settle
import testing.signIn
import testing.useCameraStandIn
import testing.userCenterModel
import testing.withText
import testing.tap

/** Join a team by scanning its QR code with the camera (or from a picture in the album). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanJoinTeamTest {

    @Before
    fun setUp() {
        observeStartupEvents()
        // Records in MMKV that the app has been opened before.
        MMKV.defaultMMKV().encode("firstOpen", false)
        useCameraStandIn()
    }

    @After
    fun tearDown() {
        ProcessCameraProvider.shutdown().get()
    }

    /** The QR picture (PNG) the server draws for [text]. */
    private fun qrcode(text: String) = URL(TestBackend.server.baseUrl() + "qr?text=" + URLEncoder.encode(text, "UTF-8")).readBytes()

    /** The team QR picture the server makes for a new team [name] of [owner]. */
    private fun teamQrcode(owner: String, name: String): ByteArray = runBlocking {
        val model = userCenterModel()
        val ownerId = signIn(owner, model)
        // Creates the team through CreateTeamFlow; first() waits for that flow's first emission.
        model.dataFlow(CreateTeamFlow(name, model)).first()
        // single() holds because the owner has just signed in and owns only this new team.
        val teamId = model.fetchTeams(ownerId).first().data!!.ucUserTeamEntityList!!.single().teamId!!
        // The server answers with the QR picture's URL, which is downloaded as bytes.
        URL(model.api.createTeamQrCode(model.toRequestBody(hashMapOf<String, Any>("teamId" to teamId))).data!!.url!!).readBytes()
    }

    /** Join team -> scan (camera permission granted) with the camera seeing [picture]. */
    private fun scan(picture: ByteArray): ScanCodeActivity {
        PictureCamera.picture = picture
        // With the permission granted, tapping scan starts ScanCodeActivity straight away;
        // deniedCameraPermissionShowsItsToast covers the other case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val join = Robolectric.buildActivity(JoinTeamActivity::class.java).setup().get()
        settle(300)
        join.tap(R.id.btnScan)
        settle(300)
        return Robolectric.buildActivity(ScanCodeActivity::class.java, shadowOf(join).nextStartedActivity).setup().get()
    }

    /** The join confirmation the scan screen shows, once it shows. */
    private fun confirmDialog(scan: ScanCodeActivity): View {
        for (i in 0 until 100) {
            settle(100)
            // Returns the confirm dialog's decor view as soon as it shows; 100 polls without it
            // fail the test.
            dialogs(scan.supportFragmentManager.fragments).firstOrNull { it.tag == "confirm" }?.dialog?.window?.decorView?.let { return it }
        }
        throw AssertionError("no confirmation")
    }

    @Test
    fun scannedTeamQrcodeJoinsTheTeam() {
        val picture = teamQrcode("13900001301", "Lantern Team")
        val userId = signIn("13900001302")
        val scan = scan(picture)
        val asked = confirmDialog(scan)
        settle(1500) // the camera still sees the code: it asks once, and names the account that joins
        // Exactly one dialog, tagged confirm, despite the code staying in view.
        assertEquals(listOf("confirm"), dialogs(scan.supportFragmentManager.fragments).map { it.tag })
        // The account shows masked: 13900001302 keeps its first three and last four digits, giving
        // 139****1302.
        assertNotNull(asked.withText(scan.getString(R.string.format_join_team_confirm, "139****1302", "Lantern Team")))
        asked.withText(scan.getString(R.string.cancel))!!.tap() // scanning goes on: it asks again
        confirmDialog(scan).withText(scan.getString(R.string.join))!!.tap()
        // Reads the joining user's team names back from the server; an absent list counts as
        // empty.
        fun teams() = runBlocking { userCenterModel().fetchTeams(userId).first() }.data?.ucUserTeamEntityList.orEmpty().map { it.teamName }
        for (i in 0 until 100) { settle(100); if (teams().isNotEmpty()) break }
        assertEquals(listOf("Lantern Team"), teams())
    }

    @Test
    fun albumPictureOfTheQrcodeAsksToJoin() {
        val picture = teamQrcode("13900001303", "Harbour Team")
        signIn("13900001304")
        // Empty bytes give the camera nothing to decode, so the code can only come from the album.
        val scan = scan(ByteArray(0)) // the camera sees nothing
        settle(500)
        scan.tap(R.id.btnGallery)
        val file = File(scan.filesDir, "album.png").apply { writeBytes(picture) }
        // Answers the album request with a file URI holding the team QR picture.
        shadowOf(scan).receiveResult(shadowOf(scan).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val confirm = confirmDialog(scan)
        // Exactly one view in the dialog shows the team name, confirming that the album picture
        // was decoded to that team.
        assertEquals(1, arrayListOf<View>().also { confirm.findViewsWithText(it, "Harbour Team", View.FIND_VIEWS_WITH_TEXT) }.size)
    }

    @Test
    fun unreadableCodeOpensTheInvalidScreen() {
        signIn("13900001305")
        // The text decodes, but it is not a code the app knows, so the scan screen goes to its
        // invalid destination.
        val scan = scan(qrcode("just some words"))
        val host = scan.supportFragmentManager.findFragmentById(R.id.scanCodeContainer) as NavHostFragment
        for (i in 0 until 100) {
            settle(100)
            if (host.navController.currentDestination?.id == R.id.scanCodeInvalidFragment) break
        }
        assertEquals(R.id.scanCodeInvalidFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun deniedCameraPermissionShowsItsToast() {
        val join = Robolectric.buildActivity(JoinTeamActivity::class.java).setup().get()
        settle(300)
        join.tap(R.id.btnScan)
        settle(300)
        val request = shadowOf(join).lastRequestedPermission
        // The denial is delivered by hand, using the request code and permissions the activity
        // asked for.
        join.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle(100)
        assertEquals("请开启Camera权限", ShadowToast.getTextOfLatestToast())
        // Drains every started activity and checks that none of them is ScanCodeActivity.
        assertNull(generateSequence { shadowOf(join).nextStartedActivity }.firstOrNull { it.component?.className == ScanCodeActivity::class.java.name })
    }
}
