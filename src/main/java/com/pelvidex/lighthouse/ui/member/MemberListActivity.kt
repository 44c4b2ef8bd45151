/*
 * Shows the current team's paged member list, with search, pull-to-refresh, invite, manage and
 * quit actions, and opens a web page for a tapped member. initView wires the views and
 * initObserver collects the user, paging and loading-state flows, each tied to the activity
 * lifecycle. The binding, the loading helper and the quit dialog are all built lazily on first
 * use.
 */
package com.pelvidex.lighthouse.ui.member

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import app.adapters.TeamMemberAdapter
import member.MemberListActivityClickListener
import member.MemberListActivityEditorActionListener
import member.MemberListBaseActivity
import app.camera.ViewModelHolder
import app.clicks.BottomDialogFragment
import app.loadstate.PagingLoadStateAdapter
import app.ui.widgets.DispatchingClickListener
import app.binding.ActivityMemberListBinding
import com.pelvidex.lighthouse.ui.browser.WebpageActivity
import com.pelvidex.lighthouse.viewmodel.TeamMemberViewModel
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.Flow
import loading.LoadingHelper
import loading.observeLoadingState
import loading.restoreUILoadingState
import okhttp3.HttpUrl.Companion.toHttpUrl

class MemberListActivity : MemberListBaseActivity(), ViewModelHolder<TeamMemberViewModel> {

    /**
     * The first access inflates the layout and also calls setContentView, so the content view is
     * set when initView first touches binding.
     */
    private val binding: ActivityMemberListBinding by lazy {
        ActivityMemberListBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * The first item is a hint line; only the second item's action calls viewModel.quitTeam().
     */
    val quitDialog: BottomDialogFragment by lazy {
        BottomDialogFragment.Builder()
            .addItem(R.string.quit_team_hint, resources.getDimension(R.dimen.px_24), R.color.B55)
            .addItem(R.string.quit_current_team, resources.getDimension(R.dimen.px_28), R.color.RF8, true) {
                viewModel.quitTeam()
            }
            .build()
    }

    val adapter = TeamMemberAdapter {
        val teamId: String = viewModel.userStore.userFlow.value.teamId ?: ""
        val userId: String = it.userId ?: ""
        val isEdit: String = it.isSuperAdmin.toString()
        val url = "https://h5.app.example/".toHttpUrl()
            .newBuilder()
            .addPathSegment("individual")
            .addQueryParameter("teamId", teamId)
            .addQueryParameter("userId", userId)
            .addQueryParameter("isEdit", isEdit)
            .build().toString()
        WebpageActivity.start(this, url, null)
    }

    /**
     * Attaches to the root view on first use, and its retry reloads the whole list rather than one
     * page.
     */
    private val loadingHolder: LoadingHelper by lazy {
        LoadingHelper
            .attach(binding.root)
            .apply { retryListener = { adapter.refresh() } }
    }

    override val viewModel: TeamMemberViewModel by viewModels()

    override fun initView(bundle: Bundle?) {
        binding.apply {

            toolbar.setNavigationOnClickListener { finish() }
            etSearch.setOnEditorActionListener(MemberListActivityEditorActionListener(this@MemberListActivity))
            refreshLayout.setOnRefreshListener { adapter.refresh() }
            recyclerView.addItemDecoration(DividerItemDecoration(application, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ColorDrawable(ContextCompat.getColor(application, R.color.BE3)))
            })
            //禁止默认动画
            binding.recyclerView.itemAnimator = null
            // The footer's retry re-attempts only the failed page load, unlike the full refresh
            // used by pull-to-refresh.
            binding.recyclerView.adapter = adapter.withLoadStateFooter(PagingLoadStateAdapter {
                adapter.retry()
            })
            btnInvite.setOnClickListener(DispatchingClickListener(this@MemberListActivity, 12))
            btnManage.setOnClickListener(MemberListActivityClickListener(this@MemberListActivity, 1))
            btnQuit.setOnClickListener { quitDialog.show(supportFragmentManager, null) }

        }
    }

    /**
     * launchWhenStarted suspends collection while the activity is below STARTED and cancels it on
     * destroy.
     */
    private fun <T> Flow<T>.observeOnLifecycle(block: suspend (T) -> Unit) = lifecycleScope.launchWhenStarted { collect { block(it) } }

    override fun initObserver() {
        viewModel.userStore.userFlow.observeOnLifecycle {
            binding.user = it
            binding.executePendingBindings()
        }
        viewModel.pagerFlow.observeOnLifecycle {
            adapter.submitData(lifecycle, it)
        }
        viewModel.observeLoadingState(lifecycleScope, viewModel.loadingState, adapter)
        // Each loading-state emission updates the loading overlay and the refresh layout's spinner
        // together.
        viewModel.loadingState.observeOnLifecycle {
            it.restoreUILoadingState(loadingHolder, binding.refreshLayout)
        }
    }

}
