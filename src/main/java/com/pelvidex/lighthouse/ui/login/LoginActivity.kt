/*
 * Hosts the login screen and reacts to three event sources: an unregistered-number flow that opens
 * a non-cancelable dialog, an event flow that either restarts into the identity screen or opens
 * the WeChat registration screen, and an event bus carrying a WeChat authorization code into the
 * view model. The layout is inflated lazily, so initView must touch the binding before anything
 * uses the views.
 */
package com.pelvidex.lighthouse.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import app.base.observeOnLifecycle
import app.camera.ViewModelHolder
import app.clicks.CommonDialogFragment
import app.common.bus.BusWrapper
import app.common.bus.EventBusCore
import app.coroutines.WechatRegisterState
import app.event.AuthEvent
import app.loadstate.ActionClickListener
import app.login.LoginActivityBase
import app.startup.WechatAuthResult
import app.startup.WechatLoginListener
import androidx.core.text.HtmlCompat
import app.binding.ActivityLoginBinding
import com.pelvidex.lighthouse.ui.identity.IdentityActivity
import com.pelvidex.lighthouse.ui.register.WechatRegisterActivity
import com.pelvidex.lighthouse.viewmodel.LoginViewModel
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.Dispatchers

class LoginActivity : LoginActivityBase(), ViewModelHolder<LoginViewModel> {

    companion object {
        const val defaultCode = 0
    }

    private val binding by lazy {
        // Calls the binding's static inflate(LayoutInflater) by reflection and installs its root
        // as the content view on first access.
        val inflated = ActivityLoginBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLoginBinding
        setContentView(inflated.root)
        inflated
    }
    override val viewModel: LoginViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // Inflates the layout and sets it as the content view
        binding
    }

    override fun initObserver() {
        observeOnLifecycle(viewModel.sendCodeEventsFlow) {
            val builder = CommonDialogFragment.Builder()
            builder.cancelable = false
            builder.setTitle(getString(R.string.register_title))
            // The event value fills the format string, and the result is parsed as HTML with flag
            // 0, the legacy mode.
            builder.message = HtmlCompat.fromHtml(getString(R.string.format_unregistered, it), 0)
            builder.gravity = Gravity.CENTER
            builder.setRightButton(
                getString(R.string.register_now),
                R.color.main_color,
                listener = ActionClickListener(this, 11)
            )
            builder.setLeftButton(getString(R.string.cancel))
            builder.build().show(supportFragmentManager, "unregistered")
        }

        observeOnLifecycle(viewModel.eventFlow) {
            when (it) {
                is AuthEvent.Identity -> {
                    // Starts a fresh LoginActivity with IdentityActivity on top, then finishes
                    // this one, so back from the identity screen lands on a new login screen.
                    startActivities(
                        arrayOf(Intent(this, LoginActivity::class.java), Intent(this, IdentityActivity::class.java))
                    )
                    finish()
                }

                is WechatRegisterState.Registered -> {
                    startActivity(Intent(this, WechatRegisterActivity::class.java).putExtra("data", it.data))
                }

                else -> {}
            }
        }

        val listener = WechatLoginListener(this) { result: WechatAuthResult.Code ->
            viewModel.wechatLogin(result.code ?: "")
        }
        // Subscribes the listener under the BusWrapper class name, tied to this activity's
        // lifecycle with RESUMED as the given state and the immediate main dispatcher.
        EventBusCore.instance.observeEvent(
            this,
            BusWrapper::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            listener
        )
    }

    override fun onStart() {
        super.onStart()
        // Makes sure the view model is created
        viewModel
    }
}
