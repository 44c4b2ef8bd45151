package com.pelvidex.lighthouse.ui.camera

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.base.BaseViewModel
import app.camera.ViewModelHolder
import com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel
import com.weltevik.lighthouse.hd.R
import databinding.ActivityScanCodeBinding
import scan.ScanDestinationListener
import scan.ViewModelActivity

// 识别二维码，显示扫描结果
class ScanCodeActivity : ViewModelActivity(), ViewModelHolder {
    // the binding's inflate method is looked up by reflection
    private val binding: ActivityScanCodeBinding by lazy {
        (ActivityScanCodeBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityScanCodeBinding).also { setContentView(it.root) }
    }
    private val viewModel by viewModels<ScanCodeViewModel>()

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initObserver() {}

    override fun initUI(savedInstanceState: Bundle?) {
        // Reading binding runs the lazy inflate and setContentView, so the nav host exists before
        // it is looked up.
        val binding = binding
        // When the "data" extra is absent, scanning defaults to true.
        viewModel.scanning = intent.getBooleanExtra("data", true)
        // Throws ClassCastException if scanCodeContainer is not a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.scanCodeContainer) as NavHostFragment
        navHostFragment.findNavController().addOnDestinationChangedListener(ScanDestinationListener(this))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
