/*
 * Shows the user's teams in a pull-to-refresh list, with a footer row that opens create-or-join.
 * Tapping a team that is not selected asks the view model to switch to it. Loading goes through
 * the same loadTeams call whether it comes from initView via onRetry, the loading helper's retry
 * or the refresh gesture. Results come back through two flows that are collected while the
 * activity is started: teams fills the adapter or shows the empty view, and loadingState drives
 * the loading helper and refresh layout.
 */
package com.pelvidex.lighthouse.ui.team

import app.ui.adapter.FooterAdapter
import app.ui.adapter.TeamAdapter
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.hjq.toast.ToastUtils
import com.pelvidex.lighthouse.viewmodel.ChangeTeamViewModel
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.weltevik.lighthouse.hd.R
import app.camera.ViewModelHolder
import app.binding.ActivityTeamListBinding
import lists.BaseListActivity
import loading.LoadingHelper
import loading.restoreUILoadingState

class TeamListActivity : BaseListActivity(), ViewModelHolder<ChangeTeamViewModel> {
    override val viewModel: ChangeTeamViewModel by viewModels()
    private val adapter by lazy { TeamAdapter { if (!it.selected) viewModel.changeTeam(it.teamId) } }
    private val binding by lazy { ActivityTeamListBinding.inflate(layoutInflater).apply { setContentView(root) } }

    // The list closes as create-or-join opens: left stopped below it, its paused collector would hold
    // up every emit of the app-wide loadingState, so the user and teams of the new team never load.
    private val itemCallback = FooterAdapter {
        startActivity(Intent(this, CreateOrJoinTeamActivity::class.java))
        finish()
    }

    /**
     * Assigned in initView. Both collectors use it, so it must be attached before they handle a
     * value.
     */
    lateinit var loading: LoadingHelper

    override fun initView(savedInstanceState: Bundle?) {
        binding.refreshLayout.setOnRefreshListener(OnRefreshListener { viewModel.userInfo.loadTeams() })
        loading = LoadingHelper.attach(binding.refreshLayout).apply {
            retryListener = { onRetry() }
        }
        binding.toolbar.setNavigationOnClickListener { finish() }
        // ConcatAdapter puts the footer after all team rows in one RecyclerView.
        binding.recyclerView.adapter = ConcatAdapter(adapter, itemCallback)
        onRetry()
    }

    override fun onRetry() {
        viewModel.userInfo.loadTeams()
    }

    override fun initObserver() {
        val teamsFlow = viewModel.userInfo.teams
        lifecycleScope.launchWhenStarted {
            teamsFlow.collect { teams ->
                if (teams != null) {
                    if (teams.isEmpty()) loading.showEmpty()
                    else adapter.submitList(teams) { binding.recyclerView.scrollToPosition(0) }
                }
            }
        }
        val loadingStateFlow = viewModel.loadingState
        lifecycleScope.launchWhenStarted {
            // Each state is applied to the loading helper and refresh layout. The lambda shows the
            // retry toast whenever restoreUILoadingState calls it.
            loadingStateFlow.collect { loadingState ->
                loadingState.restoreUILoadingState(loading, binding.refreshLayout) {
                    ToastUtils.show(getString(R.string.loading_error_retry))
                }
            }
        }
    }
}
