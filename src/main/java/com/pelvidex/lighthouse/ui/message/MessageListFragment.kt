/*
 * Shows one message list, chosen by the type of the activity-scoped view model's homeMessageList.
 * Type "103" uses a plain list adapter fed by a system-message request. A type equal to
 * relationIdOrEmpty uses a paging adapter with a load-state adapter placed ahead of it.
 * onPrepareView picks the adapter, onFirstResume starts the load and initObserver subscribes to
 * the matching flows, so all three must branch on the same type. Only for type "103" is the
 * RecyclerView layout state saved and restored, under the "data" key.
 */
package com.pelvidex.lighthouse.ui.message

import app.message.list.MessageListAdapter
import app.message.list.MessagePagingAdapter
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import app.camera.SavedStateHolder
import app.coroutines.SystemMessageListLoader
import app.remote.resource.Resource
import app.camera.ViewModelHolder
import app.camera.copyParcelableToState
import app.camera.restoreLayoutState
import app.camera.saveLayoutState
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentMessageListBinding
import com.pelvidex.lighthouse.entity.LoadingEntity
import com.pelvidex.lighthouse.entity.LoadingStatus
import com.pelvidex.lighthouse.viewmodel.MessageListViewModel
import com.weltevik.lighthouse.hd.R
import app.loadstate.PagingLoadStateAdapter
import message.args.HiltMessageListFragment
import message.args.MessageListFragmentArgs
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import loading.LoadingHelper
import loading.observeLoadingState
import loading.restoreUILoadingState

/**
 * 消息列表
 */
class MessageListFragment : HiltMessageListFragment(R.layout.fragment_message_list),
    ViewModelHolder<MessageListViewModel>, SavedStateHolder {

    private val binding by FragmentBinding(FragmentMessageListBinding::class.java)

    private val navArgs: MessageListFragmentArgs by navArgs()

    /**
     * Assigned in onPrepareView; its retry listener re-runs onFirstResume, so a retry repeats the
     * same type-based load.
     */
    private lateinit var loading: LoadingHelper

    private val messageAdapter by lazy {
        MessageListAdapter()
    }

    private val pagingAdapter by lazy {
        MessagePagingAdapter()
    }

    /**
     * Activity-scoped, so MessageSettingFragment reads the same instance and sees the
     * homeMessageList stored here.
     */
    override val viewModel: MessageListViewModel by activityViewModels()

    override val savedState = Bundle()

    val loadingEntities = hashMapOf<Int, LoadingEntity>()

    override fun isCreateTeamScreen() = true

    /** 当前会话的 relationId，为空时返回空串 */
    private val relationIdOrEmpty: String
        get() = viewModel.userRepository.userInfo.value.relationId ?: ""

    override fun onPrepareView(savedInstanceState: Bundle?) {
        // A message passed in the navigation arguments replaces the stored one; when the argument
        // is null, the homeMessageList already held by the shared view model is kept.
        navArgs.message?.apply {
            viewModel.homeMessageList = this
        }

        loading = LoadingHelper.attach(binding.rvMessageList).apply {
            retryListener = { onFirstResume() }
        }

        binding.titleBar.apply {
            title = viewModel.homeMessageList?.title
            setNavigationOnClickListener {
                // Only flips the shared zoomed flag; the icon is swapped by the zoomed observer in
                // initObserver.
                viewModel.userRepository.zoomed.value = !viewModel.userRepository.zoomed.value
            }
            setOnMenuItemClickListener {
                findNavController().navigate(R.id.messageSettingFragment)
                true
            }
        }

        // The second branch is compared at run time, so it matches only when the type equals the
        // current relationIdOrEmpty value. Any other type gets no adapter here and ends in
        // showEmpty in onFirstResume.
        when (viewModel.homeMessageList?.type) {
            "103" -> binding.rvMessageList.adapter = messageAdapter
            relationIdOrEmpty -> {
                binding.rvMessageList.adapter =
                    ConcatAdapter(PagingLoadStateAdapter { pagingAdapter.retry() }, pagingAdapter)
            }
        }
    }

    override fun onFirstResume() {
        when (viewModel.homeMessageList?.type) {
            "103" -> with(viewModel) {
                // Only success results reach SystemMessageListLoader, with the view model as its
                // argument; collection runs in viewModelScope, not the fragment's scope.
                messageRepository.flowRequest { messageRepository.getSystemMessageList() }.transformResource().bindLoading(loadingState)
                    .onEach { if (it is Resource.SuccessState) SystemMessageListLoader(this)(it) }.launchIn(viewModelScope)
            }
            relationIdOrEmpty -> pagingAdapter.refresh()
            else -> loading.showEmpty()
        }
    }

    override fun initObserver() {
        viewModel.userRepository.zoomed.observeOnLifecycle {
            val zoomed = viewModel.userRepository.zoomed.value
            binding.titleBar.setNavigationIcon(if (zoomed) R.drawable.ic_zoom_out else R.drawable.ic_zoom_in)
        }

        when (viewModel.homeMessageList?.type) {
            "103" -> {
                viewModel.loadingState.observeOnLifecycle {
                    it.restoreUILoadingState(loading, null)
                    // A successful load can still leave the adapter with zero items, so the empty
                    // view is shown explicitly after restoring the loading UI.
                    if (it.state == LoadingStatus.SUCCESS && messageAdapter.itemCount <= 0) {
                        loading.showEmpty()
                    }
                }
                viewModel.messageListFlow.observeOnLifecycle {
                    this@MessageListFragment.messageAdapter.submitList(it)
                    // After each submitted list, the layout state kept under "data" is handed back
                    // to the layout manager.
                    binding.rvMessageList.layoutManager?.let { layoutManager ->
                        restoreLayoutState(layoutManager, "data")
                    }
                }
            }
            relationIdOrEmpty -> {
                viewModel.pager.observeOnLifecycle {
                    // submitData is bound to the view's lifecycle, so this paging data stops being
                    // processed once the view is destroyed.
                    this@MessageListFragment.pagingAdapter.submitData(viewLifecycleOwner.lifecycle, it)
                }
                // Passes the paging adapter and viewModel.loadingState to observeLoadingState on
                // the fragment's lifecycleScope; the loading UI then follows loadingFlow below.
                viewModel.observeLoadingState(lifecycleScope, viewModel.loadingState, pagingAdapter)
                viewModel.loadingFlow.observeOnLifecycle {
                    it.restoreUILoadingState(loading, null)
                    if (it.state == LoadingStatus.SUCCESS && pagingAdapter.itemCount <= 0) {
                        loading.showEmpty()
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only type "103" writes layout state, under the same "data" key that onViewStateRestored
        // and restoreLayoutState use.
        when (viewModel.homeMessageList?.type) {
            "103" -> binding.rvMessageList.layoutManager?.let { outState.saveLayoutState("data", it) }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // For type "103", the restored bundle's "data" entry is passed to copyParcelableToState so
        // the next list submission can restore it.
        when (viewModel.homeMessageList?.type) {
            "103" -> savedInstanceState?.let { copyParcelableToState(it, "data") }
        }
    }
}
