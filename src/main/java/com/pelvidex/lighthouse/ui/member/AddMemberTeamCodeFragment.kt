/*
 * Shows a team code and its QR image, letting the user refresh, copy or share it. Setup and clicks
 * call into the activity-shared AddMemberViewModel, and its flows drive the data binding, loading
 * UI and a share action. onPrepareView must assign the loading helper before loadingFlow emits,
 * because that observer reads the lateinit field.
 */
package com.pelvidex.lighthouse.ui.member

import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import member.AddMemberTeamCodeBaseFragment
import app.ui.click.clicks
import app.clicks.ActionClickListener
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.AddMemberCodeBinding
import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel
import com.weltevik.lighthouse.hd.R
import app.camera.ViewModelHolder
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import loading.LoadingHelper
import loading.restoreUILoadingState

class AddMemberTeamCodeFragment : AddMemberTeamCodeBaseFragment(R.layout.fragment_add_member_code), ViewModelHolder<AddMemberViewModel> {

    private val binding by FragmentBinding(AddMemberCodeBinding::class.java)
    private lateinit var loading: LoadingHelper

    /**
     * Shared with the host activity, so team-code state outlives this fragment.
     */
    override val viewModel by activityViewModels<AddMemberViewModel>()

    override fun isCreateTeamScreen() = true

    override fun initObserver() {
        viewModel.teamCodeState.observeOnLifecycle {
            binding.teamCode = it
            // Applies the new code right away rather than on the next frame.
            binding.executePendingBindings()
        }
        viewModel.loadingFlow.observeOnLifecycle {
            it.restoreUILoadingState(loading, null)
        }
        viewModel.wechatInstalledFlow.observeOnLifecycle {
            // Only a true emission acts, feeding secondaryText to an ActionClickListener built
            // with 13.
            if (it) ActionClickListener(this, 13).onClick(binding.secondaryText)
        }
    }

    override fun onFirstResume() {
        // Requests a team code the first time the fragment resumes.
        viewModel.createTeamCode()
    }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        LoadingHelper.attach(binding.refreshLayout).also {
            // The retry action fetches the team code again.
            it.retryListener = { viewModel.retryGetTeamCode() }
            loading = it
        }
        binding.titleToolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.qrImage.setOnClickListener {
            // Tapping the QR image goes through the same debounced refresh path.
            binding.primaryText.performClick()
        }
        // Debounced so rapid taps trigger one refresh; the collection is cancelled when the
        // fragment's view is destroyed.
        binding.primaryText.clicks().debounce(500L).onEach {
            binding.qrImage.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_refresh_rotate))
            viewModel.refreshTeamCode()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.copyText.setOnClickListener {
            viewModel.copy()
        }
        binding.secondaryText.setOnClickListener {
            viewModel.share(getString(R.string.add_member_share_title))
        }
    }
}
