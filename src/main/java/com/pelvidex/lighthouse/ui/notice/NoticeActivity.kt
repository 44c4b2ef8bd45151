/*
 * Shows a notice screen with no observers. The binding is inflated lazily, and its first read in
 * initView also sets the content view. NoticeViewModel is created per activity through viewModels
 * and exposed through ViewModelHolder.
 */
package com.pelvidex.lighthouse.ui.notice

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.base.BaseViewModel
import app.binding.ActivityNoticeBinding
import com.pelvidex.lighthouse.viewmodel.NoticeViewModel
import app.camera.ViewModelHolder
import screen.ScreenActivity

class NoticeActivity : ScreenActivity(), ViewModelHolder<BaseViewModel> {

    // Inflates the binding through its static inflate method and uses its root as content view.
    private val binding: ActivityNoticeBinding by lazy {
        val inflated = ActivityNoticeBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityNoticeBinding
        setContentView(inflated.root)
        inflated
    }

    override val viewModel: NoticeViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // Reading the lazy property here is what triggers inflation and setContentView. Without
        // this line the activity would show no layout.
        binding
    }

    override fun initObserver() {}
}
