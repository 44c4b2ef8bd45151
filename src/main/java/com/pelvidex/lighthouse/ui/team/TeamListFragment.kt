/*
 * Fragment form of the team list. It takes ChangeTeamViewModel from the host activity, so other
 * fragments of that activity share the same team state. Teams load on the first resume and again
 * on every currentUser emission. The teams flow feeds the adapter, isFullScreen swaps the toolbar
 * icon, and the fab follows the create-team action.
 */
package com.pelvidex.lighthouse.ui.team

import app.ui.adapter.TeamAdapter
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.viewmodel.ChangeTeamViewModel
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.weltevik.lighthouse.hd.R
import app.camera.ViewModelHolder
import app.binding.ActivityTeamListBinding
import lists.BaseListFragment

class TeamListFragment : BaseListFragment(R.layout.activity_team_list), ViewModelHolder<ChangeTeamViewModel> {
    override val viewModel: ChangeTeamViewModel by activityViewModels()
    /**
     * Taps on the team that is already selected do nothing. Any other team asks the shared view
     * model to change team.
     */
    private val adapter by lazy { TeamAdapter { if (!it.selected) viewModel.changeTeam(it.teamId) } }
    private val binding by FragmentBinding(ActivityTeamListBinding::class.java)

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.refreshLayout.setOnRefreshListener(OnRefreshListener { viewModel.userInfo.loadTeams() })
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.recyclerView.adapter = adapter
        binding.fabAdd.setOnClickListener {
            findNavController().navigate(R.id.action_create_team2)
        }
    }

    val isLoadingEnabled: Boolean
        get() = true

    override fun onFirstResume() {
        viewModel.userInfo.loadTeams()
    }

    override fun initObserver() {
        // Reload the team list whenever the current user changes
        viewModel.userInfo.currentUser.observeOnLifecycle {
            viewModel.userInfo.loadTeams()
        }

        viewModel.userInfo.teams.observeOnLifecycle { teams ->
            teams ?: return@observeOnLifecycle
            // An empty list is submitted as it is, which clears the rows. The scroll to the top
            // runs only after the diff has been committed.
            adapter.submitList(teams) { binding.recyclerView.scrollToPosition(0) }
        }

        viewModel.userInfo.isFullScreen.observeOnLifecycle {
            // Reads the flow's current value instead of the emitted one. This shows ic_zoom_out
            // when it is true and ic_zoom_in otherwise.
            val isFullScreen = viewModel.userInfo.isFullScreen.value
            binding.toolbar.setNavigationIcon(if (isFullScreen) R.drawable.ic_zoom_out else R.drawable.ic_zoom_in)
        }
    }
}
