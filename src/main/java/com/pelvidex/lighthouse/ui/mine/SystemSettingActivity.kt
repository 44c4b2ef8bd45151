/*
 * Builds the settings screen. initView first touches the lazy binding, which inflates the layout
 * and installs it. It then shows the installed versionName and wires every row. Logout button
 * clicks are collected as a flow in lifecycleScope, passed through throttleFirst(500L), and each
 * emitted click shows the lazily built logout sheet under the tag "logout". The account security
 * row starts SystemSecurityActivity directly; the other rows use listeners built from this
 * activity and a fixed integer code.
 */
package com.pelvidex.lighthouse.ui.mine

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.clicks.ActionClickListener
import app.clicks.BottomDialogFragment
import app.binding.ActivitySystemSettingBinding
import com.pelvidex.lighthouse.viewmodel.SystemSettingViewModel
import com.weltevik.lighthouse.hd.R
import app.ui.click.clicks
import app.ui.click.throttleFirst
import app.camera.ViewModelHolder
import app.mine.inject.SystemSettingActivityBase
import app.mine.inject.SystemSettingClickListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import android.view.LayoutInflater
import app.ui.ViewClickListener
import app.ui.widgets.DispatchingClickListener

class SystemSettingActivity : SystemSettingActivityBase(), ViewModelHolder<SystemSettingViewModel> {

    // Inflates the binding reflectively and installs its root as the content view.
    private val binding: ActivitySystemSettingBinding by lazy {
        val inflated = ActivitySystemSettingBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySystemSettingBinding
        // setContentView sits inside the lazy block, so the layout is attached only when binding
        // is first read. That first read happens at the top of initView.
        setContentView(inflated.root)
        inflated
    }

    /**
     * Lazy, so the sheet and its resource lookups are created on the first emitted click. Later
     * clicks show that same instance again.
     */
    private val logoutDialog: BottomDialogFragment by lazy {
        BottomDialogFragment.Builder().apply {
            addItem(
                R.string.confirm_logout, resources.getDimension(R.dimen.px_28),
                R.color.B55
            )
            addItem(
                content = R.string.logout, textSize = resources.getDimension(R.dimen.px_30),
                textColor = R.color.RF8, listener = SystemSettingClickListener(this@SystemSettingActivity, 1)
            )
        }.build()
    }

    override val viewModel: SystemSettingViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener(SystemSettingClickListener(this, 0))
        // Flags 0 request this app's own package info with no extra data; only versionName is
        // used, inserted into format_current_version.
        binding.tvVersion.text = getString(R.string.format_current_version, packageManager
            .getPackageInfo(packageName, 0).versionName)
        binding.btnLogout.clicks()
            .throttleFirst(500L)
            .onEach { logoutDialog.show(supportFragmentManager, "logout") }
            .launchIn(lifecycleScope)
        binding.btnAccountSecurity.setOnClickListener { startActivity(Intent(this, SystemSecurityActivity::class.java)) }
        binding.btnGeneral.setOnClickListener(ActionClickListener(this, 27))
        binding.btnPrivacy.setOnClickListener(ViewClickListener(this, 26))
        binding.btnAbout.setOnClickListener(DispatchingClickListener(this, 23))
    }

    override fun initObserver() {
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
