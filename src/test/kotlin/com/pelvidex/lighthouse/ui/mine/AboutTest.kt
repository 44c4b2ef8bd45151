/*
 * Checks the About page both as an activity reached from SystemSettingActivity and as a pane in
 * HomeActivity. The activity test builds each next activity from the intent the previous one
 * started. It then checks the version text and the two ACTION_VIEW links. The pane test walks from
 * the mine pane through settings to About and runs the update check. It taps "update now" in the
 * dialog tagged "update", then checks that the started intent points at the apk on the test
 * backend.
 */
package com.pelvidex.lighthouse.ui.mine

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.weltevik.lighthouse.hd.R
import org.junit.Assert.assertEquals
import androidx.fragment.app.DialogFragment
import com.pelvidex.lighthouse.ui.home.HomeActivity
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
import testing.withText

/** Settings -> about us shows the version and opens the privacy policy and the user agreement (the activity's update check: UpdateTest); the home pane checks for an update too. */
@RunWith(RobolectricTestRunner::class)
class AboutTest {

    @Before
    fun setUp() {
        // Initialises the TestBackend object before the test starts any screen.
        TestBackend.server
    }

    @Test
    fun showsTheVersionAndOpensThePolicyPages() {
        val settings = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()
        settings.tap(R.id.btnAbout)
        // AboutUsActivity is built from the intent Settings started, so it receives exactly what
        // the About tap sent.
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        assertEquals("1.0.0", about.findViewById<TextView>(R.id.versionText).text.toString())
        about.tap(R.id.privacyLayout)
        val privacy = shadowOf(about).nextStartedActivity
        about.tap(R.id.userAgreementLayout)
        val agreement = shadowOf(about).nextStartedActivity
        // Both policy rows open their page with ACTION_VIEW rather than inside the app.
        assertEquals(listOf(Intent.ACTION_VIEW, Intent.ACTION_VIEW), listOf(privacy.action, agreement.action))
        assertEquals(listOf("https://h5.example/privacyProtocol", "https://h5.example/serviceProtocol"), listOf(privacy.dataString, agreement.dataString))
    }

    @Test
    fun thePaneChecksForAnUpdateAndOpensIt() {
        logIn("13900003701")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(500)
        // Defaults to `secondContainer`, where settings and About open; the mine pane sits in
        // `homeContainer`.
        fun page(pane: Int = R.id.secondContainer) = home.supportFragmentManager.findFragmentById(pane)!!.childFragmentManager.primaryNavigationFragment!!
        home.tap(R.id.mineFragment)
        settle(300)
        page(R.id.homeContainer).requireView().findViewById<View>(R.id.btnSystemSetting).tap()
        settle(300)
        page().requireView().findViewById<View>(R.id.btnAbout).tap()
        settle(300)
        val about = page() as AboutUsFragment
        assertEquals("1.0.0", about.requireView().findViewById<TextView>(R.id.versionText).text.toString())
        about.requireView().findViewById<View>(R.id.checkUpdateLayout).tap()
        // Leaves 1.5 s for the update check to answer before the dialog is looked up.
        settle(1500)
        // The dialog is found by its "update" tag in the About fragment's parent manager; a
        // missing dialog fails the cast.
        val dialog = (about.parentFragmentManager.findFragmentByTag("update") as DialogFragment).dialog!!.window!!.decorView
        dialog.withText(home.getString(R.string.update_now))!!.tap()
        // "Update now" starts an intent whose data is the apk path under the backend's base URL.
        assertEquals(TestBackend.server.baseUrl() + "files/lighthouse-hd-2.0.0.apk", shadowOf(home).nextStartedActivity.dataString)
    }
}
