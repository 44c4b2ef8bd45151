/*
 * Shows the team-created screen, with the team name from the navigation arguments and a step to
 * add members. Toolbar navigation and the skip button both call the activity's onBackPressed, so
 * they end in the back callback registered in onPrepareView. That callback pops to the home
 * fragment. Inside CreateTeamActivity it also opens HomeActivity and ends the task.
 */
package com.pelvidex.lighthouse.ui.identity

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.camera.ViewModelHolder
import app.ui.click.clicks
import app.ui.click.throttleFirst
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.ui.home.HomeActivity
import app.binding.CreateTeamSuccessBinding
import com.pelvidex.lighthouse.viewmodel.CreateTeamViewModel
import com.weltevik.lighthouse.hd.R
import inject.CreateTeamSuccessFragmentArgs
import app.identity.inject.CreateTeamSuccessFragmentBase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 创建团队成功
 * */
class CreateTeamSuccessFragment :
    CreateTeamSuccessFragmentBase(R.layout.fragment_create_team_success),
    ViewModelHolder<CreateTeamViewModel> {

    private val binding by FragmentBinding(CreateTeamSuccessBinding::class.java)
    private val args by navArgs<CreateTeamSuccessFragmentArgs>()
    /**
     * Scoped to the host activity, so the host and its other fragments see this same
     * CreateTeamViewModel.
     */
    override val viewModel: CreateTeamViewModel by activityViewModels()

    override fun onPrepareView(savedInstanceState: Bundle?) {
        /** 物理返回直接回到首页 */
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Inclusive false leaves homeEmptyFragment itself on top. If it is not on the back
            // stack, nothing is popped.
            findNavController().popBackStack(R.id.homeEmptyFragment, false)
            // CreateTeamActivity's graph has no home below: Home opens for the new team, which the creator now acts for.
            if (requireActivity() is CreateTeamActivity) {
                startActivity(Intent(requireContext(), HomeActivity::class.java))
                // Also finishes the activities below this one in the task that share its affinity,
                // so back from Home does not return here.
                requireActivity().finishAffinity()
            }
        }
        // Routed through onBackPressed so the callback above runs instead of a plain pop.
        binding.titleCreate.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.btnSkip.clicks()
            .throttleFirst(500L)
            .onEach {
                requireActivity().onBackPressed()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.btnAddMember.clicks()
            .throttleFirst(500L)
            .onEach {
                // Carries no arguments; only the action id toAddMember is used.
                findNavController().navigate(ActionOnlyNavDirections(R.id.toAddMember))
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        /** 团队名称拼接 */
        binding.tvAddGroupMember.text = HtmlCompat.fromHtml(
            getString(R.string.format_create_success, args.teamName),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
    }

    override fun isCreateTeamScreen(): Boolean = true

    override fun initObserver() {}
}
