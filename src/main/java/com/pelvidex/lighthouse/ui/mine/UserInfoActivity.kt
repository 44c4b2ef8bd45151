/*
 * Hosts the user info screen with an activity-scoped UserInfoViewModel. The layout binding is
 * created on first access through its static inflate method and set as the content view. initView
 * only touches the binding to trigger that creation.
 */
package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.binding.UserInfoBinding as ActivityUserInfoBinding
import com.pelvidex.lighthouse.viewmodel.UserInfoViewModel
import app.camera.ViewModelHolder
import app.mine.inject.HiltUserInfoActivity

class UserInfoActivity : HiltUserInfoActivity(), ViewModelHolder<UserInfoViewModel> {

    // Inflates the binding reflectively and makes its root the content view
    val binding by lazy {
        // invoke receives null because inflate is static; the result is cast to the binding type.
        val binding = ActivityUserInfoBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityUserInfoBinding
        setContentView(binding.root)
        binding
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reading binding forces the lazy block to run, which inflates the layout and calls
        // setContentView.
        binding.let {  }
    }

    override val viewModel by viewModels<UserInfoViewModel>()

    override fun initObserver() = Unit
}
