/*
 * Shows an announcement's detail using the NoticeDetailViewModel shared with the host activity.
 * onFirstResume reads the id from the navigation arguments, and pull-to-refresh and retry rerun
 * it, so every reload just sets the id again. Notice updates rebind the layout, and loading-state
 * updates drive the LoadingHelper and the refresh layout. The expanded-container flag chooses the
 * toolbar icon. onPrepareView must assign the lateinit loading before any loading state arrives.
 */
package com.pelvidex.lighthouse.ui.notice

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.NoticeDetailBinding
import com.pelvidex.lighthouse.viewmodel.NoticeDetailViewModel
import com.weltevik.lighthouse.hd.R
import app.camera.ViewModelHolder
import screen.DetailFragmentArgs
import screen.ScreenFragment
import loading.LoadingHelper
import loading.restoreUILoadingState

class NoticeDetailFragment :
    ScreenFragment(R.layout.fragment_notice_detail),
    ViewModelHolder<NoticeDetailViewModel> {

    private val binding by FragmentBinding(NoticeDetailBinding::class.java)
    private val args: DetailFragmentArgs by navArgs()
    override val viewModel: NoticeDetailViewModel by activityViewModels()
    private lateinit var loading: LoadingHelper

    override fun onFirstResume() {
        val id = args.announcementId
        // When the argument is null, the view model is left untouched, so refresh and retry
        // request nothing.
        if (id != null) {
            viewModel.setAnnouncementId(id)
        }
    }

    override fun initObserver() {
        viewModel.notice.observeOnLifecycle {
            binding.notice = it
            // Applies the new notice to the views immediately rather than on the next frame.
            binding.executePendingBindings()
        }
        viewModel.loadingState.observeOnLifecycle {
            it.restoreUILoadingState(loading, binding.refreshLayout)
        }
        // The icon is taken from the current expanded state and flips each time changeContainerSize runs.
        viewModel.userManager.containerExpanded.observeOnLifecycle {
            val isExpanded = viewModel.userManager.containerExpanded.value
            binding.titleToolbar.setNavigationIcon(
                if (isExpanded) R.drawable.ic_zoom_out else R.drawable.ic_zoom_in
            )
        }
    }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        // Reads the delegated binding once and reuses the local copy.
        val binding = binding
        binding.titleToolbar.setNavigationOnClickListener {
            viewModel.userManager.changeContainerSize()
        }
        val refreshLayout = binding.refreshLayout
        refreshLayout.setOnRefreshListener { onFirstResume() }
        loading = LoadingHelper.attach(refreshLayout).apply {
            retryListener = { onFirstResume() }
        }
        binding.announcementTitleText.setOnClickListener {
            // Both counts fall back to 0 while no notice is loaded. For example, a null notice
            // sends readCount 0 and unreadCount 0.
            findNavController().navigate(R.id.action_notice_list_to_notice, bundleOf("readCount" to (viewModel.notice.value?.read ?: 0), "unreadCount" to (viewModel.notice.value?.unread ?: 0)))
        }
    }

    override fun isCreateTeamScreen(): Boolean = true
}
