/*
 * Shows the message list from the activity-shared HomeViewModel and, on a tap, opens that
 * conversation in the activity's second navigation container. The list reloads on resume, on
 * pull-to-refresh and on retry. The scroll state is saved under "data", handed to savedState when
 * the fragment is recreated, and reapplied after each new list arrives.
 */
package com.pelvidex.lighthouse.ui.message

import app.items.ItemListAdapter
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.viewmodel.HomeViewModel
import com.weltevik.lighthouse.hd.R
import app.binding.FragmentMessageBinding
import message.args.HiltMessageFragment
import app.camera.SavedStateHolder
import app.camera.copyParcelableToState
import app.camera.restoreLayoutState
import app.camera.saveLayoutState
import app.camera.ViewModelHolder
import loading.LoadingHelper
import loading.restoreUILoadingState

class MessageFragment : HiltMessageFragment(R.layout.fragment_message), ViewModelHolder<HomeViewModel>,
    SavedStateHolder {

    private val binding by FragmentBinding(FragmentMessageBinding::class.java)
    private val homeViewModel by activityViewModels<HomeViewModel>() // 与宿主 Activity 共享

    /**
     * An item's type is compared with viewModel.cachedUserId. If the list is already showing that
     * same value, the tap does nothing. Otherwise the back stack is popped to homeEmptyFragment,
     * which stays on the stack, and the list is reopened. For example, with cachedUserId 7, a
     * type-7 tap on the shown list is ignored, while a type-9 tap reopens the list with the new
     * entity and stores 9.
     */
    private val messageAdapter = ItemListAdapter( { entity ->
        val dstId = entity.type

        val isShowing = if (navController.currentDestination?.id == R.id.messageListFragment &&
            dstId == viewModel.cachedUserId
        ) {
            true
        }
        else {
            navController.graph.takeIf { it != null }?.run {
                navController.popBackStack(R.id.homeEmptyFragment, false)
            }
            false
        }

        if (!isShowing) {
            var canNavigate = false
            // Navigation happens only if the destination is no longer the message list after the
            // pop; otherwise cachedUserId keeps its old value.
            if (navController.currentDestination?.id != R.id.messageListFragment) {
                navController.graph.takeIf { it != null }?.run {
                    navController.popBackStack(R.id.homeEmptyFragment, false)
                }
                canNavigate = true
            }

            if (canNavigate) {
                navController.navigate(
                    ActionOnlyNavDirections(R.id.toMessageList)
                        .apply {
                            with(arguments) {
                                putParcelable("message", entity)
                            }
                        }
                )

                // 重置控制位
                viewModel.cachedUserId = entity.type
            }
        }
    }, 1)

    private lateinit var loading: LoadingHelper

    /**
     * This is looked up from the activity's secondContainer on every read, so it needs an attached
     * activity.
     */
    private val navController: NavController
        get() = Navigation.findNavController(requireActivity(), R.id.secondContainer)

    /**
     * Nothing is saved when the RecyclerView has no layout manager.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        binding.recyclerView.layoutManager?.also {
            outState.saveLayoutState("data", it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passes the restored "data" entry to copyParcelableToState so that restoreLayoutState can
        // use it after the next list emission.
        savedInstanceState?.also {
            copyParcelableToState(it, "data")
        }
    }

    override val savedState: Bundle = Bundle()
    override val viewModel: HomeViewModel
        get() = homeViewModel

    override fun onResume() {
        super.onResume()

        viewModel.loadMessageList()
    }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.run {
            loading = LoadingHelper.attach(refreshLayout).apply {
                retryListener = {
                    viewModel.loadMessageList()
                }
            }
            refreshLayout.setOnRefreshListener {
                viewModel.loadMessageList()
            }
            recyclerView.adapter = messageAdapter
            // With no item animator, each setItems call redraws the rows without change
            // animations.
            recyclerView.itemAnimator = null
        }
    }

    override fun initObserver() {
        viewModel.run {
            messageLiveList.observeOnLifecycle {
                messageAdapter.setItems(it)
                // The layout state is reapplied after setItems, so the saved position applies to
                // the freshly loaded rows.
                binding.recyclerView.layoutManager?.also { lm ->
                    restoreLayoutState(lm, "data")
                }
            }
            loadingMessage.observeOnLifecycle {
                it.restoreUILoadingState(loading, binding.refreshLayout)
            }
        }
    }

}
