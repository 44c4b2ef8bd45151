/*
 * Hosts the forgot-password flow and owns a ResetPasswordViewModel, which fragments reach through
 * activityViewModels. The activity itself reacts only to phoneState. That state carries a number
 * that turned out to be unregistered, and the activity answers it with a centered, non-cancelable
 * dialog offering registration. The right button goes to a dispatching listener.
 */
package com.pelvidex.lighthouse.ui.login

import android.os.Bundle
import android.view.Gravity
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import app.base.observeOnLifecycle
import app.binding.ForgetPasswordBinding
import app.camera.ViewModelHolder
import app.clicks.CommonDialogFragment
import app.login.ForgetPasswordActivityBase
import app.ui.widgets.DispatchingClickListener
import com.pelvidex.lighthouse.viewmodel.ResetPasswordViewModel
import com.weltevik.lighthouse.hd.R

/**
 * 忘记密码页面，包括验证码页面和重置密码页面
 */
class ForgetPasswordActivity : ForgetPasswordActivityBase(), ViewModelHolder<ResetPasswordViewModel> {

    companion object {
        const val defaultCode = 0
    }

    /**
     * Lazy: the first read inflates the layout and calls setContentView with its root.
     */
    private val binding by lazy { ForgetPasswordBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override val viewModel: ResetPasswordViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // Reading binding here forces that inflation during initView.
        binding
    }

    override fun initObserver() {
        // 101001: the number is not registered, so registering is offered instead.
        observeOnLifecycle(viewModel.phoneState) {
            val builder = CommonDialogFragment.Builder()
            // Not cancelable, so back presses and outside taps leave the dialog open.
            builder.cancelable = false
            builder.setTitle(getString(R.string.register_title))
            // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY; the emitted number is inserted into the
            // HTML format string.
            builder.message = HtmlCompat.fromHtml(getString(R.string.format_unregistered, it), 0)
            builder.gravity = Gravity.CENTER
            builder.setRightButton(getString(R.string.register_now), R.color.main_color, listener = DispatchingClickListener(this, 7))
            builder.setLeftButton(getString(R.string.cancel))
            builder.build().show(supportFragmentManager, "unregistered")
        }
    }
}
