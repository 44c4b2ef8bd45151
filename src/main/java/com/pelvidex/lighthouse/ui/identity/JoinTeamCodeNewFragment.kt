package com.pelvidex.lighthouse.ui.identity

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import app.binding.JoinTeamCodeNewBinding
import app.camera.ViewModelHolder
import app.clicks.ActionClickListener
import app.identity.inject.JoinTeamCodeNewFragmentBase
import app.ui.ViewClickListener
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.viewmodel.JoinTeamViewModel
import com.weltevik.lighthouse.hd.R

/**
 * 加入团队（首页右侧面板）：输入团队码
 */
class JoinTeamCodeNewFragment : JoinTeamCodeNewFragmentBase(R.layout.fragment_join_team_code_new), ViewModelHolder<JoinTeamViewModel> {

    val binding by FragmentBinding(JoinTeamCodeNewBinding::class.java)

    override val viewModel: JoinTeamViewModel by activityViewModels()

    override fun onPrepareView(savedInstanceState: Bundle?) = with(binding) {
        titleJoinCode.setNavigationOnClickListener(ActionClickListener(this@JoinTeamCodeNewFragment, 9))
        etGroupCode.doAfterTextChanged { btnJoinGroup.isEnabled = !it.isNullOrBlank() }
        btnJoinGroup.setOnClickListener(ViewClickListener(this@JoinTeamCodeNewFragment, 8))
    }

    override fun isCreateTeamScreen() = true
}
