/*
 * Team creation screen. The create button stays enabled only while the name field holds non-blank
 * text, and its click goes to a listener built with this fragment and its binding. The
 * fragment-scoped CreateTeamViewModel answers on eventFlow. A TeamEvent.Name event navigates to
 * the success destination with the created team's name; any other event is ignored.
 */
package com.pelvidex.lighthouse.ui.identity

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.FragmentCreateTeamBinding
import app.camera.ViewModelHolder
import app.clicks.ActionClickListener
import app.coroutines.TeamEvent
import app.identity.inject.CreateTeamFragmentBase
import app.identity.inject.ToCreateSuccessAction
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.viewmodel.CreateTeamViewModel
import com.weltevik.lighthouse.hd.R
import app.ui.click.ActionClickListener as ConfirmClickListener

/**
 * 创建团队：输入团队名称
 */
class CreateTeamFragment : CreateTeamFragmentBase(R.layout.fragment_create_team), ViewModelHolder<CreateTeamViewModel> {

    private val binding by FragmentBinding(FragmentCreateTeamBinding::class.java)

    /**
     * viewModels() scopes the model to this fragment, so it is not shared with the host activity
     * or other pages.
     */
    override val viewModel: CreateTeamViewModel by viewModels()

    override fun onPrepareView(savedInstanceState: Bundle?) = with(binding) {
        titleCreate.setNavigationOnClickListener(ActionClickListener(this@CreateTeamFragment, 8))
        // Runs after every edit, so clearing the field or typing only spaces disables the button
        // again.
        etGroupName.doAfterTextChanged { btnCreateGroup.isEnabled = !it.isNullOrBlank() }
        // Asks for confirmation before the team is created.
        btnCreateGroup.setOnClickListener(ConfirmClickListener(this@CreateTeamFragment, this, 2))
    }

    override fun initObserver() {
        viewModel.eventFlow.observeOnLifecycle {
            if (it is TeamEvent.Name) findNavController().navigate(ToCreateSuccessAction(it.teamName))
        }
    }
}
