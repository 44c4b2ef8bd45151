/*
 * Drives the password-reset step where the user enters a mobile number and a received code. The
 * countdown from the activity-scoped view model sets the send button's text, enabled flag and tag,
 * and FormStateWatcher reads that tag back so typing cannot re-enable sending mid-countdown. Two
 * text watchers recompute button states on each edit, and a Login auth state moves on to the reset
 * screen with the mobile and token.
 */
package com.pelvidex.lighthouse.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import app.camera.ViewModelHolder
import app.clicks.ViewClickListener
import app.coroutines.AuthAction
import androidx.navigation.fragment.findNavController
import app.loadstate.ActionClickListener
import app.login.ForgetPasswordVerifyFocusListener
import app.login.ForgetPasswordVerifyFragmentBase
import app.login.SelectedStateFocusListener
import app.ui.click.ActionClickListener as BindingClickListener
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentForgetVerifyBinding
import com.pelvidex.lighthouse.viewmodel.ResetPasswordViewModel
import com.weltevik.lighthouse.hd.R

/**
 * 页面-忘记密码：请输入收到的验证码
 */
class ForgetPasswordVerifyFragment :
    ForgetPasswordVerifyFragmentBase(R.layout.fragment_forget_verify), ViewModelHolder<ResetPasswordViewModel> {

    private val binding by FragmentBinding(FragmentForgetVerifyBinding::class.java)
    /**
     * Obtained from the host activity's store, so this fragment shares the instance, with its
     * countdown and auth state, with anything else in that activity.
     */
    override val viewModel: ResetPasswordViewModel by activityViewModels()
    private val navController by lazy { findNavController() }

    override fun initObserver() {
        // Null and values above 60 are ignored; e.g. 45 disables the button and shows the
        // formatted resend text with 45, while 0 re-enables it with the plain resend text and sets
        // the tag to false.
        viewModel.countdownFlow.observeOnLifecycle { value ->
            if (value != null && value <= 60) {
                binding.btnSendCode.tag = value > 0
                if (value > 0) {
                    binding.btnSendCode.isEnabled = false
                    binding.btnSendCode.text = getString(R.string.format_resend, value)
                } else {
                    binding.btnSendCode.isEnabled = true
                    binding.btnSendCode.text = getString(R.string.resend)
                }
            }
        }

        viewModel.authState.observeOnLifecycle { param ->
            if (param is AuthAction.Login) {
                // Only the Login action navigates; mobile and token travel as bundle arguments
                // under those keys.
                navController.navigate(
                    R.id.toResetPassword, Bundle().apply {
                        putString("mobile", param.mobile)
                        putString("token", param.token)
                    }
                )
            }
        }
    }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener(ActionClickListener(this, 10))
        // This watcher is on the mobile field and VerifyCodeWatcher is on the code field. Both
        // recompute btnNext, so the field edited last decides its state.
        binding.etLoginMobile.addTextChangedListener(FormStateWatcher(binding))
        binding.etVerifyCode.addTextChangedListener(VerifyCodeWatcher(binding))
        binding.etLoginMobile.onFocusChangeListener = ForgetPasswordVerifyFocusListener(binding)
        binding.etVerifyCode.onFocusChangeListener = SelectedStateFocusListener(binding, 0)
        binding.btnSendCode.setOnClickListener(BindingClickListener(binding, this, 4))
        binding.btnNext.setOnClickListener(ViewClickListener(binding, this, 3))
    }

    class VerifyCodeWatcher(val binding: FragmentForgetVerifyBinding) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Needs a non-blank code and at least 11 non-whitespace characters in the mobile
            // field, e.g. mobile "123 4567 8901" counts 11 and passes.
            binding.btnNext.isEnabled = !s.isNullOrBlank()
                    && binding.etLoginMobile.text?.count { !it.isWhitespace() } ?: 0 >= 11
        }
    }

    class FormStateWatcher(val binding: FragmentForgetVerifyBinding) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // 获取验证码与否
            binding.btnSendCode.isEnabled = binding.btnSendCode.tag != true && !s.isNullOrBlank()
                    && binding.etLoginMobile.text?.count { !it.isWhitespace() } ?: 0 >= 11

            // Unlike VerifyCodeWatcher, this only needs both fields non-blank, so mobile "123"
            // with a code enables btnNext here but not after the next code edit.
            binding.btnNext.isEnabled = !s.isNullOrBlank()
                    && !binding.etVerifyCode.text.isNullOrBlank()
        }
    }
}
