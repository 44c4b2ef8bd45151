/*
 * First registration step. The user types a mobile number, ticks the policy box, then taps to
 * request a code. A progressFlow value of 60 or more then navigates to code verification with the
 * number. mobile() strips whitespace wherever the number is read. The policy texts open pages in
 * WebpageActivity. btnLoginWechat is throttled, and loadingFlow switches it on and off.
 */
package com.pelvidex.lighthouse.ui.register

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.FragmentRegisterAccountBinding
import app.camera.ViewModelHolder
import app.clicks.CommonDialogFragment
import app.di.register.FocusChangeListener
import app.di.register.HiltRegisterAccountFragment
import app.mine.inject.MineClickListener
import app.ui.click.clicks
import app.ui.click.throttleFirst
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.ui.browser.WebpageActivity
import com.pelvidex.lighthouse.viewmodel.RegisterViewModel
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import span.ColorClickableSpan

/**
 * 注册：输入手机号
 */
class RegisterAccountFragment : HiltRegisterAccountFragment(R.layout.fragment_register_account),
    ViewModelHolder<RegisterViewModel> {

    private val binding by FragmentBinding(FragmentRegisterAccountBinding::class.java)

    /**
     * Lazy, so the nav controller is looked up only when the observer first navigates, with the
     * fragment attached.
     */
    private val navController by lazy { findNavController() }

    override val viewModel: RegisterViewModel by activityViewModels()

    /**
     * Drops every whitespace character, so a typed 123 4567 8901 becomes 12345678901, eleven
     * characters.
     */
    private fun mobile() = binding.etRegisterMobile.text.toString().filter { !it.isWhitespace() }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        with(binding) {
        titleRegister.setNavigationOnClickListener(MineClickListener(this@RegisterAccountFragment, 4))
        etRegisterMobile.onFocusChangeListener = FocusChangeListener(this, 0)
        // The code can be sent once the number holds at least 11 non-whitespace characters.
        etRegisterMobile.doAfterTextChanged { btnRegister.isEnabled = mobile().length >= 11 }
        // The tick box keeps its state in the view's selected flag, which the register tap reads.
        ivAgreePolicy.setOnClickListener { it.isSelected = !it.isSelected }
        // LinkMovementMethod lets the clickable spans below receive taps.
        tvAgreePolicy.movementMethod = LinkMovementMethod.getInstance()
        tvAgreePolicy.text = buildSpannedString {
            append(getString(R.string.register_agree))
            inSpans(ColorClickableSpan(R.color.main_color) {
                WebpageActivity.start(requireActivity(), "https://web.example/serviceProtocol", getString(R.string.service_agreement))
            }) { append(getString(R.string.agreement)) }
            append(getString(R.string.and))
            inSpans(ColorClickableSpan(R.color.main_color) {
                WebpageActivity.start(requireActivity(), "https://web.example/privacyProtocol", getString(R.string.service_privacy))
            }) { append(getString(R.string.policy)) }
        }
        // Taps pass through a 500 ms throttle and are collected in the view lifecycle scope, which
        // is cancelled when the view is destroyed.
        btnRegister.clicks().throttleFirst(500L).onEach {
            if (ivAgreePolicy.isSelected) {
                viewModel.sendRegisterCode(mobile())
            } else {
                // Without the tick, no code is requested and a hint dialog asks for the agreement
                // to be accepted.
                CommonDialogFragment.Builder().apply {
                    setTitle(getString(R.string.hint))
                    message = getString(R.string.agreement_hint)
                    gravity = Gravity.CENTER
                    setRightButton(getString(R.string.known_it), R.color.main_color)
                }.build().show(childFragmentManager, "agree")
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        btnLoginWechat.clicks().throttleFirst(1000L).onEach { viewModel.callWechatAuthorization() }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    override fun initObserver() {
        // The countdown starting (60) means the code was sent: the verify step gets the number.
        viewModel.progressFlow.observeOnLifecycle {
            // A null value or one below 60 is ignored, so later countdown values such as 59 do not
            // navigate again.
            if (it != null && it >= 60) {
                // The number is read from the field again at navigation time, whitespace stripped.
                navController.navigate(R.id.toVerifyCode, Bundle().apply { putString("mobile", mobile()) })
            }
        }
        viewModel.loadingFlow.observeOnLifecycle { binding.btnLoginWechat.isEnabled = it }
    }
}
