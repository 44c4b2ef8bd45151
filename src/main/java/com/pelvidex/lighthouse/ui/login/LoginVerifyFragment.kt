/*
 * Handles the code-entry step of login for a mobile number passed in navigation arguments. The
 * number is shown masked, and the same number is used to resend a code and to submit login.
 * progressFlow drives the resend link: null values are ignored, positive values disable it and
 * show the count, and zero or below re-enable it. The code view calls back into this fragment, and
 * onText submits the entered code, while onTextChanged does nothing.
 */
package com.pelvidex.lighthouse.ui.login

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.camera.ViewModelHolder
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentLoginVerifyBinding
import com.pelvidex.lighthouse.viewmodel.LoginViewModel
import com.weltevik.lighthouse.hd.R
import app.startup.TextInputFormatters
import login.LoginVerifyFragmentArgs
import app.login.LoginVerifyFragmentBase
import ui.widget.TextCallback

class LoginVerifyFragment : LoginVerifyFragmentBase(R.layout.fragment_login_verify),
    ViewModelHolder<LoginViewModel>, TextCallback {
    private val binding by FragmentBinding(FragmentLoginVerifyBinding::class.java)
    override val viewModel by activityViewModels<LoginViewModel>()
    /**
     * navArgs reads the arguments lazily on first access, so args.mobile is only resolved once the
     * view is being prepared.
     */
    val args: LoginVerifyFragmentArgs by navArgs()

    override fun initObserver() {
        viewModel.progressFlow.observeOnLifecycle { progress ->
            if (progress == null) return@observeOnLifecycle
            binding.run {
                // For example, progress 30 disables the link and formats format_resend with 30,
                // while 0 re-enables it with the plain resend text.
                if (progress > 0) {
                    tvLoginVerifyResend.isEnabled = false
                    tvLoginVerifyResend.text = getString(R.string.format_resend, progress)
                } else {
                    tvLoginVerifyResend.isEnabled = true
                    tvLoginVerifyResend.text = getString(R.string.resend)
                }
            }
        }
    }

    override fun onPrepareView(savedInstanceState: Bundle?) = binding.run {
        // Back pops the parent fragment manager's back stack instead of finishing the activity.
        titleVerify.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        tvVerifySendHint.text = getString(
            R.string.format_code_send_to,
            TextInputFormatters.maskPhoneNumber(args.mobile)
        )
        // The fragment itself is the TextCallback, so code events arrive in onText and
        // onTextChanged below.
        viewVerifyCode.setOnCodeChangeListener(this@LoginVerifyFragment)
        tvLoginVerifyResend.setOnClickListener {
            // Resend sends a new login code to the mobile number.
            viewModel.sendLoginMobileCode(args.mobile)
        }
    }

    override fun onText(code: CharSequence) {
        // Each call submits the whole code together with the mobile number from the arguments.
        viewModel.performLoginForCode(mobile = args.mobile, code = code.toString())
    }

    override fun onTextChanged(
        content: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
    }
}
