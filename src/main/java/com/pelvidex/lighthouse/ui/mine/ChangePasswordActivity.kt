/*
 * Hosts the password change screens. On first access, the binding inflates the layout and makes it
 * the content view. Back closes the whole activity.
 */
package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.camera.ViewModelHolder
import com.pelvidex.lighthouse.viewmodel.ChangePasswordViewModel
import app.binding.ChangePasswordBinding as ActivityChangePasswordBinding
import app.mine.inject.HiltChangePasswordActivity

class ChangePasswordActivity : HiltChangePasswordActivity(), ViewModelHolder<ChangePasswordViewModel> {
    /**
     * Calls the binding class's static inflate(LayoutInflater) through reflection; the cast fails
     * if that method returns another type.
     */
    private val binding by lazy {
        val binding = ActivityChangePasswordBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityChangePasswordBinding
        setContentView(binding.root)
        binding
    }
    override val viewModel: ChangePasswordViewModel by viewModels()
    
    override fun initView(savedInstanceState: Bundle?) {
        // 首次访问时加载布局并设置为内容视图
        binding
    }
    
    override fun onBackPressed() {
        // Finishes the activity rather than stepping back through any fragments inside it.
        finish()
    }
    
    override fun initObserver() {
    }
    
}
