/*
 * Runs the registration flow's host screen. Its layout binding is inflated lazily, and the content
 * view is set on first access. Two collectors are then started on the shared RegisterViewModel,
 * and they run only while the activity is at least started. Each codeRequestState message opens a
 * blocking "registered" dialog that ends the activity. verifyState either resets the task to the
 * login screen with the identity screen on top, or opens the WeChat registration screen.
 */
package com.pelvidex.lighthouse.ui.register

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.text.parseAsHtml
import androidx.lifecycle.lifecycleScope
import app.binding.RegisterActivityBinding
import com.pelvidex.lighthouse.ui.identity.IdentityActivity
import com.pelvidex.lighthouse.ui.login.LoginActivity
import com.pelvidex.lighthouse.viewmodel.RegisterViewModel
import com.weltevik.lighthouse.hd.R
import app.clicks.CommonDialogFragment
import app.state.RegisterEvent
import app.camera.ViewModelHolder
import kotlinx.coroutines.flow.collect
import app.di.register.HiltRegisterActivity
import app.coroutines.WechatRegisterState

/**
 * 注册页面，包括注册页面和验证码页面
 */
class RegisterActivity : HiltRegisterActivity(), ViewModelHolder<RegisterViewModel> {
    /**
     * setContentView runs inside this lazy block, so the layout appears only when the property is
     * first read.
     */
    private val viewBinding by lazy {
        // The binding is created through its static inflate method, looked up by reflection
        val binding = RegisterActivityBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as RegisterActivityBinding
        setContentView(binding.root)
        binding
    }
    override val viewModel: RegisterViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // Reading the property forces the lazy inflation and setContentView; without this line
        // nothing would be shown.
        viewBinding
    }

    override fun initObserver() {
        val codeFlow = viewModel.codeRequestState
        val verifyFlow = viewModel.verifyState
        // launchWhenStarted suspends collection while the activity is below STARTED, so a dialog
        // is not shown while the screen is stopped.
        lifecycleScope.launchWhenStarted {
            codeFlow.collect { message ->
                val builder = CommonDialogFragment.Builder()
                builder.cancelable = false
                builder.setTitle(getString(R.string.registered))
                // The message is placed into the format string before parsing, so HTML markup in
                // that string renders as styled text.
                builder.message = getString(R.string.format_registered, message).parseAsHtml()
                builder.gravity = Gravity.CENTER
                // Because cancelable is false, back presses and outside taps leave the dialog
                // open; this button closes it and the whole activity.
                builder.setRightButton(getString(R.string.known_it), R.color.main_color, false) {
                    finish()
                }
                builder.build().show(supportFragmentManager, "registered")
            }
        }
        lifecycleScope.launchWhenStarted {
            verifyFlow.collect { result ->
                when {
                    result == RegisterEvent.Proceed -> {
                        val loginIntent = Intent(this@RegisterActivity, LoginActivity::class.java)
                        // CLEAR_TASK together with NEW_TASK clears the current task, so login
                        // becomes its root.
                        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        val identityIntent =
                            Intent(this@RegisterActivity, IdentityActivity::class.java)
                        // The identity screen is stacked above login, so the user sees identity
                        // first and going back lands on login.
                        startActivities(arrayOf(loginIntent, identityIntent))
                        finish()
                    }
                    result is WechatRegisterState.Registered -> {
                        // The WeChat account's data is passed on under the "data" extra.
                        startActivity(Intent(this@RegisterActivity, WechatRegisterActivity::class.java).putExtra("data", result.data))
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Touches the view model so it exists once the screen is started
        viewModel
    }

    companion object {
        const val defaultCode = 0
    }
}
