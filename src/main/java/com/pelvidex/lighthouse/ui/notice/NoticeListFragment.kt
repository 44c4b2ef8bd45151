package com.pelvidex.lighthouse.ui.notice

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import base.LighthouseFragment
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentNoticeListBinding
import com.pelvidex.lighthouse.entity.LoadingStatus
import com.pelvidex.lighthouse.viewmodel.NoticeViewModel
import com.weltevik.lighthouse.hd.R
import app.clicks.ActionClickListener2
import app.clicks.BottomDialogFragment
import dialog.ClickDispatcher
import app.clicks.ClickHandler
import flow.collectWithLifecycle
import footer.LoadFooterAdapter
import app.camera.ViewModelHolder
import list.NoticeAdapter
import list.SearchHeaderAdapter
import listener.NavigationClickHandler
import loadstate.observeLoadState
import message.args.MenuItemClickHandler
import state.LoadingHelper

class NoticeListFragment : LighthouseFragment(R.layout.fragment_notice_list), ViewModelHolder<NoticeViewModel> {
    private val binding by FragmentBinding(FragmentNoticeListBinding::class.java)
    private lateinit var loading: LoadingHelper.Holder
    private val navHostLazy = lazy { c.g_2.d(this) }
    private val adapter = NoticeAdapter({
        BottomDialogFragment.Builder()
            .addItem(R.string.top, click = ActionClickListener2(this, it, 7))
            .addItem(R.string.edit, click = ClickDispatcher(this, it, 8))
            .addItem(R.string.delete_thorough, textColor = R.color.RF8, click = ClickHandler(this, it, 6))
            .build().show(childFragmentManager, "showMore")
    }, {
        // Navigate unless this notice is already shown in the detail screen
        val destination = getSecondNavController().currentDestination
        // Navigate when the detail screen is not showing or shows another notice; searchKeyword
        // holds the id of the notice last opened here, so tapping the open notice again does
        // nothing.
        if (!(destination != null && destination.id == R.id.noticeDetailFragment) || it.announcementId != viewModel.searchKeyword) {
            if (getSecondNavController().previousBackStackEntry != null) {
                // Popping back to homeEmptyFragment, which stays on the stack, keeps only one
                // detail screen in the second container.
                getSecondNavController().popBackStack(R.id.homeEmptyFragment, false)
            }
            viewModel.searchKeyword = it.announcementId
            getSecondNavController().navigate(R.id.toNoticeDetail, Bundle().apply {
                putString("announcementId", it.announcementId)
            })
        }
    })

    private fun getSecondNavController(): NavController = requireActivity().findNavController(R.id.secondContainer)

    /**
     * Scoped to the activity, so searchKeyword and the paging state are shared with other
     * fragments in it.
     */
    override val viewModel: NoticeViewModel by activityViewModels()

    /**
     * Returns false if the second container already shows this destination; otherwise clears it
     * back to homeEmptyFragment and returns true.
     */
    private fun leaveDestination(id: Int): Boolean {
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
        viewModel.observeLoadState(scope, loadingEvents, adapter)

        collectWithLifecycle(loadingEvents) {
            it.restoreUILoadingState(loading, binding.refreshLayout)
            // A successful load with no items shows the empty state instead of a blank list.
            if (it.state == LoadingStatus.SUCCESS && adapter.itemCount <= 0) {
                loading.showEmpty()
            }
        }

        collectWithLifecycle(viewModel.noticePagingFlow.value) {
            adapter.submitData(it)
        }

        collectWithLifecycle(viewModel.refreshing) {
            adapter.refresh()
        }

        // Each user emission reruns the search without a keyword, so the list reloads for the
        // current user.
        collectWithLifecycle(viewModel.userManager.userFlow) {
            viewModel.searchNotice(adapter, null)
        }
    }

    override fun reload() {
        viewModel.searchNotice(adapter, null)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.titleToolbar.setNavigationOnClickListener(NavigationClickHandler(this, 24))
        binding.titleToolbar.setOnMenuItemClickListener(MenuItemClickHandler(this, 1))

        loading = LoadingHelper.default.wrap(binding.refreshLayout).apply {
            retryEvent = androidx.activity.d_2(this@NoticeListFragment, 12)
        }
        binding.refreshLayout.setOnRefreshListener(o.c0_2(this, 11))
        binding.noticeRecyclerView.itemAnimator = null
        // The header search replaces the keyword; the footer retries a failed page load.
        binding.noticeRecyclerView.adapter = ConcatAdapter(SearchHeaderAdapter({
            viewModel.searchNotice(adapter, it)
        }), adapter, LoadFooterAdapter {
            adapter.retry()
        })
    }
}
