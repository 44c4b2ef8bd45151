package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.binding.ActivitySystemSecurityBinding
import com.pelvidex.lighthouse.viewmodel.SystemSecurityViewModel
import app.camera.ViewModelHolder
import app.mine.inject.SystemSecurityActivityBase

class SystemSecurityActivity : SystemSecurityActivityBase(), ViewModelHolder<SystemSecurityViewModel> {

    // Inflates the binding reflectively and installs its root as the content view.
    private val binding: ActivitySystemSecurityBinding by lazy {
        // The static inflate(LayoutInflater) is looked up by name, so a missing method fails here
        // at first access.
        val inflated = ActivitySystemSecurityBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySystemSecurityBinding
        // The content view is set only on the first access of the binding.
        setContentView(inflated.root)
        inflated
    }

    /**
     * Scoped to this activity, so fragments using activityViewModels() here get this same
     * instance.
     */
    override val viewModel: SystemSecurityViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // Accessing the binding inflates the layout and sets the content view.
        binding
    }

    override fun initObserver() {
    }
}
