/*
 * Checks that web page screens load the URL they are given and show the title bar only when there
 * is a title. It covers WebpageActivity started through its start helper, WebpageFragment reached
 * by navigation in Home's right pane, and a URL typed into Home's debug dialog. webpage() lets
 * WebpageActivity.start queue its intent on the application, then builds the activity from that
 * intent, so the activity sees the exact extras that start puts there. The debug dialog rejects an
 * empty field with a toast and stays open; a valid URL closes it and opens the page.
 */
package com.pelvidex.lighthouse.ui.browser

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import com.pelvidex.lighthouse.ui.home.HomeActivity
import testing.registerAndLogIn
import com.weltevik.lighthouse.hd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import testing.settle
import testing.tap

/** A web page screen loads the URL it is given and shows its title bar only with a title; Home's debug dialog opens one. */
@RunWith(RobolectricTestRunner::class)
class WebpageTest {

    @Before
    fun setUp() {
        TestBackend.server
    }

    private fun webpage(url: String, title: String?): WebpageActivity {
        val app = RuntimeEnvironment.getApplication()
        WebpageActivity.start(app, url, title)
        // start only records the intent under Robolectric; building from nextStartedActivity runs
        // the activity with those extras.
        return Robolectric.buildActivity(WebpageActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun activityLoadsTheUrlUnderItsTitle() {
        val page = webpage("https://h5.example/serviceProtocol", "Service agreement")
        assertEquals("https://h5.example/serviceProtocol", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        val toolbar = page.findViewById<Toolbar>(R.id.titleWebpage)
        // isShown is true only when the toolbar and every ancestor are visible, so it catches a
        // hidden parent as well.
        assertTrue(toolbar.isShown)
        assertEquals("Service agreement", toolbar.title)
    }

    @Test
    fun activityHidesTheTitleBarWithoutATitle() {
        val page = webpage("https://h5.example/privacyProtocol", null)
        assertEquals("https://h5.example/privacyProtocol", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // With a null title, the toolbar or a parent of it is not visible.
        assertFalse(page.findViewById<Toolbar>(R.id.titleWebpage).isShown)
    }

    @Test
    fun fragmentInTheRightPaneLoadsTheUrl() {
        registerAndLogIn("13900001801")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Passes url and title as navigation arguments, the names the fragment uses for the page
        // to load and the toolbar title.
        home.findNavController(R.id.secondContainer).navigate(R.id.toWebpage, bundleOf("url" to "https://h5.example/teamManagement?teamId=1", "title" to "Team"))
        settle(500)
        val page = home.supportFragmentManager.findFragmentById(R.id.secondContainer)!!.childFragmentManager.primaryNavigationFragment as WebpageFragment
        assertEquals("https://h5.example/teamManagement?teamId=1", shadowOf(page.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("Team", page.requireView().findViewById<Toolbar>(R.id.titleWebpage).title)
    }

    @Test
    fun debugDialogOpensTheTypedUrlInTheRightPane() {
        registerAndLogIn("13900001802")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.tap(R.id.btnDebug)
        settle(300)
        val dialog = home.supportFragmentManager.findFragmentByTag("debug") as DialogFragment
        // Confirming while the address field is still empty shows a toast and leaves the dialog
        // up.
        dialog.requireView().findViewById<View>(R.id.btnConfirm).tap()
        assertEquals("\u8bf7\u8f93\u5165\u7f51\u5740", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.dialog!!.isShowing)
        // A URL on the test server, so the typed address points at a reachable page.
        val url = TestBackend.server.baseUrl() + "applets/1"
        dialog.requireView().findViewById<EditText>(R.id.etUrl).setText(url)
        // The second confirm carries the typed URL and should replace the right pane with a
        // WebpageFragment.
        dialog.requireView().findViewById<View>(R.id.btnConfirm).tap()
        settle(500)
        val page = home.supportFragmentManager.findFragmentById(R.id.secondContainer)!!.childFragmentManager.primaryNavigationFragment as WebpageFragment
        assertEquals(url, shadowOf(page.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // After a valid URL the dialog is dismissed and no longer added to the fragment manager.
        assertFalse(dialog.isAdded)
    }
}
