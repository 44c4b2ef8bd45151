/*
 * Drives the feedback flow end to end under Robolectric. A logged-in user opens the Mine tab in
 * HomeActivity, then opens feedback, types a problem, picks a picture through a faked gallery
 * result and commits. The test then polls the test server's stored feedback for the row with this
 * user's id. It checks the text, checks that the single url starts with "files/", and checks that
 * the visible page has returned to MineFragment.
 */
package com.pelvidex.lighthouse.ui.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.startup.Picture
import com.pelvidex.lighthouse.ui.home.HomeActivity
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestBackend
import testing.logIn
import testing.settle
import testing.tap

/** Mine -> feedback: the text and a gallery picture (uploaded first) reach the server, and the pane closes. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class FeedbackTest {

    @Before
    fun setUp() {
        // Reading TestBackend.server initialises its object and property before the test body
        // runs; the value itself is discarded.
        TestBackend.server
    }

    @Test
    fun textAndPictureAreStoredOnTheServer() {
        logIn("13900003801")
        // The stored userId is read right after logIn, so the server's feedback rows can be
        // matched to this user later.
        val userId = MMKV.defaultMMKV().decodeString("userId")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Both permissions are granted on the application before any tap, so the picker path runs
        // with camera and storage already allowed.
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        settle(500)
        // page() looks up the primary navigation fragment of homeContainer on every call, so it
        // follows later navigation. The !! makes a missing container or fragment fail the test at
        // once.
        fun page() = home.supportFragmentManager.findFragmentById(R.id.homeContainer)!!.childFragmentManager.primaryNavigationFragment!!
        home.tap(R.id.mineFragment)
        settle(300)
        page().requireView().findViewById<View>(R.id.btnFeedBack).tap()
        settle(300)
        val feedback = page() as FeedbackFragment
        feedback.requireView().findViewById<EditText>(R.id.etProblem).setText("The scanner beeps twice")
        // Child 0 of rvUpload is tapped to start picking. After the pick, the check below expects
        // the picked picture to sit before the add tile.
        feedback.requireView().findViewById<RecyclerView>(R.id.rvUpload).getChildAt(0).tap()
        settle(300)
        // An 8x8 ARGB PNG is written to filesDir, so the picked Uri points at a real, non-empty
        // file.
        val file = File(home.filesDir, "bug.png").apply { outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
        val picked = Intent().putParcelableArrayListExtra("data", arrayListOf(Picture("bug.png", Uri.fromFile(file), file.length(), null)))
        // The faked result answers the last intent started for result with RESULT_OK and a
        // one-picture list under "data".
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked)
        settle(300)
        // the picked picture is in sight, before the add tile
        val upload = feedback.requireView().findViewById<RecyclerView>(R.id.rvUpload)
        assertEquals(0, (upload.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition())
        feedback.requireView().findViewById<View>(R.id.tvCommit).tap()
        // Polls in 100 ms settles for up to 10 seconds until the server holds feedback for this
        // userId; if none appears, single() below fails.
        val end = System.currentTimeMillis() + 10_000
        while (TestBackend.server.feedback().none { it["userId"] == userId } && System.currentTimeMillis() < end) settle(100)
        val stored = TestBackend.server.feedback().single { it["userId"] == userId }
        assertEquals("The scanner beeps twice", stored["description"])
        // The whole urls value is the assert message, so a failure shows what the server stored.
        assertTrue(stored["urls"].toString(), (stored["urls"] as List<*>).single().toString().startsWith("files/"))
        settle(300)
        assertTrue(page() is MineFragment)
    }
}
