package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import callbacks.SendCodeCallback
import clicks.ActionClickListener
import clicks.ViewClickListener
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentChangeMobileAuthBinding
import com.pelvidex.lighthouse.viewmodel.ChangeMobileViewModel
import com.weltevik.lighthouse.hd.R
import app.startup.TextInputFormatters
import app.camera.ViewModelHolder
import mine.ChangeMobileAuthArgs
import app.mine.inject.HiltChangeMobileAuthFragment
import ui.FragmentClickListener
import widget.OnCodeChangeListener

class ChangeMobileAuthFragment : HiltChangeMobileAuthFragment(R.layout.fragment_change_mobile_auth),
    ViewModelHolder<ChangeMobileViewModel>, OnCodeChangeListener {

    private val args by navArgs<ChangeMobileAuthArgs>()
    private val binding by FragmentBinding(FragmentChangeMobileAuthBinding::class.java)
    /**
     * Shared with the host activity and the other change-mobile fragment rather than created per
     * fragment.
     */
    private val viewModel by activityViewModels<ChangeMobileViewModel>()

    override fun getViewModel(): ChangeMobileViewModel = viewModel

    override fun initObserver() {
        // Countdown in seconds: disable resending while it runs, re-enable it at zero
        viewModel.progressFlow.collectWithLifecycle {
            // Null values and values above 60 are ignored, leaving the button's current state
            // unchanged.
            if (it != null && it <= 60) {
                if (it > 0) {
                    binding.btnResend.isEnabled = false
                    binding.btnResend.text = getString(R.string.format_resend, it)
                }
                else {
                    binding.btnResend.isEnabled = true
                    binding.btnResend.text = getString(R.string.resend)
                }
            }
        }
    }

    /**
     * Runs on the first resume only, so coming back to this screen does not request another code
     * automatically.
     */
    override fun onFirstResume() {
        val model = viewModel
        val mobile = args.phone
        with(model) {
            wrapRequest(repository.sendCode(mobile, 5))
                .launchRequest(R.string.send_code, block = SendCodeCallback(model, mobile, null))
        }
    }

    override fun isCreateTeamScreen(): Boolean = true

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.titleBar.setNavigationOnClickListener(ActionClickListener(this, 19))
        binding.viewMobile.text =
            getString(R.string.format_code_send_to, TextInputFormatters.maskPhoneNumber(args.phone))
        binding.codeView.setOnCodeChangeListener(this)
        binding.btnResend.setOnClickListener(FragmentClickListener(this, 18))
        binding.btnNext.setOnClickListener(ViewClickListener(this, binding, 5))
    }

    override fun onText(text: CharSequence?) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // Next is enabled only once the entered text is at least as long as the code view's figure
        // count; null text counts as length zero.
        binding.btnNext.isEnabled = (text?.length ?: 0) >= binding.codeView.figures
    }
}
