/*
 * Drives a phone-number login screen: it reacts to the shared LoginViewModel's progress and
 * loading flows and wires the login, register, password-login and WeChat actions. initObserver
 * turns view-model state into navigation and button state, while onPrepareView sets up the views;
 * both read the same binding.
 */
package com.pelvidex.lighthouse.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.Spanned
import android.text.TextWatcher
import android.content.Intent

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.camera.ViewModelHolder
import app.login.LoginCodeFragmentBase
import app.login.SelectedStateFocusListener
import app.ui.click.ActionClickListener
import app.ui.click.clicks
import app.ui.click.throttleFirst
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.LoginCodeFragmentBinding
import com.pelvidex.lighthouse.ui.register.RegisterActivity
import com.pelvidex.lighthouse.viewmodel.LoginViewModel
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import span.ColorClickableSpan
import android.text.method.LinkMovementMethod

class LoginCodeFragment :LoginCodeFragmentBase(R.layout.fragment_login_code), ViewModelHolder<LoginViewModel> {
    private val binding: LoginCodeFragmentBinding by FragmentBinding(LoginCodeFragmentBinding::class.java)
    private val navController by lazy { findNavController() }
    /**
     * Scoped to the hosting activity rather than this fragment, so its state outlives navigation
     * between destinations within that activity.
     */
    override val viewModel: LoginViewModel by activityViewModels()

    override fun initObserver() {
        viewModel.progressFlow.observeOnLifecycle {
            // Null and values below 60 are ignored; otherwise the typed number is passed on with
            // whitespace removed, so "138 0000 0000" arrives as "13800000000".
            if (it != null && it >= 60) {
                val mobile = binding.etLoginMobile.text.toString().filter { c -> !c.isWhitespace() }
                navController.navigate(R.id.toVerifyCode, Bundle().apply {
                    putString("mobile", mobile)
                })
            }
        }
        // The WeChat button's enabled state follows each emitted loading value directly.
        viewModel.loadingFlow.observeOnLifecycle { binding.btnLoginWechat.isEnabled = it }
    }
    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.etLoginMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Enabled once the mobile number holds at least 11 non-whitespace characters
                binding.btnLogin.isEnabled = (s != null && !s.isBlank() &&
                        (binding.etLoginMobile.text?.count { !it.isWhitespace() } ?: 0) >= 11)
            }

        })
        // Without this movement method, the clickable span appended below would not receive taps.
        binding.btnRegister.movementMethod = LinkMovementMethod.getInstance()
        binding.btnRegister.text = SpannedString(SpannableStringBuilder().apply {
            append(getString(R.string.not_yet_register))
            // Focus is cleared from the number field before RegisterActivity starts; SINGLE_TOP
            // reuses that activity if it is already on top instead of stacking another.
            val mobileSpan = ColorClickableSpan(R.color.main_color, click = {
                binding.etLoginMobile.clearFocus()
                startActivity(Intent(requireContext(), RegisterActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                })
            })
            // The span covers only the appended register text, so the leading not-registered text
            // stays unclickable.
            append(getString(R.string.register_now), mobileSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })

        binding.etLoginMobile.setOnFocusChangeListener(SelectedStateFocusListener(binding, 1))

        // throttleFirst keeps the first tap and drops further taps for 500 ms, so a double tap
        // navigates once; the mobile argument is deliberately null.
        binding.tvLoginTypePassword.clicks().throttleFirst(500).onEach {
            navController.navigate(R.id.toInputPassword, Bundle().apply { putString("mobile", null) })
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // A 1000 ms window keeps repeated taps from starting several authorization calls.
        binding.btnLoginWechat.clicks().throttleFirst(1000).onEach { viewModel.callWechatAuthorization() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.btnLogin.setOnClickListener(ActionClickListener(this, binding, 5))
    }
}
