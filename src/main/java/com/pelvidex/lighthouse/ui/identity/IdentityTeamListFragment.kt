/*
 * Shows the team list held by the activity-scoped IdentityViewModel. The list loads once on first
 * resume and again on each pull to refresh. teamListFlow feeds the adapter, and loadingFlow drives
 * the refresh indicator. The layout manager state survives recreation under the key "data":
 * onSaveInstanceState writes it, onViewStateRestored copies it into savedState, and every list
 * update passes that same key to restoreLayoutState.
 */
package com.pelvidex.lighthouse.ui.identity

import app.identity.team.TeamAdapter
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.TeamListBinding
import com.pelvidex.lighthouse.viewmodel.IdentityViewModel
import com.weltevik.lighthouse.hd.R
import app.camera.SavedStateHolder
import app.camera.ViewModelHolder
import app.camera.copyParcelableToState
import app.camera.restoreLayoutState
import app.camera.saveLayoutState
import loading.restoreUILoadingState
import app.identity.inject.IdentityTeamListFragmentBase

/**
 * 队伍列表
 */

class IdentityTeamListFragment : IdentityTeamListFragmentBase(R.layout.fragment_identity_team_list),
    ViewModelHolder<IdentityViewModel>, SavedStateHolder {
    private val binding by FragmentBinding(TeamListBinding::class.java)
    /**
     * The view model is shared through activityViewModels, so any other fragment of the same
     * activity that obtains IdentityViewModel this way works on the same instance and the same
     * flows.
     */
    override val viewModel: IdentityViewModel by activityViewModels()
    /**
     * The adapter is lazy, so TeamAdapter is built on first use in onPrepareView, when the
     * activity-scoped viewModel can already be resolved.
     */
    private val adapter by lazy {
        TeamAdapter(viewModel)
    }
    override val savedState = Bundle()

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved while the RecyclerView has no layout manager.
        binding.teamList.layoutManager?.let { outState.saveLayoutState("data", it) }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // This is null on a first creation, so state is copied only after a recreation.
        if (savedInstanceState != null) {
            copyParcelableToState(savedInstanceState, "data")
        }
    }

    override fun onFirstResume() {
        viewModel.loadTeamList()
    }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadTeamList()
        }
        binding.teamList.adapter = adapter
    }

    override fun initObserver() {
        // update view
        viewModel.teamListFlow.observeOnLifecycle {
            // update data
            adapter.submitList(it)

            // The restore runs after every submitList, not only once. The key "data" must match
            // the one written in onSaveInstanceState and copied in onViewStateRestored.
            binding.teamList.layoutManager?.let { layoutManager ->
                restoreLayoutState(layoutManager, "data")
            }
        }
        // A null first argument means that only the refresh layout reflects the loading state.
        viewModel.loadingFlow.observeOnLifecycle {
            // update loading state
            it.restoreUILoadingState(null, binding.refreshLayout)
        }
    }
}
