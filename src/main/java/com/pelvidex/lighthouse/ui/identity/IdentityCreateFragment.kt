/*
 * Builds the screen shown to a user without a team. It offers two entries, and each one opens a
 * team activity with the boolean extra "data" set to true. A button calls restore on the
 * IdentityViewModel shared with the hosting activity. Back presses and the toolbar navigation icon
 * both finish the whole activity instead of leaving just this fragment.
 */
package com.pelvidex.lighthouse.ui.identity

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentIdentityHaveTeamBinding
import com.pelvidex.lighthouse.viewmodel.IdentityViewModel
import com.weltevik.lighthouse.hd.R
import app.ui.click.clicks
import app.ui.click.throttleFirst
import app.camera.ViewModelHolder
import app.identity.inject.IdentityCreateFragmentBase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 创建团队首页
 */

class IdentityCreateFragment : IdentityCreateFragmentBase(R.layout.fragment_identity_have_team),
    ViewModelHolder<IdentityViewModel> {
    private val binding by FragmentBinding(FragmentIdentityHaveTeamBinding::class.java)
    override val viewModel: IdentityViewModel by activityViewModels()

    override fun onPrepareView(savedInstanceState: Bundle?) {
        // The callback is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed, and a recreated view registers one fresh callback instead of stacking copies.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            requireActivity().finish()
        }
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        // Each click that gets through throttleFirst(500L) starts CreateTeamActivity. Because the
        // flow runs in the view lifecycle scope, collection stops when the view is destroyed.
        binding.viewCreateGroup.clicks().throttleFirst(500L).onEach {
            startActivity(
                Intent(
                    context,
                    CreateTeamActivity::class.java
                ).putExtra("data", true)
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // This mirrors the entry above, but opens JoinTeamActivity with the same "data" extra.
        binding.viewJoinGroup.clicks().throttleFirst(500L).onEach {
            startActivity(
                Intent(
                    context,
                    JoinTeamActivity::class.java
                ).putExtra("data", true)
            )
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.button.setOnClickListener {
            viewModel.restore()
        }
    }

    override fun initObserver() {
    }

}
