/*
 * Completes account registration after a WeChat authorization. initData reads the authorization
 * entity passed in the launching intent and copies its ids and profile fields into the view
 * model's bindEntity. initObserver collects the view model's resource flow. When an
 * AuthEvent.Identity arrives, it rebuilds the task as LoginActivity with IdentityActivity on top.
 */
package com.pelvidex.lighthouse.ui.register

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.WechatRegisterBinding
import com.pelvidex.lighthouse.entity.login.WechatAuthEntity
import com.pelvidex.lighthouse.ui.identity.IdentityActivity
import com.pelvidex.lighthouse.ui.login.LoginActivity
import com.pelvidex.lighthouse.viewmodel.WechatRegisterViewModel
import app.di.register.HiltWechatRegisterActivity
import app.camera.ViewModelHolder
import app.event.AuthEvent

/**
 * 由微信授权引发的账号注册页面
 */
class WechatRegisterActivity : HiltWechatRegisterActivity(), ViewModelHolder<WechatRegisterViewModel> {

    // Inflates the binding reflectively and sets it as the content view on first access
    private val binding by lazy {
        val binding = WechatRegisterBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as WechatRegisterBinding
        setContentView(binding.root)
        binding
    }

    override val viewModel: WechatRegisterViewModel by viewModels()
    override fun initData() {
        val data = intent.getParcelableExtra<WechatAuthEntity>("data")
        // Without the "data" extra there is nothing to register with, so the screen closes, and
        // the early return keeps bindEntity untouched.
        if (data == null) {
            finish()
            return
        }
        viewModel.bindEntity.unionId = data.unionid
        viewModel.bindEntity.openId = data.openid
        viewModel.bindEntity.wxAvatar = data.headimgurl
        viewModel.bindEntity.wxNickname = data.nickname
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Reading binding triggers the lazy inflation, which also calls setContentView.
        binding
    }

    override fun initObserver() {
        val resourceFlow = viewModel.resourceFlow
        // launchWhenStarted pauses collection while the activity is below STARTED, so navigation
        // only fires while the screen is visible.
        lifecycleScope.launchWhenStarted {
            resourceFlow.collect {
                if (it is AuthEvent.Identity) {
                    val loginActivity = Intent(this@WechatRegisterActivity, LoginActivity::class.java)
                    // NEW_TASK with CLEAR_TASK on the first intent wipes the existing task,
                    // including this screen. Back from IdentityActivity then lands on
                    // LoginActivity.
                    loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    val identityActivity = Intent(this@WechatRegisterActivity, IdentityActivity::class.java)
                    startActivities(arrayOf(loginActivity, identityActivity))
                }
            }
        }
    }

    /**
     * Back simply finishes the screen.
     */
    override fun onBackPressed() {
        finish()
    }
}
