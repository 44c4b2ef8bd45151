/*
 * Shows the signed-in user through data binding and wires each entry of the mine page to a
 * destination. The user is refreshed on every resume, and each accountFlow emission rebinds the
 * layout. Profile, team and settings open in the activity's secondContainer pane through
 * openRight, guarded by HomeActivity.shouldNavigateTo. Tenants and feedback navigate with this
 * fragment's own controller, and Bluetooth starts a separate activity. openRight casts the host to
 * HomeActivity, so it requires that host.
 */
package com.pelvidex.lighthouse.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentMineBinding
import com.pelvidex.lighthouse.ui.bluetooth.BluetoothActivity
import com.pelvidex.lighthouse.ui.home.HomeActivity
import com.pelvidex.lighthouse.viewmodel.HomeViewModel
import com.weltevik.lighthouse.hd.R
import app.camera.ViewModelHolder
import app.mine.inject.HiltMineFragment
import app.ui.widgets.DispatchingClickListener

/**
 * Shows the user's info and the entries of the mine page.
 */
class MineFragment : HiltMineFragment(R.layout.fragment_mine), ViewModelHolder<HomeViewModel> {

    private val binding by FragmentBinding(FragmentMineBinding::class.java)
    override val viewModel by activityViewModels<HomeViewModel>()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the user is requested each time the page comes back to the
        // foreground.
        viewModel.userStore.refreshUser()
    }

    override fun initObserver() {
        viewModel.userStore.accountFlow.observeOnLifecycle {
            binding.user = it
            // Applies the new user to the views immediately instead of waiting for the next frame.
            binding.executePendingBindings()
        }
    }

    /** Opens [page] by [action] in the right pane, as the Messages tab opens its lists there; on a clean stack, unless it shows already. */
    private fun openRight(page: Int, action: Int) {
        // The cast throws if the host is not a HomeActivity. When shouldNavigateTo returns false,
        // the tap does nothing.
        if ((requireActivity() as HomeActivity).shouldNavigateTo(page)) Navigation.findNavController(requireActivity(), R.id.secondContainer).navigate(action)
    }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        val binding = binding

        binding.nicknameText.setOnClickListener { openRight(R.id.userInfoFragment, R.id.action_mine_to_user_info) }

        // The avatar reuses the nickname's handler, so both open the user info page.
        binding.avatarView.setOnClickListener { binding.nicknameText.performClick() }

        binding.mineTeamButton.setOnClickListener { openRight(R.id.memberListFragment, R.id.action_mine_to_team) }

        binding.changeTeamButton.setOnClickListener {
            // Opens the team list, where a tap switches the team.
            DispatchingClickListener(this, 20).onClick(it)
            // After dispatching, the stack pops back to dashboardFragment, which stays, so every
            // screen above it closes.
            findNavController().popBackStack(R.id.dashboardFragment, false)
        }

        binding.superAdminTag.setOnClickListener {
            // Unlike the entries above, this one navigates in this fragment's own container with
            // no shouldNavigateTo check.
            findNavController().navigate(R.id.action_mine_to_tenants)
        }

        binding.systemSettingButton.setOnClickListener { openRight(R.id.systemSettingFragment, R.id.action_mine_to_setting) }

        binding.feedBackButton.setOnClickListener {
            findNavController().navigate(R.id.action_settings_to_feedback)
        }
        // The Bluetooth button is found by id on the root view rather than through a binding
        // field, and opens BluetoothActivity as a new activity.
        binding.root.findViewById<View>(R.id.btnBluetooth).setOnClickListener { startActivity(Intent(requireContext(), BluetoothActivity::class.java)) }
    }

}
