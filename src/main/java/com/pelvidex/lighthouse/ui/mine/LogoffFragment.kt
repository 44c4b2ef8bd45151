/*
 * Lets the user confirm deregistration of the account with a code sent to their number. Sending
 * starts on first resume and from the resend label. An entered code reaches onText, goes to
 * securityRepository.logoff, and the result is emitted on logoffToken. The logoffToken observer
 * hides the activity's loading indicator and shows a confirm dialog, where cancel leaves the
 * screen and confirm calls unSubscribeAuth with that token. SystemSecurityViewModel is
 * activity-scoped, so countdown and logoffToken are shared with the activity's other fragments.
 */
package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseActivity
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentLogoffBinding
import com.pelvidex.lighthouse.viewmodel.SystemSecurityViewModel
import com.weltevik.lighthouse.hd.R
import app.clicks.CommonDialogFragment
import app.camera.ViewModelHolder
import app.mine.inject.HiltLogoffFragment
import app.startup.TextInputFormatters
import ui.widget.TextCallback

/**
 * Apply for un-subscribe
 */
class LogoffFragment : HiltLogoffFragment(R.layout.fragment_logoff),
    ViewModelHolder<SystemSecurityViewModel>, TextCallback {

    private val binding by FragmentBinding(FragmentLogoffBinding::class.java)
    override val viewModel by activityViewModels<SystemSecurityViewModel>()

    override fun isCreateTeamScreen() = true

    override fun onFirstResume() {
        viewModel.sendUnScribeCode()
    }

    override fun initObserver() {
        viewModel.userStore.accountFlow.observeOnLifecycle {
            binding.tvVerifySendHint.text =
                getString(R.string.format_code_send_to, TextInputFormatters.maskPhoneNumber(it.account))
        }

        // Each emission, including null, hides loading if the host is a BaseActivity and opens a
        // new dialog. A null token is passed on as an empty string.
        viewModel.logoffToken.observeOnLifecycle {
            (activity as? BaseActivity)?.dismissLoading()

            val token = it ?: ""
            CommonDialogFragment.Builder().apply {
                setTitle(getString(R.string.hint))
                message = getString(R.string.confirm_logoff_again)
                gravity = Gravity.CENTER
                setLeftButton(getString(R.string.cancel)) {
                    // Cancel leaves this screen rather than only closing the dialog.
                    findNavController().navigateUp()
                }
                setRightButton(getString(R.string.logoff)) {
                    // The token captured when the dialog was built is the one sent, even if a
                    // later emission arrives.
                    viewModel.unSubscribeAuth(token)
                }
            }
                .build()
                .show(parentFragmentManager, "confirm")
        }

        viewModel.countdown.observeOnLifecycle {
            // Null and values above 60 change nothing. Otherwise 0 enables resending and, for
            // example, 30 disables it and shows the resend format with 30.
            if (it != null && it <= 60) {
                if (it > 0) {
                    binding.tvLoginVerifyResend.isEnabled = false
                    binding.tvLoginVerifyResend.text = getString(R.string.format_resend, it)
                } else {
                    binding.tvLoginVerifyResend.isEnabled = true
                    binding.tvLoginVerifyResend.text = getString(R.string.resend)
                }
            }
        }
    }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.titleVerify.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Entered codes arrive in onText through TextCallback.
        binding.viewVerifyCode.setOnCodeChangeListener(this)

        binding.tvLoginVerifyResend.setOnClickListener {
            viewModel.sendUnScribeCode()
        }
    }

    override fun onText(sequence: CharSequence) {
        val model = viewModel
        val code = sequence.toString()
        val account = model.userStore.accountFlow.value.account
        // A missing account is sent as an empty mobile string.
        val mobile = account ?: ""
        val repository = model.securityRepository
        // The logoff call is wrapped by flowRequest and its result is handled inside with(model).
        // On success the returned value is emitted into logoffToken, which the observer above
        // turns into the confirm dialog.
        with(model) { repository.flowRequest { repository.logoff(mobile, code) }.transformResource().handleResourceData {
            model.logoffToken.emit(it)
        } }
    }

    /**
     * Intermediate edits are ignored.
     */
    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {}

}
