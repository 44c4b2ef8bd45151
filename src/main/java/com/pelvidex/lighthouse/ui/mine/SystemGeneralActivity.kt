package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import androidx.activity.viewModels
import app.binding.ActivitySystemGeneralBinding
import app.camera.ViewModelHolder
import app.mine.inject.HiltSystemGeneralActivity
import com.pelvidex.lighthouse.viewmodel.SystemGeneralViewModel

class SystemGeneralActivity : HiltSystemGeneralActivity(), ViewModelHolder<SystemGeneralViewModel> {

    /**
     * The layout is inflated and set as the content view together, only once, on the first read of
     * binding, which initView forces.
     */
    private val binding by lazy {
        ActivitySystemGeneralBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override val viewModel by viewModels<SystemGeneralViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        // Reading the lazy binding inflates the layout and sets it as content view.
        val binding = this.binding
    }

    override fun initObserver() {
    }

}
