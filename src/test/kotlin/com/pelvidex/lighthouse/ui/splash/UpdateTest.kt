/*
 * Robolectric tests of the update offer. The server advertises 2.0.0 to an app at 1.0.0, so both
 * the splash and the About Us check show a dialog tagged "update". "Update now" starts an
 * ACTION_VIEW intent for the server's files/lighthouse-hd-2.0.0.apk. Declining an optional update
 * lets startup go on to GuideActivity. When minVersion is raised above the app's version, the
 * dialog stays up after "Update now", and declining closes the splash without starting anything.
 * Each test agrees to the privacy policy ahead of time, so the update dialog is the first one
 * shown.
 */
package com.pelvidex.lighthouse.ui.splash

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.pelvidex.lighthouse.ui.mine.AboutUsActivity
import com.tencent.mmkv.MMKV
import com.weltevik.lighthouse.hd.R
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
import testing.TestBackend
import testing.settle
import testing.tap
import testing.withText
import testing.tap

/** The stand-in server's latest version (2.0.0) is newer than the app's 1.0.0, so the splash offers it. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {

    @Before
    fun setUp() {
        TestBackend.server
        // Without this, the privacy dialog would come first and the update dialog would not
        // appear.
        MMKV.defaultMMKV().encode("agreePrivacy", true)
    }

    private fun updateDialog(splash: SplashActivity): android.view.View {
        // Waits for the version check to answer before looking up the dialog.
        settle(3000)
        val dialog = splash.supportFragmentManager.findFragmentByTag("update") as DialogFragment
        return dialog.dialog!!.window!!.decorView
    }

    @Test
    fun updateNowOpensTheNewVersionsUrl() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = updateDialog(splash)
        assertNotNull(dialog.withText("Version 2.0.0: team announcements, faster scanning and bug fixes."))
        dialog.withText(splash.getString(R.string.update_now))!!.tap()
        settle(500)
        val started = generateSequence { shadowOf(splash).nextStartedActivity }.toList()
        // Other starts may be recorded as well; exactly one must be the ACTION_VIEW.
        val view = started.single { it.action == Intent.ACTION_VIEW }
        assertEquals(TestBackend.server.baseUrl() + "files/lighthouse-hd-2.0.0.apk", view.dataString)
    }

    @Test
    fun decliningAnOptionalUpdateContinuesStartup() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        updateDialog(splash).withText(splash.getString(R.string.disagree))!!.tap()
        settle(500)
        assertEquals(GuideActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aForcedUpdateStaysOpenAndDecliningItClosesTheApp() {
        val server = TestBackend.server
        // The server object is shared across tests, so the old minimum is saved and restored in
        // the finally block.
        val min = server.minVersion
        server.minVersion = "1.5.0" // the app's 1.0.0 may no longer run
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            val dialog = updateDialog(splash)
            dialog.withText(splash.getString(R.string.update_now))!!.tap()
            settle(500)
            assertEquals(server.baseUrl() + "files/lighthouse-hd-2.0.0.apk", shadowOf(splash).nextStartedActivity.dataString)
            // A forced update keeps its dialog open after the download is opened.
            assertTrue((splash.supportFragmentManager.findFragmentByTag("update") as DialogFragment).dialog!!.isShowing)
            dialog.withText(splash.getString(R.string.disagree))!!.tap()
            settle(500)
            assertTrue(splash.isFinishing)
            // Declining a forced update finishes the splash and leads nowhere.
            assertNull(shadowOf(splash).nextStartedActivity)
        } finally {
            server.minVersion = min
        }
    }

    @Test
    fun aboutUsCheckOffersTheUpdateAndOpensItsUrl() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // The same update check is also reachable from the About Us screen.
        about.findViewById<android.view.View>(R.id.checkUpdateLayout).tap()
        settle(1500)
        val dialog = (about.supportFragmentManager.findFragmentByTag("update") as DialogFragment).dialog!!.window!!.decorView
        assertNotNull(dialog.withText("Version 2.0.0: team announcements, faster scanning and bug fixes."))
        dialog.withText(about.getString(R.string.update_now))!!.tap()
        assertEquals(TestBackend.server.baseUrl() + "files/lighthouse-hd-2.0.0.apk", shadowOf(about).nextStartedActivity.dataString)
    }
}
