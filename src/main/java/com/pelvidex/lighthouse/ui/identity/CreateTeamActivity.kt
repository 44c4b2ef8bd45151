/*
 * Hosts the team-creation flow. initView sets the lazily inflated layout as content, and the
 * activity-scoped CreateTeamViewModel is the one instance its fragments share through
 * activityViewModels.
 */
package com.pelvidex.lighthouse.ui.identity

import android.os.Bundle
import androidx.activity.viewModels
import app.camera.ViewModelHolder
import app.binding.CreateTeamBinding
import com.pelvidex.lighthouse.viewmodel.CreateTeamViewModel
import app.identity.inject.CreateTeamActivityBase

/**
 * 创建团队
 * */
class CreateTeamActivity : CreateTeamActivityBase(), ViewModelHolder<CreateTeamViewModel> {

    /**
     * Scoped to this activity, so any hosted fragment that uses activityViewModels gets this same
     * instance.
     */
    override val viewModel: CreateTeamViewModel by viewModels()

    /**
     * Inflated on first access, which is the setContentView call in initView.
     */
    private val binding by lazy { CreateTeamBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
    }

    override fun initObserver() {}
}
