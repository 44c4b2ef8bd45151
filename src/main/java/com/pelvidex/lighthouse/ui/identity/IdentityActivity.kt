/*
 * Hosts identity verification around an activity-scoped IdentityViewModel shared with its
 * fragments. When authState reaches LoadingState, it opens HomeActivity and clears the task. Back
 * discards the stored login before closing.
 */
package com.pelvidex.lighthouse.ui.identity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.camera.ViewModelHolder
import app.binding.ActivityIdentityBinding
import com.pelvidex.lighthouse.ui.home.HomeActivity
import com.pelvidex.lighthouse.viewmodel.IdentityViewModel
import com.tencent.mmkv.MMKV
import app.coroutines.ProcessState
import app.identity.inject.IdentityActivityBase

/**
 * 身份认证
 * */
class IdentityActivity : IdentityActivityBase(), ViewModelHolder<IdentityViewModel> {

    override val viewModel: IdentityViewModel by viewModels()

    private val binding by lazy { ActivityIdentityBinding.inflate(layoutInflater) }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(binding.root)
    }

    override fun initObserver() {
        val authState = viewModel.authState
        lifecycleScope.launch {
            // Collection runs until the activity is destroyed, so states emitted while it is
            // stopped are still handled.
            authState.collect {
                when (it) {
                    is ProcessState.LoadingState -> {
                        startActivity(Intent(this@IdentityActivity, HomeActivity::class.java))
                        // Drops this activity and those below it with the same affinity, so back
                        // from Home cannot reach verification.
                        finishAffinity()
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onBackPressed() {
        // Because super is not called, back skips the dispatcher and navigation stack: it always
        // clears the saved userId and userToken and closes the screen.
        MMKV.defaultMMKV().removeValueForKey("userId")
        MMKV.defaultMMKV().removeValueForKey("userToken")
        finish()
    }
}
