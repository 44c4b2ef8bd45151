/*
 * Presents two ways to join a team: opening a screen to type a code, or scanning one with the
 * camera. Each button's clicks are a throttled flow collected in the view's lifecycle scope. The
 * input-code button navigates at once. The scan button first asks for the camera permission
 * through the launcher, whose callback either navigates to the scan screen or shows a toast.
 */
package com.pelvidex.lighthouse.ui.identity

import android.Manifest
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.JoinTeamBinding
import com.pelvidex.lighthouse.viewmodel.JoinTeamViewModel
import com.weltevik.lighthouse.hd.R
import app.ui.click.clicks
import app.ui.click.throttleFirst
import fragments.JoinTeamFragmentBase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.camera.ViewModelHolder

class JoinTeamFragment : JoinTeamFragmentBase(R.layout.fragment_join_team), ViewModelHolder<JoinTeamViewModel> {
    private val binding by FragmentBinding(JoinTeamBinding::class.java)
    /**
     * Lazy, so the controller is looked up on first use from a click handler, when the fragment is
     * attached to its navigation host.
     */
    private val navController by lazy { findNavController() }
    /**
     * Scoped to the activity, so other fragments of the same activity that request
     * JoinTeamViewModel get this same instance.
     */
    override val viewModel: JoinTeamViewModel by activityViewModels()

    override fun onPrepareView(bundle: Bundle?) {
        with(binding) {
            // Repeated taps within 500 ms are ignored
            inputCodeButton.clicks().throttleFirst(500L).onEach {
                navController.navigate(ActionOnlyNavDirections(R.id.toInputCode))
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            scanButton.clicks().throttleFirst(500L).onEach {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            toolbar.setNavigationOnClickListener { navController.navigateUp() }
        }
    }

    /**
     * The callback receives true only when the user granted CAMERA.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { permission ->
        if (permission) {
            navController.navigate(ActionOnlyNavDirections(R.id.toScan))
        } else {
           // When the permission is denied, the user stays on this screen and only a short toast
           // is shown.
           Toast.makeText(requireContext(), "请开启Camera权限", Toast.LENGTH_SHORT).show()
        }
    }
}
