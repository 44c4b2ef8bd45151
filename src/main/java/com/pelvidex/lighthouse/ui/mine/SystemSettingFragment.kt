/*
 * Runs the settings screen, whose view model is scoped to the host activity and so shared with
 * other fragments of that activity. The toolbar navigation button toggles the user store's
 * container size, and the toolbar icon changes only when the observer in initObserver sees the
 * zoomed state change. The logout button opens a bottom sheet, and only its second item triggers
 * the view model's logout. The other rows navigate to their destinations, and the app's version
 * name is shown at the bottom.
 */
package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.ActivitySystemSettingBinding
import com.pelvidex.lighthouse.viewmodel.SystemSettingViewModel
import com.weltevik.lighthouse.hd.R
import app.clicks.BottomDialogFragment
import app.ui.click.clicks
import app.ui.click.throttleFirst
import app.camera.ViewModelHolder
import app.mine.inject.SystemSettingFragmentBase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SystemSettingFragment : SystemSettingFragmentBase(R.layout.activity_system_setting), ViewModelHolder<SystemSettingViewModel> {

    private val binding by FragmentBinding(ActivitySystemSettingBinding::class.java)

    override fun isCreateTeamScreen(): Boolean = true

    override val viewModel by activityViewModels<SystemSettingViewModel>()

    /**
     * Built lazily on the first logout click, when the fragment is attached and resources are
     * available, and then reused for later clicks; the first item has no listener, so it acts as a
     * caption above the actionable logout item.
     */
    private val logoutDialog: BottomDialogFragment by lazy {
        val builder = BottomDialogFragment.Builder()
        builder.addItem(R.string.confirm_logout, resources.getDimension(R.dimen.px_28), R.color.B55)
        builder.addItem(
            R.string.logout,
            resources.getDimension(R.dimen.px_30),
            R.color.RF8,
            listener = this::onClickLogout
        )
        builder.build()
    }

    override fun initObserver() {
        // Reads the store's current zoomed value rather than the callback argument: true shows the
        // zoom-out icon, false shows zoom-in.
        viewModel.userStore.zoomed.observeOnLifecycle {
            binding.toolbar.setNavigationIcon(
                if (viewModel.userStore.zoomed.value) R.drawable.ic_zoom_out
                else R.drawable.ic_zoom_in
            )
        }
    }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener {
            // Only toggles the size; the icon is swapped by the observer in initObserver when
            // zoomed changes.
            viewModel.userStore.changeContainerSize()
        }
        // The click flow is collected in the view lifecycle scope, so collection stops when the
        // view is destroyed, and clicks pass through throttleFirst with a 500 ms window.
        binding.btnLogout.clicks()
            .throttleFirst(500L)
            .onEach {
                logoutDialog.show(childFragmentManager, "logout")
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.btnAccountSecurity.setOnClickListener { findNavController().navigate(R.id.toSystemSecurity) }
        binding.btnThirdBind.setOnClickListener { findNavController().navigate(R.id.toThirdBind) }
        binding.btnGeneral.setOnClickListener { findNavController().navigate(R.id.toSystemGeneral) }
        binding.btnPrivacy.setOnClickListener { findNavController().navigate(R.id.toSystemPrivacy) }
        binding.btnAbout.setOnClickListener { findNavController().navigate(R.id.toAboutUs) }
        // Flags 0 requests no extra package data; only versionName is used, formatted into the
        // version string.
        binding.tvVersion.text = getString(
            R.string.format_current_version,
            requireContext().packageManager.getPackageInfo(
                requireContext().packageName, 0
            ).versionName
        )
    }

    /**
     * The View parameter is there to match the listener type expected by addItem.
     */
    private fun onClickLogout(view: View) {
        viewModel.logout()
    }
}
