/*
 * Hosts the add-member flow: the layout is inflated on first access to the binding in initView,
 * and the activity owns the AddMemberViewModel instance.
 */
package com.pelvidex.lighthouse.ui.member

import android.os.Bundle
import androidx.activity.viewModels
import member.AddMemberBaseActivity
import app.binding.ActivityAddMemberBinding
import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel
import app.camera.ViewModelHolder

class AddMemberActivity : AddMemberBaseActivity(), ViewModelHolder<AddMemberViewModel> {

    private val binding by lazy { ActivityAddMemberBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    /**
     * Scoped to this activity, so fragments that use activityViewModels get this same instance.
     */
    override val viewModel: AddMemberViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // Reading the binding inflates the layout and sets it as the content view.
        binding.run {
        }
    }

    override fun initObserver() {}
}
