/*
 * Drives the add-member flow from AddMemberActivity against the test backend, from the create
 * button through the team code and QR pages. Each test registers a fresh account and team, loads
 * the user, builds the activity and reaches a page. `qrcodeScreen` does this for the QR page; the
 * code-page test repeats the steps inline. The private helpers poll the looper rather than
 * sleeping a fixed time, because network answers arrive at their own pace. Those helpers never
 * fail on timeout, so the assertion after them reports what was last seen.
 */
package com.pelvidex.lighthouse.ui.member

import android.Manifest
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.loadstate.ActionClickListener
import testing.appComponent
import testing.registerAndLogIn
import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel
import com.weltevik.lighthouse.hd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import testing.TestBackend
import testing.settle
import testing.withText
import testing.tap

/** The team code and QR screens reached from AddMemberActivity: show, refresh, copy, share to WeChat, save the QR. */
@RunWith(RobolectricTestRunner::class)
class AddMemberTest {

    @Before
    fun setUp() {
        // Reading `TestBackend.server` forces the TestBackend object to initialise before the
        // first request of the test.
        TestBackend.server
    }

    /**
     * Resolves the current navigation destination inside the activity's `fragmentContainer` host;
     * either `!!` throws if the host or its primary navigation fragment is absent.
     */
    private fun AddMemberActivity.page(): Fragment =
        supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.childFragmentManager.primaryNavigationFragment!!

    /** Runs the looper until [done] holds, for at most 4 s (requests to the stand-in answer at their own pace). */
    private fun waitFor(done: () -> Boolean) {
        var waited = 0
        // `done()` is checked first, so the loop stops as soon as it holds. Otherwise the
        // post-increment allows exactly 40 `settle(100)` calls (`waited` 0..39 pass, 40 stops),
        // which gives the 4 s cap.
        while (!done() && waited++ < 40) settle(100)
    }

    /** The share sheet once it shows. */
    private fun Fragment.dialog(): View {
        waitFor { childFragmentManager.fragments.any { it is DialogFragment } }
        // `single()` demands exactly one DialogFragment child, so a second sheet left open would
        // fail here; the decor view is returned so buttons inside the dialog window can be found.
        return childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.window!!.decorView
    }

    /** The latest toast, once it is [text]. */
    private fun toasted(text: String): String? {
        waitFor { ShadowToast.getTextOfLatestToast() == text }
        // Returns the latest toast even when the wait timed out, so a caller's `assertEquals`
        // shows the actual text instead of a null.
        return ShadowToast.getTextOfLatestToast()
    }

    private fun qrcodeScreen(phone: String, team: String): AddMemberTeamQrcodeFragment {
        registerAndLogIn(phone, team)
        appComponent().provideViewModelFactory().userInfo() // as the Me pane has loaded it
        val activity = Robolectric.buildActivity(AddMemberActivity::class.java).setup().get()
        settle(500)
        activity.tap(R.id.btnCreate)
        // The safe cast yields null while another page is still current, so the loop keeps waiting
        // until the QR fragment is shown and its view model holds a team code.
        waitFor { (activity.page() as? AddMemberTeamQrcodeFragment)?.viewModel?.teamCodeState?.value != null }
        return activity.page() as AddMemberTeamQrcodeFragment
    }

    @Test
    fun showsRefreshesAndCopiesTheTeamCode() {
        val fragment = qrcodeScreen("13900000261", "Invite Crew")
        val activity = fragment.requireActivity()
        val viewModel: AddMemberViewModel = fragment.viewModel
        val first = viewModel.teamCodeState.value!!.joinCode!!
        val root = (fragment as Fragment).requireView()
        assertNotNull(root.withText(first))
        // The invite line is formatted from the account's phone number.
        assertNotNull(root.withText(fragment.getString(R.string.format_team_code_invite, "13900000261"))) // no nickname yet: the account
        root.findViewById<View>(R.id.btnRefreshCode).tap()
        // Refresh answers asynchronously; if the code never changes within 4 s, the
        // `assertNotEquals` below fails with both values.
        waitFor { viewModel.teamCodeState.value!!.joinCode != first }
        val second = viewModel.teamCodeState.value!!.joinCode!!
        assertNotEquals(first, second)
        // Tapping the code text is what copies it; the clipboard's first item must equal the
        // refreshed code, not the first one.
        root.withText(second)!!.tap()
        settle(500)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(second, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun codeScreenCopiesTheCodeAndItsWechatShareHintsToInstallWechat() {
        registerAndLogIn("13900002602", "Code Crew")
        appComponent().provideViewModelFactory().userInfo()
        val activity = Robolectric.buildActivity(AddMemberActivity::class.java).setup().get()
        settle(500)
        // Clicks btnCreate through `ActionClickListener` with 14 instead of `tap`. Here the page
        // that loads is `AddMemberTeamCodeFragment`, not the QR fragment.
        ActionClickListener(activity.page(), 14).onClick(activity.findViewById(R.id.btnCreate))
        waitFor { (activity.page() as? AddMemberTeamCodeFragment)?.viewModel?.teamCodeState?.value != null }
        val fragment = activity.page() as AddMemberTeamCodeFragment
        val code = fragment.viewModel.teamCodeState.value!!.joinCode!!
        fragment.requireView().withText(code)!!.tap()
        // The copy is confirmed both by the toast and by the clipboard content below.
        assertEquals(activity.getString(R.string.team_code_copied), toasted(activity.getString(R.string.team_code_copied)))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        fragment.requireView().findViewById<View>(R.id.btnShareGroupCode).tap()
        // The test expects the WeChat share button to end in the install-hint toast rather than a
        // share.
        fragment.dialog().findViewById<View>(R.id.btnShareWechat).tap()
        assertEquals(activity.getString(R.string.wechat_install_hint), toasted(activity.getString(R.string.wechat_install_hint)))
    }

    @Test
    fun qrcodeScreenSharesTheInviteLinkAndHintsToInstallWechat() {
        val fragment = qrcodeScreen("13900002603", "Link Crew")
        fragment.requireView().findViewById<View>(R.id.btnShareQrcode).tap()
        val sheet = fragment.dialog()
        val url = fragment.viewModel.shareTeamFlow.value!!.url!!
        // Passing `url` as the message puts the whole link in the failure report; it must carry
        // the current join code and `isShare=true`.
        assertTrue(url, url.contains("teamCode=${fragment.viewModel.teamCodeState.value!!.joinCode}") && url.contains("isShare=true"))
        sheet.findViewById<View>(R.id.btnShareLink).tap()
        val hint = fragment.getString(R.string.wechat_install_hint)
        assertEquals(hint, toasted(hint))
    }

    @Test
    fun savingTheQrcodeInsertsItIntoTheGallery() {
        val fragment = qrcodeScreen("13900002604", "Gallery Crew")
        val app = fragment.requireActivity().application
        // Grants the storage permission up front so saving reaches the insert without a runtime
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A nonzero height on `imageAvatar` is taken as the sign that the QR picture has loaded
        // and can be saved.
        waitFor { fragment.binding.imageAvatar.height > 0 } // the QR picture loads from the server
        // Robolectric's resolver answers the insert with EXTERNAL_CONTENT_URI/26 (the next id + 1); a registered stream
        // stands for that row's file (its own file descriptor fails to close on Java 17).
        val gallery = shadowOf(app.contentResolver)
        // Starting ids at 25 makes the insert answer row 26, the URI the stream below is
        // registered for; change both numbers together.
        gallery.setNextDatabaseIdForInserts(25)
        gallery.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 26), ByteArrayOutputStream())
        fragment.requireView().findViewById<View>(R.id.btnSaveQrcode).tap()
        val saved = fragment.getString(R.string.save_to_gallery)
        assertEquals(saved, toasted(saved))
        // `single()` also checks that saving inserted exactly one row.
        val insert = gallery.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertTrue(insert.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("team_code_"))
    }
}
