/*
 * Asks for a code sent to the signed-in account and checks it through the activity-shared
 * ChangePasswordViewModel. The code is requested on first resume and again from the resend label.
 * Observers fill the masked-number hint, drive the resend label from the countdown, and navigate
 * to LogoffCodeFlowTarget when a MobileBindAction appears on actionFlow. In this file only onText
 * emits that action, after passwordRepository verifies the entered code.
 */
package com.pelvidex.lighthouse.ui.mine

import app.coroutines.MobileBindAction
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentChangePasswordVerifyBinding
import com.pelvidex.lighthouse.viewmodel.ChangePasswordViewModel
import com.weltevik.lighthouse.hd.R
import app.camera.ViewModelHolder
import app.mine.inject.HiltChangePasswordVerifyFragment
import app.startup.TextInputFormatters
import mine.LogoffCodeFlowTarget
import ui.widget.TextCallback

/**
 * Verifies a code sent to the account before changing the password.
 */
class ChangePasswordVerifyFragment : HiltChangePasswordVerifyFragment(R.layout.fragment_change_password_verify),
    ViewModelHolder<ChangePasswordViewModel>, TextCallback {

    private val binding by FragmentBinding(FragmentChangePasswordVerifyBinding::class.java)
    /**
     * Being activity-scoped, the view model's countdown and actionFlow are shared with other
     * fragments of the same activity.
     */
    override val viewModel by activityViewModels<ChangePasswordViewModel>()

    override fun isCreateTeamScreen() = true

    override fun onFirstResume() {
        viewModel.sendAuthVerifyCode()
    }

    override fun initObserver() {
        viewModel.userStore.accountFlow.observeOnLifecycle {
            binding.hintText.text =
                getString(R.string.format_code_send_to, TextInputFormatters.maskPhoneNumber(it.account))
        }

        viewModel.actionFlow.observeOnLifecycle {
            // Other action types on the shared flow are ignored here. The value returned by
            // verification becomes tempToken, and a null code becomes an empty string.
            if (it is MobileBindAction) {
                findNavController().navigate(
                    LogoffCodeFlowTarget(
                        tempToken = it.code.orEmpty(),
                        mobile = it.mobile
                    )
                )
            }
        }

        viewModel.countdown.observeOnLifecycle {
            // Null and values above 60 leave the label as it is. For example, 45 disables it and
            // shows the resend format with 45, while 0 enables it with the plain resend text.
            if (it != null && it <= 60) {
                if (it > 0) {
                    binding.resendText.isEnabled = false
                    binding.resendText.text = getString(R.string.format_resend, it)
                } else {
                    binding.resendText.isEnabled = true
                    binding.resendText.text = getString(R.string.resend)
                }
            }
        }
    }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.titleToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Registering this fragment as TextCallback routes entered codes to onText.
        binding.codeEdit.setOnCodeChangeListener(this)

        binding.resendText.setOnClickListener {
            viewModel.sendAuthVerifyCode()
        }
    }

    override fun onText(sequence: CharSequence) {
        val model = viewModel
        val code = sequence.toString()
        // With no account, the verify request is sent with an empty account string.
        val account = model.userStore.accountFlow.value.account ?: ""
        // On success, the block emits MobileBindAction with the account and the returned value,
        // which the actionFlow observer turns into navigation.
        with(model) { passwordRepository.verifyAuthCode(account, code, 6).transformResource().handleResourceData(
            R.string.verify_code
        ) {
            model.actionFlow.emit(MobileBindAction(mobile = account, code = it)) }
        }
    }

    /**
     * Per-keystroke changes are ignored, and only onText acts.
     */
    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {}
}
