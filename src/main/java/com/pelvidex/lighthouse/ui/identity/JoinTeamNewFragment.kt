/*
 * Shows the same join choices as JoinTeamFragment on a different layout and binding: a typed code,
 * or a camera scan gated on the CAMERA permission. Button clicks are throttled flows collected
 * while the view exists, and the permission launcher's result decides between navigating to the
 * scan screen and showing a toast. It also reports itself to its base class as a create-team
 * screen.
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
import app.binding.JoinTeamFragmentBinding
import com.pelvidex.lighthouse.viewmodel.JoinTeamViewModel
import com.weltevik.lighthouse.hd.R
import app.ui.click.clicks
import app.ui.click.throttleFirst
import fragments.JoinTeamNewFragmentBase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.camera.ViewModelHolder

class JoinTeamNewFragment : JoinTeamNewFragmentBase(R.layout.fragment_join_team_new), ViewModelHolder<JoinTeamViewModel> {
    /**
     * The view ids here differ from JoinTeamFragment's (btnInputCode, btnScan, titleJoin), so
     * edits to one fragment do not carry over to the other by name.
     */
    private val binding by FragmentBinding(JoinTeamFragmentBinding::class.java)
    private val navController by lazy { findNavController() }
    /**
     * Shared at activity scope, so whatever the join flow stores in JoinTeamViewModel outlives
     * this fragment.
     */
    override val viewModel: JoinTeamViewModel by activityViewModels()

    override fun onPrepareView(bundle: Bundle?) {
        with(binding) {
            // Repeated taps within 500 ms are ignored
            btnInputCode.clicks().throttleFirst(500L).onEach {
                navController.navigate(ActionOnlyNavDirections(R.id.toInputCode))
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            btnScan.clicks().throttleFirst(500L).onEach {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            titleJoin.setNavigationOnClickListener { navController.navigateUp() }
        }
    }

    /**
     * Always returns true; JoinTeamFragment does not override this member.
     */
    override fun isCreateTeamScreen() = true

    /**
     * Must stay a property initializer: registerForActivityResult throws once the fragment has
     * reached STARTED, so registering it later, such as in onPrepareView, would crash.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { permission ->
        if (permission) {
            // Reached only after the permission is granted, so the scan destination never opens
            // without camera access.
            navController.navigate(ActionOnlyNavDirections(R.id.toScan))
        } else {
           Toast.makeText(requireContext(), "请开启Camera权限", Toast.LENGTH_SHORT).show()
        }
    }
}
