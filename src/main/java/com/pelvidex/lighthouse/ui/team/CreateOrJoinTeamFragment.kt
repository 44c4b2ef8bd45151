/*
 * Fragment version of the create-or-join screen: it uses the same layout and binding as the
 * activity, but the toolbar navigates up and the two choices move through navigation-graph actions
 * instead of starting activities.
 */
package com.pelvidex.lighthouse.ui.team

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.weltevik.lighthouse.hd.R
import app.binding.CreateOrJoinTeamBinding

class CreateOrJoinTeamFragment : BaseFragment(R.layout.activity_create_or_join_team) {

    private val binding by FragmentBinding(CreateOrJoinTeamBinding::class.java)

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        binding.createGroupView.setOnClickListener {
            // The target screens are defined by these action ids in the navigation graph, not in
            // this class.
            findNavController().navigate(R.id.action_create_team)
        }
        binding.joinGroupView.setOnClickListener {
            findNavController().navigate(R.id.action_join_team)
        }
    }
}
