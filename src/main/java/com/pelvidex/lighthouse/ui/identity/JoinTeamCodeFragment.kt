/*
 * Team-code entry screen. The join button is enabled while the code is non-blank, and each tap
 * hands the field's text to a click listener. The JoinTeamViewModel comes from activityViewModels,
 * so this screen works on the same instance as the host activity and its other fragments.
 */
package com.pelvidex.lighthouse.ui.identity

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import app.binding.JoinTeamCodeBinding
import app.camera.ViewModelHolder
import app.clicks.ViewClickListener
import app.identity.inject.JoinTeamCodeFragmentBase
import app.loadstate.ActionClickListener
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.viewmodel.JoinTeamViewModel
import com.weltevik.lighthouse.hd.R

/**
 * 加入团队：输入团队码
 */
class JoinTeamCodeFragment : JoinTeamCodeFragmentBase(R.layout.fragment_join_team_code), ViewModelHolder<JoinTeamViewModel> {

    private val binding by FragmentBinding(JoinTeamCodeBinding::class.java)

    override val viewModel: JoinTeamViewModel by activityViewModels()

    override fun onPrepareView(savedInstanceState: Bundle?) = with(binding) {
        titleJoinCode.setNavigationOnClickListener(ActionClickListener(this@JoinTeamCodeFragment, 9))
        // The team is looked up with the code as typed when the button is tapped.
        etGroupCode.doAfterTextChanged { btnJoinGroup.isEnabled = !it.isNullOrBlank() }
        // A new listener is built on each tap and given the tapped view straight away.
        btnJoinGroup.setOnClickListener { ViewClickListener(this@JoinTeamCodeFragment, etGroupCode.text.toString(), 2).onClick(it) }
    }
}
