package com.pelvidex.lighthouse.ui.notice

import app.adapters.MemberAdapter
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseListFragment
import base.MemberListArgs
import com.google.android.material.tabs.TabLayout
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.entity.LoadingStatus
import com.pelvidex.lighthouse.viewmodel.NoticeDetailViewModel
import com.weltevik.lighthouse.hd.R
import app.binding.NoticeMemberBinding
import helpers.clearState
import app.camera.SavedStateHolder
import app.camera.ViewModelHolder
import app.camera.copyParcelableToState
import app.camera.restoreLayoutState
import app.camera.saveLayoutState
import loading.LoadingHelper
import loading.restoreUILoadingState

/**
 * Member list for a notice, split into read and unread tabs; the view model is shared with the
 * activity, so its member state outlives this screen.
 */
class NoticeMemberListFragment : BaseListFragment(R.layout.fragment_notice_member),
    ViewModelHolder<NoticeDetailViewModel>, SavedStateHolder {

    private val binding by FragmentBinding(NoticeMemberBinding::class.java)
    private val args by navArgs<MemberListArgs>()
    override val viewModel: NoticeDetailViewModel by activityViewModels()
    private val adapter = MemberAdapter()
    override val savedState = Bundle()
    val shouldShowBackButton = true

    private lateinit var loading: LoadingHelper

    inner class TabSelectionListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab ?: return
            val builder = SpannableStringBuilder()
            val span = StyleSpan(Typeface.BOLD)
            val start = builder.length
            builder.append(tab.text)
            // Bolds the whole label; unselecting turns it back into plain text, which drops the
            // span.
            builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            tab.text = SpannedString(builder)
            // Tab positions start at 0 but the load takes 1 for the read tab and 2 for the unread
            // tab.
            viewModel.noticeMember(tab.position + 1)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab ?: return
            tab.text = tab.text?.toString()
        }
    }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        with(binding) {
            // Leaving the member list clears its state before navigating up
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // The activity-scoped view model keeps members after this screen closes, so they
                // are cleared here to keep the next list from showing old data.
                val model = viewModel
                model.clearState(model.memberState)
                model.memberCache.value = ArrayList()
                findNavController().navigateUp()
            }
            // Goes through the back dispatcher so the clearing callback also runs for the toolbar
            // arrow.
            titleMember.setNavigationOnClickListener { requireActivity().onBackPressed() }
            loading = LoadingHelper
                .attach(refreshLayout)
                .also {
                    it.retryListener = {
                        onFirstResume()
                    }
                }
            refreshLayout.setOnRefreshListener { onFirstResume() }
            rvMemberList.itemAnimator = null
            rvMemberList.adapter = adapter
            tabLayout.run {
                addTab(newTab().apply {
                    text = getString(R.string.format_notice_read, args.readCount)
                })
                addTab(newTab().apply {
                    text = getString(R.string.format_notice_unread, args.unreadCount)
                })
                // Added after the tabs, so auto-selecting the first added tab never reaches the
                // listener and that tab is not bolded.
                addOnTabSelectedListener(TabSelectionListener())
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // The "data" key must match the one used in onSaveInstanceState.
            copyParcelableToState(savedInstanceState, "data")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        with(binding) {
            rvMemberList.layoutManager?.run {
                outState.saveLayoutState("data", this)
            }
        }
    }

    override fun onFirstResume() {
        // Reloads whichever tab is selected, with the same 0-to-1-based shift as the listener.
        viewModel.noticeMember(binding.tabLayout.selectedTabPosition + 1)
    }

    override fun initObserver() {
        viewModel.noticeMembers.observeOnLifecycle { list ->
            adapter.submitList(list)
            // Re-applies the saved scroll position once the data is shown
            binding.rvMemberList.layoutManager?.let {
                restoreLayoutState(it, "data")
            }
        }
        viewModel.memberLoadingState.observeOnLifecycle {
            it.restoreUILoadingState(loading, binding.refreshLayout)
            // A successful load with no rows shows the empty view.
            if (it.state == LoadingStatus.SUCCESS && adapter.itemCount <= 0) {
                loading.showEmpty()
            }
        }
    }
}
