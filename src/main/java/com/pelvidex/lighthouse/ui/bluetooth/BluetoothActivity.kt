/*
 * Drives a Bluetooth device screen: it gathers runtime permissions, checks that the adapter exists
 * and is on, then either discovers nearby devices or loads bonded ones through the view model.
 * Every path starts at requestPermissions, which stores an action code that the permission and
 * enable-Bluetooth result callbacks replay through performAction. The view model's device flows
 * fill two device lists, and tapping an entry asks the view model to connect. Key input from
 * hardware devices is gathered per device in the view model's buffers and published as text
 * through its received-data flow, which is shown as a toast.
 */
package com.pelvidex.lighthouse.ui.bluetooth

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.BluetoothActivityBase
import com.hjq.toast.ToastUtils
import app.binding.ActivityBluetoothBinding
import com.pelvidex.lighthouse.viewmodel.HIDBluetoothViewModel
import com.weltevik.lighthouse.hd.R
import devicelist.DeviceAdapter
import app.clicks.CommonDialogFragment
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.camera.ViewModelHolder

class BluetoothActivity : BluetoothActivityBase(), ViewModelHolder<HIDBluetoothViewModel> {

    private companion object {
        /**
         * Action code 0 runs discovery, and code 1 loads bonded devices (see performAction).
         */
        const val DEFAULT_ACTION = 0
    }

    /**
     * Last requested action, read back by both result callbacks; a newer request overwrites it.
     */
    private var action = DEFAULT_ACTION
    /**
     * Null when the system has no Bluetooth service or adapter, which ensureBluetoothEnabled
     * treats as a dead end.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        ContextCompat.getSystemService(this, BluetoothManager::class.java)?.adapter
    }

    /**
     * Mutable so initView can append the newer Bluetooth permissions on API levels above R.
     */
    private val permissions: MutableList<String> =
        arrayOf(
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).toMutableList()

    /**
     * Inflating also sets the content view, so the first access, in initView, must come before any
     * view is used.
     */
    private val binding by lazy {
        ActivityBluetoothBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Taps are ignored when there is no adapter.
     */
    private val scanAdapter = DeviceAdapter { device ->
        bluetoothAdapter?.let {
            viewModel.connectDevice(it, device)
        }
    }

    private val pairedAdapter = DeviceAdapter { device ->
        bluetoothAdapter?.let {
            viewModel.connectDevice(it, device)
        }
    }

    private val permissionLauncher =
        registerForActivityResult(RequestMultiplePermissions()) {
            performAction(action)
        }

    private val enableBluetoothLauncher =
        registerForActivityResult(StartActivityForResult()) {
            // The action is re-run only when Bluetooth was enabled, so a refused enable request
            // only launches the prompt again on the next attempt.
            if (it.resultCode == Activity.RESULT_OK) {
                performAction(action)
            }
        }

    private val bluetoothViewModel by viewModels<HIDBluetoothViewModel>()

    override val viewModel: HIDBluetoothViewModel get() = bluetoothViewModel

    fun requestScanPermissions() {
        requestPermissions(1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            // Above R means API 31 and later, where scan and connect are separate runtime
            // permissions.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                permissions += listOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT
                )
            }

            toolbar.setNavigationOnClickListener {
                finish()
            }
            rvScanDevice.adapter = scanAdapter
            pairedList.adapter = pairedAdapter

            open.setOnClickListener {
                requestPermissions(DEFAULT_ACTION)
            }
        }
        // Uses action 1, so opening the screen loads bonded devices, while discovery waits for the
        // open button.
        requestScanPermissions()
    }

    private fun performAction(action: Int) {
        when (action) {
            DEFAULT_ACTION -> if (ensureBluetoothEnabled()) {
                bluetoothAdapter?.let { adapter ->
                    val model = viewModel
                    // Collection runs in the view model's scope, so discovery outlives this
                    // activity. Any failure from discoverDevices ends the collection and is
                    // shown to the user as a toast.
                    flow<BluetoothDevice> { model.discoverDevices(adapter, this) }
                        .onEach { model.onDeviceFound(it) }
                        .catch { e -> ToastUtils.show(e.message ?: e.toString()) }
                        .launchIn(model.viewModelScope)
                }
            }
            1 -> if (ensureBluetoothEnabled()) {
                bluetoothAdapter?.let { adapter ->
                    val model = viewModel
                    // Launched in the view model's scope, so the load is not cancelled when the
                    // activity is destroyed.
                    model.viewModelScope.launch {
                        model.loadBondedDevices(adapter)
                    }
                }
            }
        }
    }

    /**
     * Returns true only when an adapter exists and is enabled. Without an adapter, it shows a
     * dialog whose button closes the activity. With a disabled adapter, it asks the system to
     * enable it, and the launcher reruns the stored action on success.
     */
    private fun ensureBluetoothEnabled(): Boolean {
        return if (bluetoothAdapter == null) {
            CommonDialogFragment.Builder().run {
                setTitle(getString(R.string.warm_hint))
                message = getString(R.string.bluetooth_disable)
                gravity = Gravity.CENTER
                setRightButton(getString(R.string.close)) { finish() }
                build()
            }.show(supportFragmentManager, "disable")
            false
        } else if (bluetoothAdapter?.isEnabled == false) {
            enableBluetoothLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            false
        } else {
            true
        }
    }

    fun requestPermissions(action: Int) {
        this.action = action
        permissionLauncher.launch(permissions.toTypedArray())
    }

    override fun initObserver() {
        // launchWhenStarted pauses these collectors while the activity is below STARTED and
        // resumes them afterwards.
        lifecycleScope.launchWhenStarted {
            // Discovered devices fill the paired list's adapter, while the bonded devices below
            // fill the scan list and hide it when empty.
            viewModel.discoveredDevicesFlow
                .collect { list ->
                    pairedAdapter.submitList(list)
                }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.bondedDevicesFlow
                .collect { list ->
                    binding.rvScanDevice.isVisible = list.isNotEmpty()
                    scanAdapter.submitList(list)
                }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.receivedDataFlow
                .collect { resultString ->
                    ToastUtils.show("扫码枪识别结果:$resultString")
                }
        }
    }

    // Printable characters from a hardware device are buffered per device;
    // a control character ends the input and passes the buffered text on.
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val model = viewModel
        var handled = false
        // A deviceId of -1 is the virtual keyboard id, and unicodeChar is 0 for keys without a
        // character, so soft-keyboard and non-character keys fall through to super.
        if (event != null && event.action == KeyEvent.ACTION_DOWN && event.deviceId != -1 && event.unicodeChar > 0) {
            val char = event.unicodeChar.toChar()
            if (!Character.isISOControl(char)) {
                model.keyBuffers[event.deviceId] =
                    (model.keyBuffers[event.deviceId] ?: StringBuilder()).append(char)
            } else {
                val buffer = model.keyBuffers[event.deviceId]
                if (buffer != null) {
                    // viewModelScope uses the immediate main dispatcher, so on the main thread
                    // this coroutine runs at once and reads the buffer before setLength clears it
                    // below.
                    model.viewModelScope.launch {
                        model.receivedDataFlow.emit(buffer.toString())
                    }
                    // The same builder is reused for the next input from this device. Example: A,
                    // B, then Enter emits "AB" and leaves an empty buffer.
                    buffer.setLength(0)
                }
            }
            // Every qualifying key-down is consumed, including a control character with no buffer,
            // so none of these events reaches super.
            handled = true
        }
        return if (!handled) {
            super.dispatchKeyEvent(event)
        } else {
            true
        }
    }
}
