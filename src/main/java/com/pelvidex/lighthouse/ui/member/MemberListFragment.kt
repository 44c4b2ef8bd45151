/*
 * Shows the current team's members in a paged list with search, pull-to-refresh and loading
 * states. initObserver feeds the view model's paging flow into the adapter and mirrors the user,
 * the loading state and the zoom flag onto the binding. onPrepareView wires toolbar, search,
 * refresh and button listeners and creates loadingHelper. The loading-state observer reads that
 * lateinit field, so onPrepareView must run before the state first emits. Tapping a member opens a
 * web page whose URL is built from the team and the tapped member.
 */
package com.pelvidex.lighthouse.ui.member

import app.adapters.TeamMemberAdapter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.ViewClickListener
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.ActivityMemberListBinding
import com.pelvidex.lighthouse.entity.team.TeamMemberEntity
import com.pelvidex.lighthouse.viewmodel.TeamMemberViewModel
import com.weltevik.lighthouse.hd.R
import app.clicks.ActionClickListener
import app.clicks.BottomDialogFragment
import app.loadstate.PagingLoadStateAdapter
import member.MemberListBaseFragment
import member.MemberListFragmentClickListener
import member.MemberListFragmentEditorActionListener
import app.camera.ViewModelHolder
import loading.LoadingHelper
import loading.observeLoadingState
import loading.restoreUILoadingState
import okhttp3.HttpUrl.Companion.toHttpUrl

class MemberListFragment :
    MemberListBaseFragment(R.layout.activity_member_list),
    ViewModelHolder<TeamMemberViewModel> {

    // 退出班级的底部弹窗
    val quitTeamDialog by lazy {
        val builder = BottomDialogFragment.Builder()
        builder.addItem(
            R.string.quit_team_hint,
            resources.getDimension(R.dimen.px_24),
            R.color.B55
        )
        builder.addItem(
            R.string.quit_current_team,
            resources.getDimension(R.dimen.px_28),
            R.color.RF8,
            true,
            MemberListFragmentClickListener(this, 0)
        )
        builder.build()
    }

    // 列表管理类
    val adapter = TeamMemberAdapter(this::onMemberClick)

    private fun onMemberClick(itemData: TeamMemberEntity) {
        val teamId = viewModel.userStore.userFlow.value.teamId.orEmpty()
        val userId = itemData.userId.orEmpty()
        // For teamId 7, userId 42 and isSuperAdmin true, this gives the path
        // individual?teamId=7&userId=42&isEdit=true. A null id still adds its parameter, with an
        // empty value.
        val uriUrl = "https://h5.example/".toHttpUrl().newBuilder()
            .addPathSegment("individual")
            .addQueryParameter("teamId", teamId)
            .addQueryParameter("userId", userId)
            .addQueryParameter("isEdit", itemData.isSuperAdmin.toString())
            .build().toString()
        // The bundle always carries a null title.
        findNavController().navigate(R.id.toWebPage, bundleOf("url" to uriUrl, "title" to null))
    }

    /**
     * Attached in onPrepareView, to each new view's binding.refreshLayout.
     */
    lateinit var loadingHelper: LoadingHelper

    private val binding by FragmentBinding(ActivityMemberListBinding::class.java)

    override val viewModel: TeamMemberViewModel by viewModels()

    override fun isCreateTeamScreen(): Boolean {
        return true
    }

    override fun initObserver() {
        viewModel.userStore.userFlow.observeOnLifecycle {
            binding.user = it
            binding.executePendingBindings()
        }
        // The lifecycle-based submitData does not suspend, so it can run inside the collector.
        viewModel.pagerFlow.observeOnLifecycle {
            adapter.submitData(viewLifecycleOwner.lifecycle, it)
        }

        // 绑定加载状态
        with(viewModel) {
            observeLoadingState(lifecycleScope, loadingState, adapter)
        }

        // 错误信息的处理
        viewModel.loadingState.observeOnLifecycle {
            // Uses loadingHelper, which throws if read before onPrepareView has set it.
            it.restoreUILoadingState(loadingHelper, binding.refreshLayout)
        }

        // Ignores the emitted item and reads the flag's current value to choose the icon.
        viewModel.userStore.zoomed.observeOnLifecycle {
            binding.toolbar.setNavigationIcon(
                if (viewModel.userStore.zoomed.value) {
                    R.drawable.ic_zoom_out
                } else {
                    R.drawable.ic_zoom_in
                }
            )
        }
    }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.run {
            // Only asks the user store to flip the container size. The icon changes later, when
            // the zoomed observer sees the new value.
            toolbar.setNavigationOnClickListener { viewModel.userStore.changeContainerSize() }
            etSearch.setOnClearTextClickListener(object : com.pelvidex.lighthouse.common.widget.DeleteEditText.ClearTextListener { override fun onClear() {
                // Runs the search again with whatever the field holds after it has been cleared.
                viewModel.searchTeamMember(adapter, etSearch.text?.toString().orEmpty())
            } })
            etSearch.setOnEditorActionListener(
                MemberListFragmentEditorActionListener(this@MemberListFragment)
            )
            refreshLayout.setOnRefreshListener { adapter.refresh() }
            // Both pull-to-refresh and this retry reload the list from the start through
            // adapter.refresh.
            loadingHelper = LoadingHelper.attach(refreshLayout).apply {
                retryListener = { adapter.refresh() }
            }

            // 班级成员列表
            recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(
                        requireContext(),
                        R.color.BE3)
                    )
                )
            })
            // Turns off item animations, so paged updates replace rows without animating.
            recyclerView.itemAnimator = null
            // The footer's retry only repeats the failed page load, unlike refresh, which reloads
            // everything.
            recyclerView.adapter = adapter.withLoadStateFooter(PagingLoadStateAdapter {
                // 重试加载
                adapter.retry()
            })

            btnInvite.setOnClickListener(ActionClickListener(this@MemberListFragment, 14))
            btnQuit.setOnClickListener(ViewClickListener(this@MemberListFragment, 13))
            btnManage.setOnClickListener(
                MemberListFragmentClickListener(this@MemberListFragment, 1)
            )
        }
    }

}
