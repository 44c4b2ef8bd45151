/*
 * Checks what happens when a mini-app on the home screen is tapped, running under Robolectric
 * against TestBackend. Either the right pane shows an AppletFragment whose WebView carries a
 * WebBridge, or a toast appears when the account is refused. Each test registers a fresh phone
 * number and logs it in before building HomeActivity through home(), which waits for the home
 * data. tapMiniApp then lays the list out so its rows exist and taps one. applet() reads the
 * current screen of the right pane back and gives null when that screen is not an AppletFragment.
 */
package com.pelvidex.lighthouse.ui.browser

import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.WebBridge
import org.robolectric.shadows.ShadowToast
import com.pelvidex.lighthouse.entity.home.MiniApplicationEntity
import com.pelvidex.lighthouse.ui.home.HomeActivity
import testing.registerAndLogIn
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
import testing.post
import testing.settle
import testing.tap

/** A mini-app tapped on the home screen opens in the right pane. */
@RunWith(RobolectricTestRunner::class)
class AppletTest {

    @Before
    fun setUp() {
        // Reading the property puts the backend in place before a test talks to it; the value
        // itself is discarded.
        TestBackend.server
    }

    /**
     * setup() takes the activity through create, start and resume; settle(3000) then gives the
     * home screen's loads time to fill the mini-app list.
     */
    private fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { settle(3000) }

    private fun tapMiniApp(home: HomeActivity, position: Int) {
        val list = home.findViewById<RecyclerView>(R.id.rvMiniApplication)
        // A RecyclerView binds no view holders until it has been measured and laid out, so without
        // this call findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(1000, 1000); list.layout(0, 0, 1000, 1000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.tap()
        settle(1500)
    }

    /**
     * The right pane is a navigation host, and its child manager's primary navigation fragment is
     * the screen shown there; the as? cast yields null for any other screen, which
     * personalAccountIsRefusedATeamOnlyApplet relies on.
     */
    private fun applet(home: HomeActivity) =
        home.supportFragmentManager.findFragmentById(R.id.secondContainer)!!.childFragmentManager.primaryNavigationFragment as? AppletFragment

    @Test
    fun teamMemberOpensTheAppletPageWithTheBridge() {
        registerAndLogIn("13900001701", "Applet Crew")
        val home = home()
        tapMiniApp(home, 0)
        val webView = shadowOf(applet(home)!!.requireView().findViewById<WebView>(R.id.webView))
        // The team's first mini-app is served at applets/115 on the test server; startsWith
        // accepts anything the loader appends after that path.
        assertTrue(webView.lastLoadedUrl.startsWith(TestBackend.server.baseUrl() + "applets/115"))
        assertNotNull(webView.getJavascriptInterface(WebBridge.NAME))
        // Pins the interface name, because the page script reaches the bridge as window.android.
        assertEquals("android", WebBridge.NAME)
    }

    @Test
    fun theAppletPageGetsItsAppTokenFromTheBridge() {
        // The id returned here is compared with the teamId that the server resolves from the
        // applet token.
        val teamId = registerAndLogIn("13900001705", "Bridge Crew")
        val home = home()
        tapMiniApp(home, 0)
        val webView = shadowOf(applet(home)!!.requireView().findViewById<WebView>(R.id.webView))
        // Downloads the page itself to check that its script asks the bridge for the token.
        assertTrue(java.net.URL(webView.lastLoadedUrl).readText().contains("window.${WebBridge.NAME}.getH5Token()"))
        // Robolectric's WebView runs no script: the test calls the registered interface as the page does
        val token = (webView.getJavascriptInterface(WebBridge.NAME) as WebBridge).getH5Token()
        // The applet token must differ from the login token kept in MMKV under userToken, so the
        // page never gets the app's own session.
        assertTrue(token.isNotEmpty() && token != com.tencent.mmkv.MMKV.defaultMMKV().decodeString("userToken"))
        // Posting with the applet token, the server reports the team the user just created,
        // showing that the token is bound to that team.
        assertEquals(teamId, post("identity/appBindingTeamState", "{}", token)!!.asJsonObject.get("teamId").asString)
    }

    @Test
    fun fullScreenActivityLoadsTheApplet() {
        registerAndLogIn("13900001704", "Full Crew")
        home() // the user is loaded on the home screen first, as in the app
        val app = MiniApplicationEntity(appId = "120", appName = "Field Notes", url = TestBackend.server.baseUrl() + "applets/120")
        // The full-screen activity takes the applet as the data extra, while the right pane
        // receives it as a navigation argument.
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), AppletActivity::class.java).putExtra("data", app)
        val activity = Robolectric.buildActivity(AppletActivity::class.java, intent).setup().get()
        settle(2000)
        val webView = shadowOf(activity.findViewById<WebView>(R.id.webView))
        assertTrue(webView.lastLoadedUrl.startsWith(TestBackend.server.baseUrl() + "applets/120"))
        assertNotNull(webView.getJavascriptInterface(WebBridge.NAME))
    }

    @Test
    fun personalAccountIsRefusedATeamOnlyApplet() {
        // Registering without a team name leaves a personal account, which the team-only applet
        // refuses.
        registerAndLogIn("13900001702")
        val home = home()
        tapMiniApp(home, 0)
        // No applet screen opens; the applet_deny toast is shown instead.
        assertNull(applet(home))
        assertEquals(home.getString(R.string.applet_deny), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun malformedUrlShowsItsDialog() {
        registerAndLogIn("13900001703", "Broken Crew")
        val home = home()
        // Navigates straight to the applet destination with a url that cannot be parsed, bypassing
        // the list.
        home.findNavController(R.id.secondContainer).navigate(R.id.toApplet,
            bundleOf("applet" to MiniApplicationEntity(appId = "120", appName = "Field Notes", url = "not a url")))
        settle(2000)
        // The error dialog is added to the applet fragment's parent manager under the tag close; a
        // non-null dialog shows that it was created.
        val dialog = applet(home)!!.parentFragmentManager.findFragmentByTag("close") as DialogFragment
        assertNotNull(dialog.dialog)
    }
}
