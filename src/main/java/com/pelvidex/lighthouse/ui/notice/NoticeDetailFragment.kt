package com.pelvidex.lighthouse.ui.notice

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.databinding.FragmentNoticeDetailBinding
import com.pelvidex.lighthouse.viewmodel.NoticeDetailViewModel
import com.weltevik.lighthouse.hd.R
import app.camera.ViewModelHolder
import screen.DetailFragmentArgs
import screen.ScreenFragment
import utils.BitmapUtils
import widget.LoadingHelper

class NoticeDetailFragment :
    ScreenFragment(R.layout.fragment_notice_detail),
    ViewModelHolder<NoticeDetailViewModel> {

    private val binding by FragmentBinding(FragmentNoticeDetailBinding::class.java)
    private val bitmapHelper by lazy { BitmapUtils.of(this) }
    private val args: DetailFragmentArgs by navArgs()
    /**
     * This view model is scoped to the host activity, so the fragment and that activity share one
     * instance.
     */
    override val viewModel: NoticeDetailViewModel by activityViewModels()
    private lateinit var loading: LoadingHelper.Loading

    override fun onFirstResume() {
        val id = args.id
        // When the argument has no id, the announcement id already held by the shared view model
        // is left unchanged.
        if (id != null) {
            viewModel.setAnnouncementId(id)
        }
    }

    override fun initObserver() {
        collectWithLifecycle(viewModel.noticeDetail) {
            binding.notice = it
            binding.executePendingBindings()
        }
        collectWithLifecycle(viewModel.loadingState) {
            it.restoreUILoadingState(loading, binding.refreshLayout)
        }
        // The icon is taken from the current expanded state and flips each time toggleExpand runs.
        collectWithLifecycle(viewModel.userManager.isExpanded) {
            val isExpanded = viewModel.userManager.isExpanded.value
            binding.titleToolbar.setNavigationIcon(
                if (isExpanded) R.drawable.ic_zoom_out else R.drawable.ic_zoom_in
            )
        }
    }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        val binding = binding
        binding.titleToolbar.setNavigationOnClickListener {
            viewModel.userManager.toggleExpand()
        }
        val refreshLayout = binding.refreshLayout
        // Pull-to-refresh and retry both re-send the same argument id through onFirstResume.
        refreshLayout.setOnRefreshListener { onFirstResume() }
        // Because loading is lateinit, a loadingState emission reaching restoreUILoadingState
        // before this assignment would throw.
        loading = LoadingHelper.attach(refreshLayout).apply {
            onRetry = { onFirstResume() }
        }
        binding.titleText.setOnClickListener {
            findNavController().navigate(R.id.action_notice_list_to_notice)
        }
    }

    override fun isCreateTeamScreen(): Boolean = true
}
