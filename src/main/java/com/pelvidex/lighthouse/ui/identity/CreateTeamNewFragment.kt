/*
 * Home-pane version of team creation, with the same non-blank name rule and success navigation as
 * CreateTeamFragment but different click listeners. It also answers true to isCreateTeamScreen.
 * The model is fragment-scoped, and only TeamEvent.Name from eventFlow leads anywhere: it
 * navigates to the success destination carrying the team name.
 */
package com.pelvidex.lighthouse.ui.identity

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.FragmentCreateTeamNewBinding
import app.camera.ViewModelHolder
import app.clicks.ClickDispatcher
import app.coroutines.TeamEvent
import app.identity.inject.CreateTeamNewFragmentBase
import app.identity.inject.ToCreateSuccessAction
import app.loadstate.ActionClickListener
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.viewmodel.CreateTeamViewModel
import com.weltevik.lighthouse.hd.R

/**
 * 创建团队（首页右侧面板）：输入团队名称
 */
class CreateTeamNewFragment : CreateTeamNewFragmentBase(R.layout.fragment_create_team_new), ViewModelHolder<CreateTeamViewModel> {

    private val binding by FragmentBinding(FragmentCreateTeamNewBinding::class.java)

    /**
     * Scoped to this fragment, so each new instance of the pane gets its own model.
     */
    override val viewModel: CreateTeamViewModel by viewModels()

    override fun onPrepareView(savedInstanceState: Bundle?) = with(binding) {
        titleCreate.setNavigationOnClickListener(ActionClickListener(this@CreateTeamNewFragment, 7))
        // Re-evaluated after every edit: an empty or all-space name disables the button.
        etGroupName.doAfterTextChanged { btnCreateGroup.isEnabled = !it.isNullOrBlank() }
        // Asks for confirmation before the team is created.
        btnCreateGroup.setOnClickListener(ClickDispatcher(this@CreateTeamNewFragment, this, 3))
    }

    override fun isCreateTeamScreen() = true

    override fun initObserver() {
        viewModel.eventFlow.observeOnLifecycle {
            if (it is TeamEvent.Name) findNavController().navigate(ToCreateSuccessAction(it.teamName))
        }
    }
}
