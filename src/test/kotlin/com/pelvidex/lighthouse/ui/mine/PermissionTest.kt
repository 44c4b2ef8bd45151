/*
 * Walks from settings to privacy to the permission list, building SystemPrivacyActivity from the
 * intent the settings screen started. Each permission row is found by its title text, and its
 * Switch is the row's second child. Tapping the denied camera switch requests CAMERA; once the
 * permission is granted and the activity resumed, the switch reads checked. Tapping it then opens
 * a dialog whose to-setting button starts the app details settings screen. A recreate while that
 * dialog shows must leave no dialog behind.
 */
package com.pelvidex.lighthouse.ui.mine

import android.Manifest
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import com.weltevik.lighthouse.hd.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestBackend
import testing.dialogs
import testing.settle
import testing.tap
import testing.withText

/** Settings -> privacy -> permissions: the list with its states, re-read on resume; the switches ask or open the settings. */
@RunWith(RobolectricTestRunner::class)
class PermissionTest {

    @Before
    fun setUp() {
        TestBackend.server
    }

    @Test
    fun switchesAskForDeniedAndOpenSettingsForGranted() {
        val settings = Robolectric.buildActivity(SystemSettingActivity::class.java).setup().get()
        settings.tap(R.id.btnPrivacy)
        // The privacy activity is built from the settings screen's own started intent, so it gets
        // whatever that intent carries.
        val controller = Robolectric.buildActivity(SystemPrivacyActivity::class.java, shadowOf(settings).nextStartedActivity).setup()
        val privacy = controller.get()
        privacy.tap(R.id.btnSystemPermission)
        settle(500)
        // Uses controller.get() each time, so after recreate() the switch comes from the new
        // activity instance.
        fun switch(title: Int) = (controller.get().window.decorView.withText(privacy.getString(title))!!.parent as ViewGroup).getChildAt(1) as Switch
        // Each of these rows is only looked up; a missing title makes withText's !! fail the test.
        listOf(R.string.permission_mic, R.string.permission_contacts, R.string.permission_location, R.string.permission_notification)
            .forEach { switch(it) }
        assertFalse(switch(R.string.permission_camera).isChecked)

        switch(R.string.permission_camera).tap()
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(privacy).lastRequestedPermission.requestedPermissions.toList())

        shadowOf(privacy.application).grantPermissions(Manifest.permission.CAMERA)
        // Pause followed by resume makes the list re-read the granted state, as the class doc
        // describes.
        controller.pause().resume()
        settle(300)
        assertTrue(switch(R.string.permission_camera).isChecked)
        switch(R.string.permission_camera).tap()
        settle(300)
        // the screen turned while the dialog shows comes back without it, as its buttons are gone
        controller.recreate()
        settle(300)
        // No dialog is restored after recreate, so the switch is tapped again below to reopen it.
        assertTrue(dialogs(controller.get().supportFragmentManager.fragments).isEmpty())
        switch(R.string.permission_camera).tap()
        settle(300)
        dialogs(controller.get().supportFragmentManager.fragments).single().dialog!!.window!!.decorView
            .withText(privacy.getString(R.string.to_setting))!!.tap()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(controller.get()).nextStartedActivity.action)
    }
}
