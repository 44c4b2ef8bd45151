/*
 * Offers a choice between creating and joining a team. Both buttons navigate along the same action
 * to the QR code screen and differ only in the isCreateScreen argument, which is true for create
 * and false for join.
 */
package com.pelvidex.lighthouse.ui.member

import android.os.Bundle
import androidx.core.os.bundleOf
import app.base.BaseFragment
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentAddMemberTypeBinding
import com.weltevik.lighthouse.hd.R
import androidx.navigation.fragment.findNavController

/**
 * 用于选择创建或加入团队的页面
 */
class AddMemberTypeFragment : BaseFragment(R.layout.fragment_add_member_type) {
    private val binding: FragmentAddMemberTypeBinding by FragmentBinding(FragmentAddMemberTypeBinding::class.java)
    /**
     * The controller is looked up lazily, on the first button tap, after the fragment is attached
     * to the navigation host.
     */
    private val navController by lazy { findNavController() }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.btnCreate.setOnClickListener {
            // The receiving screen reads the "isCreateScreen" key, so that key string must match
            // on both sides.
            navController.navigate(
                R.id.action_addMemberTypeFragment_to_addMemberTeamQrcodeFragment,
                bundleOf("isCreateScreen" to true)
            )
        }
        binding.btnJoin.setOnClickListener {
            navController.navigate(
                R.id.action_addMemberTypeFragment_to_addMemberTeamQrcodeFragment,
                bundleOf("isCreateScreen" to false)
            )
        }
    }

    override fun isCreateTeamScreen(): Boolean = true
}
