/*
 * Hosts the mobile-number change flow, and fragments that call activityViewModels for
 * ChangeMobileViewModel in this activity get this same instance. The layout is inflated lazily, so
 * the screen has no content until initView reads the binding.
 */
package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import androidx.activity.viewModels
import app.base.BaseViewModel
import app.binding.ChangeMobileBinding as ActivityChangeMobileBinding
import com.pelvidex.lighthouse.viewmodel.ChangeMobileViewModel
import app.camera.ViewModelHolder
import app.mine.inject.HiltChangeMobileActivity

class ChangeMobileActivity : HiltChangeMobileActivity(), ViewModelHolder<BaseViewModel> {

    /**
     * setContentView runs inside the lazy initializer, so the content view is set once, on the
     * first access to binding.
     */
    private val binding by lazy { ActivityChangeMobileBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    override val viewModel by viewModels<ChangeMobileViewModel>()

    override fun initObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Touching the binding inflates the layout and sets it as content view
        val binding = binding
    }
}
