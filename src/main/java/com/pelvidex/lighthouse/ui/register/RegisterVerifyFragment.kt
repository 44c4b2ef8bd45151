/*
 * Handles the verification-code step of registration. It uses the same RegisterViewModel instance
 * as its host activity through activityViewModels. The masked mobile from the navigation arguments
 * is shown, the resend button calls sendCode, and a complete code from the code view is passed to
 * register. progressFlow drives the resend countdown. verifyState is also collected here, but this
 * screen reacts only to LoginEvent.MobileInput and leaves the other results to the activity.
 */
package com.pelvidex.lighthouse.ui.register

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentLoginVerifyBinding
import com.pelvidex.lighthouse.viewmodel.RegisterViewModel
import com.weltevik.lighthouse.hd.R
import app.startup.TextInputFormatters
import app.camera.ViewModelHolder
import app.di.register.HiltRegisterVerifyFragment
import screen.MobileArgs
import app.coroutines.LoginEvent
import ui.widget.TextCallback

class RegisterVerifyFragment : HiltRegisterVerifyFragment(R.layout.fragment_login_verify),
    ViewModelHolder<RegisterViewModel>, TextCallback {
    private val binding by FragmentBinding(FragmentLoginVerifyBinding::class.java)

    /**
     * The NavController is looked up lazily, so the view must already be attached to a navigation
     * host before first use.
     */
    private val activityHost by lazy { findNavController() }

    private val mobileArgs by navArgs<MobileArgs>()
    override val viewModel: RegisterViewModel by activityViewModels()

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.run {
            titleVerify.setNavigationOnClickListener {
                // The navigation icon finishes the whole activity instead of popping this
                // destination.
                requireActivity().finish()
            }
            tvVerifySendHint.text = getString(
                R.string.format_code_send_to,
                TextInputFormatters.maskPhoneNumber(mobileArgs.mobile)
            )
            viewVerifyCode.setOnCodeChangeListener(this@RegisterVerifyFragment)

            tvLoginVerifyResend.setOnClickListener {
                // Resending uses the same number, and the countdown below disables the button
                // again.
                viewModel.sendCode(mobileArgs.mobile)
            }
        }
    }

    override fun initObserver() {
        viewModel.progressFlow.observeOnLifecycle {
            // A null value is ignored, so the button keeps its previous state.
            if (it != null) {
                // For example, 30 disables the button and shows the countdown text with 30, while
                // 0 or less re-enables it with the plain resend label.
                if (it > 0) {
                    binding.tvLoginVerifyResend.apply {
                        isEnabled = false
                        text = getString(
                            R.string.format_resend, it
                        )
                    }
                } else {
                    binding.tvLoginVerifyResend.apply {
                        isEnabled = true
                        text = getString(R.string.resend)
                    }
                }
            }
        }
        viewModel.verifyState.observeOnLifecycle { result ->
            if (result is LoginEvent.MobileInput) {
                // The mobile is passed under the "mobile" key so the password step receives the
                // verified number.
                activityHost.navigate(R.id.toRegisterPassword, Bundle().apply { putString("mobile", result.mobile) })
            }
        }
    }

    /**
     * Intermediate edits are ignored, and only the completed code in onText triggers registration.
     */
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}

    override fun onText(seq: CharSequence) {
        viewModel.register(mobile = mobileArgs.mobile, code = seq.toString())
    }
}
