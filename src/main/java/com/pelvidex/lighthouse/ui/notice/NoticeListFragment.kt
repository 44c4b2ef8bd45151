/*
 * Shows a paged list of notices under a search header with a load-state footer, and opens a chosen
 * notice in a second navigation container hosted by the activity. The adapter's first callback
 * opens a bottom dialog of actions; its second pops that container back to its empty screen and
 * navigates to the detail. initObserver ties the activity-scoped view model's loading, paging,
 * refresh and user flows to the adapter. The `loading` helper is assigned in onPrepareView and
 * read by the loading observer.
 */
package com.pelvidex.lighthouse.ui.notice

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import base.LighthouseFragment
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentNoticeListBinding
import com.pelvidex.lighthouse.entity.LoadingStatus
import com.pelvidex.lighthouse.viewmodel.NoticeViewModel
import com.weltevik.lighthouse.hd.R
import app.clicks.ActionClickListener2
import app.clicks.BottomDialogFragment
import app.clicks.ClickDispatcher
import app.clicks.ClickHandler
import app.loadstate.PagingLoadStateAdapter
import app.camera.ViewModelHolder
import app.notice.NoticeAdapter
import app.notice.SearchHeaderAdapter
import message.args.MenuItemClickHandler
import loading.LoadingHelper
import loading.observeLoadingState
import loading.restoreUILoadingState

class NoticeListFragment : LighthouseFragment(R.layout.fragment_notice_list), ViewModelHolder<NoticeViewModel> {
    private val binding by FragmentBinding(FragmentNoticeListBinding::class.java)
    private lateinit var loading: LoadingHelper
    private val navHostLazy = lazy { findNavController() }
    private val adapter = NoticeAdapter({
        // Each dialog entry hands its listener this fragment, the tapped notice and its own
        // integer code.
        BottomDialogFragment.Builder()
            .addItem(R.string.top, listener = ActionClickListener2(this, it, 7))
            .addItem(R.string.edit, listener = ClickDispatcher(this, it, 8))
            .addItem(R.string.delete_thorough, textColor = R.color.RF8, listener = ClickHandler(this, it, 6))
            .build().show(childFragmentManager, "showMore")
    }, {
        // Navigate unless this notice is already shown in the detail screen
        val destination = getSecondNavController().currentDestination
        // searchKeyword holds the id last opened here. With the detail screen showing "A", tapping
        // A does nothing, while tapping B navigates.
        if (!(destination != null && destination.id == R.id.noticeDetailFragment) || it.announcementId != viewModel.searchKeyword) {
            if (getSecondNavController().previousBackStackEntry != null) {
                // Popping to homeEmptyFragment without including it keeps the empty screen, so the
                // new detail replaces the old one instead of stacking on it.
                getSecondNavController().popBackStack(R.id.homeEmptyFragment, false)
            }
            // Stored before navigating so the check above compares against this notice next time.
            viewModel.searchKeyword = it.announcementId
            getSecondNavController().navigate(R.id.toNoticeDetail, Bundle().apply {
                putString("announcementId", it.announcementId)
            })
        }
    })

    /**
     * Looked up again on each call, from the activity's view with id secondContainer.
     */
    fun getSecondNavController(): NavController = requireActivity().findNavController(R.id.secondContainer)

    override val viewModel: NoticeViewModel by activityViewModels()

    /**
     * Returns false and changes nothing when already at `id`. Otherwise it clears the second
     * container back to its empty screen and returns true, leaving navigation to the caller.
     */
    fun leaveDestination(id: Int): Boolean {
        return if (getSecondNavController().currentDestination?.id == id) {
            false
        } else {
            if (getSecondNavController().previousBackStackEntry != null) {
                getSecondNavController().popBackStack(R.id.homeEmptyFragment, false)
            }
            true
        }
    }

    override fun initObserver() {
        val scope = viewLifecycleOwner.lifecycleScope

        val loadingEvents = viewModel.loadingEvents
        viewModel.observeLoadingState(scope, loadingEvents, adapter)

        loadingEvents.observeOnLifecycle {
            it.restoreUILoadingState(loading, binding.refreshLayout)
            // Runs after the UI state is restored, so a successful load with no rows ends on the
            // empty view.
            if (it.state == LoadingStatus.SUCCESS && adapter.itemCount <= 0) {
                loading.showEmpty()
            }
        }

        viewModel.noticePagingFlow.observeOnLifecycle {
            // Passing the view lifecycle ties paging collection to the view, not the fragment.
            adapter.submitData(viewLifecycleOwner.lifecycle, it)
        }

        viewModel.refreshing.observeOnLifecycle {
            adapter.refresh()
        }

        viewModel.userManager.userFlow.observeOnLifecycle {
            // Each user emission reruns the search with a null keyword, the same call reload
            // makes.
            viewModel.searchNotice(adapter, null)
        }
    }

    override fun reload() {
        viewModel.searchNotice(adapter, null)
    }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.titleNotice.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.titleNotice.setOnMenuItemClickListener(MenuItemClickHandler(this, 1))

        loading = LoadingHelper.attach(binding.refreshLayout).apply {
            retryListener = { reload() }
        }
        // The retry button and pull-to-refresh both go through reload.
        binding.refreshLayout.setOnRefreshListener { reload() }
        binding.rvNotice.itemAnimator = null
        // Header, list and footer are concatenated in that order. The header sends its input to
        // searchNotice, and the footer's retry reissues failed page loads.
        binding.rvNotice.adapter = ConcatAdapter(SearchHeaderAdapter({
            viewModel.searchNotice(adapter, it)
        }), adapter, PagingLoadStateAdapter {
            adapter.retry()
        })
    }
}
