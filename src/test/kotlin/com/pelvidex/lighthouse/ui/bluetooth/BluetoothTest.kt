/*
 * Drives BluetoothActivity with a shadowed adapter and a HID-profile shadow. Bonded and discovered
 * devices must appear in their lists. Tapping the keyboard-class device connects it through the
 * HID profile, and its key events become a toast. A serial device's RFCOMM socket must close with
 * the screen. Missing Bluetooth must lead to a close dialog, and Bluetooth that is switched off to
 * a single enable prompt. The screen's work spans several loop passes, so the tests poll with
 * waitUntil.
 */
package com.pelvidex.lighthouse.ui.bluetooth

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHidDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import com.pelvidex.lighthouse.ui.home.HomeActivity
import com.weltevik.lighthouse.hd.R
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowToast
import testing.TestBackend
import testing.logIn
import testing.settle
import testing.tap
import testing.withText

/** The Me pane's card opens BluetoothActivity, which lists the paired and found devices, connects the paired scanner and shows what it types. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BluetoothTest.HidProfile::class])
class BluetoothTest {

    /** The HID profile of the device's Bluetooth stack: remembers the devices it was asked to connect. */
    @Implements(BluetoothHidDevice::class)
    class HidProfile {
        /**
         * Replaces the profile's connect: it records the device and returns true, the result of
         * adding it to the list.
         */
        @Implementation
        fun connect(device: BluetoothDevice) = connected.add(device)

        @Implementation
        fun getConnectedDevices(): List<BluetoothDevice> = connected.toList()

        /**
         * Shared by all tests, so the test that reads it clears it first.
         */
        companion object {
            val connected = mutableListOf<BluetoothDevice>()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Checks the condition and calls settle(100) between checks, for at most 30 rounds; on timeout
     * it returns quietly and the next assertion reports the failure.
     */
    private fun waitUntil(condition: () -> Boolean) {
        var tries = 0
        while (!condition() && tries++ < 30) settle(100)
    }

    private fun device(adapter: BluetoothAdapter, address: String, name: String) = adapter.getRemoteDevice(address).also {
        shadowOf(it).setName(name)
        shadowOf(it).setBluetoothClass(BluetoothClass(0x0540)) // peripheral, keyboard: a HID barcode scanner
    }

    @Test
    fun connectsThePairedScannerAndShowsWhatItTypes() {
        HidProfile.connected.clear()
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        val bluetooth = shadowOf(adapter)
        bluetooth.setEnabled(true)
        // Bonded and listed as bonded, so it belongs in the paired list rather than the scan
        // results.
        val scanner = device(adapter, "00:11:22:33:44:55", "Barcode Scanner").also { shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED) }
        bluetooth.setBondedDevices(setOf(scanner))
        // The HID proxy's constructor is not public, so it is made by reflection and registered as
        // the adapter's profile proxy, where the shadow above records connections.
        bluetooth.setProfileProxy(BluetoothProfile.HID_DEVICE, BluetoothHidDevice::class.java
            .getDeclaredConstructor(Context::class.java, BluetoothAdapter::class.java).apply { isAccessible = true }.newInstance(app, adapter))

        val activity = Robolectric.buildActivity(BluetoothActivity::class.java).setup().get()
        // Setup has already requested permissions; the scan and connect permissions must be among
        // them.
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.toList().containsAll(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)))
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // The test answers the request itself, granting every permission, so the screen goes on to
        // list devices.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val paired = activity.findViewById<View>(R.id.pairedList)
        waitUntil { paired.withText("Barcode Scanner") != null }
        assertNotNull(paired.withText("Barcode Scanner"))

        // Tapping open must start discovery before a found device can be reported.
        activity.tap(R.id.open)
        waitUntil { adapter.isDiscovering }
        val found = device(adapter, "66:77:88:99:AA:BB", "Label Printer")
        // Discovery results reach the screen as ACTION_FOUND broadcasts carrying the device.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found))
        val scanned = activity.findViewById<View>(R.id.rvScanDevice)
        waitUntil { scanned.withText("Label Printer") != null }
        assertNotNull(scanned.withText("Label Printer"))

        (paired.withText("Barcode Scanner")!!.parent as View).tap()
        // Tapping the row that holds the name, which is the text view's parent, should connect
        // through the HID profile, and to the scanner only.
        waitUntil { HidProfile.connected.isNotEmpty() }
        assertEquals(listOf(scanner), HidProfile.connected)

        // the scanner types a barcode and Enter as key events of its input device
        (listOf(KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_ENTER)).forEach {
            // Each key goes down then up with device id 7, so all five keys come from one input
            // device.
            activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, it, 0, 0, 7, 0))
            activity.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_UP, it, 0, 0, 7, 0))
        }
        waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("扫码枪") == true }
        // Digits are collected until Enter and then shown after the fixed prefix, without the
        // Enter key.
        assertEquals("扫码枪识别结果:4006", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theMePanesCardOpensIt() {
        TestBackend.server
        logIn("13900003901")
        // The home screen needs a logged-in user; the settle call gives its first loads time to
        // finish before the taps.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(500)
        home.tap(R.id.mineFragment)
        settle(300)
        home.tap(R.id.btnBluetooth)
        // Only the started intent is checked; the Bluetooth screen itself is not created here.
        assertEquals(BluetoothActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun withoutAnAdapterItSaysSoAndCloses() {
        // Every permission is granted up front, so only the missing hardware decides the outcome.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val activity = Robolectric.buildActivity(BluetoothActivity::class.java).setup().get()
        // The screen reports the missing adapter in a dialog fragment tagged disable, and closing
        // it finishes the activity.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("disable") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("disable") as DialogFragment
        val window = dialog.dialog!!.window!!.decorView
        assertNotNull(window.withText(activity.getString(R.string.bluetooth_disable)))
        window.withText(activity.getString(R.string.close))!!.tap()
        settle(100)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRefusedEnablePromptIsNotShownAgain() {
        // An adapter that is present but switched off makes the screen ask the user to enable it.
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(false)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val activity = Robolectric.buildActivity(BluetoothActivity::class.java).setup().get()
        settle(100)
        val prompt = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.intent.action)
        // Cancelling the prompt must not lead to a second one.
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_CANCELED, null)
        settle(100)
        // Each read removes the entry, so null means nothing was started after the first prompt.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun aSerialScannersConnectionClosesWithTheScreen() {
        val adapter = app.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val reader = adapter.getRemoteDevice("00:11:22:33:44:66").also {
            shadowOf(it).setName("Serial Reader")
            shadowOf(it).setBluetoothClass(BluetoothClass(0x1F00)) // not a peripheral: read over RFCOMM
            shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED)
        }
        // Bonded with a class that is not a peripheral, so tapping it should take the serial path
        // instead of the HID profile.
        shadowOf(adapter).setBondedDevices(setOf(reader))
        val controller = Robolectric.buildActivity(BluetoothActivity::class.java).setup()
        val paired = controller.get().findViewById<View>(R.id.pairedList)
        waitUntil { paired.withText("Serial Reader") != null }
        (paired.withText("Serial Reader")!!.parent as View).tap()
        // Takes the device's RFCOMM socket for this service UUID; the test then waits until the
        // screen's tap has connected it.
        val socket = reader.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        waitUntil { socket.isConnected }
        assertTrue(socket.isConnected)
        // the reader stays connected and silent while the screen closes
        controller.pause().stop().destroy()
        waitUntil { !socket.isConnected }
        assertFalse(socket.isConnected)
        // Closes the feeding end of the socket's input stream, so no read is left blocked after
        // the test.
        shadowOf(socket).inputStreamFeeder.close()
    }
}
