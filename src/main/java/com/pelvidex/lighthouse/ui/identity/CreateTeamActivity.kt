package com.pelvidex.lighthouse.ui.identity

import android.os.Bundle
import androidx.activity.viewModels
import app.camera.ViewModelHolder
import com.pelvidex.lighthouse.databinding.ActivityCreateTeamBinding
import com.pelvidex.lighthouse.viewmodel.CreateTeamViewModel
import app.identity.inject.CreateTeamActivityBase

/**
 * 创建团队
 * */
class CreateTeamActivity : CreateTeamActivityBase(), ViewModelHolder<CreateTeamViewModel> {

    /**
     * viewModels() scopes this view model to the activity, so fragments using activityViewModels()
     * share this same instance.
     */
    override val viewModel: CreateTeamViewModel by viewModels()

    /**
     * Inflated on first access, which is the setContentView call in initUI.
     */
    private val binding by lazy { ActivityCreateTeamBinding.inflate(layoutInflater) }

    override fun initUI(savedInstanceState: Bundle?) {
        setContentView(binding.root)
    }

    override fun initObserver() {}
}
