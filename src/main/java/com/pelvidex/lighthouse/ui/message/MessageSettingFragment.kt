/*
 * Shows the message settings screen, using the same activity-scoped MessageListViewModel as the
 * list screen. onFirstResume fetches settings for the current userId and relationId on the IO
 * dispatcher and writes each result into messageSettingState. initObserver binds values from
 * messageSettingFlow into the layout together with the shared homeMessageList. When no userId is
 * present, a ConfigHolder event is posted and nothing is fetched.
 */
package com.pelvidex.lighthouse.ui.message

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.camera.ViewModelHolder
import app.common.bus.EventBusCore
import app.loadstate.ActionClickListener
import app.ui.widgets.DispatchingClickListener
import app.common.bus.ConfigHolder
import app.coroutines.GetSettingCoroutine
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.MessageSettingFragmentBinding
import com.pelvidex.lighthouse.viewmodel.MessageListViewModel
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import message.args.HiltMessageSettingFragment

/**
 * 消息设置
 */
class MessageSettingFragment : HiltMessageSettingFragment(R.layout.fragment_message_setting),
    ViewModelHolder<MessageListViewModel> {

    private val binding by FragmentBinding(MessageSettingFragmentBinding::class.java)

    override val viewModel: MessageListViewModel by activityViewModels()

    override fun isCreateTeamScreen() = true

    override fun initObserver() {
        // homeMessage is rebound along with every settings value, and executePendingBindings
        // applies both at once instead of on the next frame.
        viewModel.messageSettingFlow.observeOnLifecycle {
            binding.homeMessage = viewModel.homeMessageList
            binding.setting = it
            binding.executePendingBindings()
        }
    }

    override fun onFirstResume() {
        val model = viewModel
        val userId = model.userRepository.userInfo.value.userId
        if (userId == null) {
            // 未登录时通知登录
            EventBusCore.instance.postEvent(ConfigHolder::class.java.name, ConfigHolder(true), 0L)
        } else {
            val relationId = model.userRepository.userInfo.value.relationId ?: ""
            // relationId falls back to an empty string when null, and the flow is collected in
            // viewModelScope, so the request is not tied to this fragment's view.
            flow { model.GetSettingCoroutine(relationId, userId, this) }
                .flowOn(Dispatchers.IO)
                .onEach { model.messageSettingState.value = it }
                .launchIn(model.viewModelScope)
        }
    }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        // Back only pops this screen; the list state stays in the shared view model.
        binding.titleBar.setNavigationOnClickListener { findNavController().popBackStack() }

        binding.viewTop.setOnClickListener(DispatchingClickListener(this, 14))

        binding.viewNotice.setOnClickListener(ActionClickListener(this, 17))
    }
}
