/*
 * Opens the code-scanning screen. It inflates its layout, copies the "data" boolean extra into the
 * activity-scoped ScanCodeViewModel as its scanning flag, and looks up the NavHostFragment in
 * scanCodeContainer.
 */
package com.pelvidex.lighthouse.ui.camera

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.camera.ViewModelHolder
import com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel
import com.weltevik.lighthouse.hd.R
import app.binding.ScanCodeActivityBinding as ActivityScanCodeBinding
import scan.ViewModelActivity

// 识别二维码，显示扫描结果
class ScanCodeActivity : ViewModelActivity(), ViewModelHolder<ScanCodeViewModel> {
    // the binding's inflate method is looked up by reflection
    private val binding: ActivityScanCodeBinding by lazy {
        (ActivityScanCodeBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityScanCodeBinding).also { setContentView(it.root) }
    }
    /**
     * viewModels scopes the model to this activity, so it outlives configuration changes and is
     * the instance that ViewModelHolder exposes.
     */
    override val viewModel by viewModels<ScanCodeViewModel>()

    override fun initObserver() {}

    override fun initView(savedInstanceState: Bundle?) {
        // Touching the lazy binding inflates the layout and calls setContentView. Without it, the
        // container lookup below would find no fragment.
        val binding = binding
        // A missing extra defaults to true, so scanning is true unless the caller passes false.
        viewModel.scanning = intent.getBooleanExtra("data", true)
        // The as cast throws if scanCodeContainer holds no NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.scanCodeContainer) as NavHostFragment
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
