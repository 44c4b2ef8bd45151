/*
 * Sets up the password login screen. Two text watchers keep the login button enabled only while
 * both the mobile and password fields hold non-blank text. Throttled click flows send taps to back
 * navigation, the forgot-password screen, password login or WeChat authorization on a
 * LoginViewModel scoped to the host activity. The sign-up line is a spanned string whose clickable
 * tail opens registration.
 */
package com.pelvidex.lighthouse.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.camera.ViewModelHolder
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentLoginPasswordBinding
import com.pelvidex.lighthouse.ui.register.RegisterActivity
import com.pelvidex.lighthouse.viewmodel.LoginViewModel
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.click.clicks
import app.ui.click.throttleFirst
import app.login.LoginPasswordFocusListener
import app.login.LoginPasswordFragmentBase
import span.ColorClickableSpan
import android.text.method.LinkMovementMethod

/**
 * 密码登录
 */
class LoginPasswordFragment : LoginPasswordFragmentBase(R.layout.fragment_login_password),
    ViewModelHolder<LoginViewModel> {
    private val binding by FragmentBinding(FragmentLoginPasswordBinding::class.java)
    private val navController by lazy { findNavController() }
    /**
     * activityViewModels scopes the view model to the host activity, so any fragment of that
     * activity using activityViewModels gets this same instance and its flows.
     */
    override val viewModel by activityViewModels<LoginViewModel>()

    override fun initObserver() {
        viewModel.loadingFlow.observeOnLifecycle {
            // The WeChat button's enabled state follows each value that loadingFlow emits.
            binding.btnLoginWechat.isEnabled = it
        }
    }

    override fun onPrepareView(savedInstanceState: Bundle?) = binding.run {
        titlePassword.setNavigationOnClickListener { requireActivity().onBackPressed() }

        etLoginMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Each watcher checks its own new text against the other field's current text, so
                // typing "13800138000" with a password of only spaces still leaves the button
                // disabled.
                btnLogin.isEnabled = !s.isNullOrBlank() && !etLoginPassword.text.isNullOrBlank()
            }
        })
        etLoginPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                btnLogin.isEnabled = !s.isNullOrBlank() && !etLoginMobile.text.isNullOrBlank()
            }
        })
        // The focus listener gets the whole binding rather than only this field.
        etLoginMobile.onFocusChangeListener = LoginPasswordFocusListener(binding)

        // Clicks run in the view's lifecycleScope, so collection stops when the fragment's view
        // is destroyed.
        tvLoginTypeAccount.clicks().throttleFirst(500).onEach {
            requireActivity().onBackPressed()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // throttleFirst(500) keeps the first tap and drops repeats for 500 ms, so a double tap
        // opens ForgetPasswordActivity once; SINGLE_TOP reuses it if it is already on top.
        tvLoginForgetPassword.clicks().throttleFirst(500).onEach {
            startActivity(Intent(context, ForgetPasswordActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) })
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        btnLogin.clicks().throttleFirst(500).onEach {
            // Whitespace characters are stripped from the number. The password is
            // sent exactly as typed.
            val mobile = etLoginMobile.text.toString().filterNot { it.isWhitespace() }
            // For example "138 0013 8000" is sent as "13800138000".
            viewModel.performLoginForPassword(mobile = mobile, password = etLoginPassword.text.toString())
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // WeChat authorization uses a longer 1000 ms throttle window than the other buttons.
        btnLoginWechat.clicks().throttleFirst(1000).onEach {
            viewModel.callWechatAuthorization()
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan below.
        tvSignUp.movementMethod = LinkMovementMethod.getInstance()
        tvSignUp.text = SpannableStringBuilder().apply {
            append(getString(R.string.not_yet_register))
            // The span covers only the register_now text, not the not_yet_register prefix appended
            // before it.
            append(
                getString(R.string.register_now),
                ColorClickableSpan(R.color.main_color) {
                    // Both fields lose focus before RegisterActivity starts.
                    etLoginMobile.clearFocus()
                    etLoginPassword.clearFocus()
                    startActivity(Intent(context, RegisterActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) })
                },
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }.let { SpannedString(it) }
    }
}
