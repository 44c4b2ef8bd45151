/*
 * Confirms the current phone number with a code. On first resume it asks the repository to send a
 * code to args.phone, passing startCountdown as the callback to handleResourceData. initObserver
 * watches progressFlow to lock and relabel the resend button while the countdown runs.
 * onTextChanged keeps Next enabled only for a full-length code. Because the view model is scoped
 * to the activity, its countdown state outlives this fragment and is shared with other fragments
 * of that activity.
 */
package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.clicks.ActionClickListener
import app.clicks.ViewClickListener
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentChangeMobileAuthBinding
import com.pelvidex.lighthouse.viewmodel.ChangeMobileViewModel
import com.weltevik.lighthouse.hd.R
import app.startup.TextInputFormatters
import app.camera.ViewModelHolder
import mine.ChangeMobileAuthArgs
import app.mine.inject.HiltChangeMobileAuthFragment
import app.ui.ViewClickListener as FragmentClickListener
import ui.widget.TextCallback as OnCodeChangeListener

class ChangeMobileAuthFragment : HiltChangeMobileAuthFragment(R.layout.fragment_change_mobile_auth),
    ViewModelHolder<ChangeMobileViewModel>, OnCodeChangeListener {

    val args by navArgs<ChangeMobileAuthArgs>()
    private val binding by FragmentBinding(FragmentChangeMobileAuthBinding::class.java)
    override val viewModel by activityViewModels<ChangeMobileViewModel>()

    override fun initObserver() {
        // Countdown in seconds: disable resending while it runs, re-enable it at zero
        viewModel.progressFlow.observeOnLifecycle {
            // Null and values above 60 are ignored, so the button keeps its last state. For
            // example, 45 disables it and shows the formatted resend text with 45, while 0 or any
            // negative value re-enables it with the plain label.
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
     * The code is sent without any tap, using the phone number from the navigation arguments.
     */
    override fun onFirstResume() {
        val model = viewModel
        val mobile = args.phone
        with(model) {
            repository.sendCode(mobile, 5).transformResource()
                .handleResourceData(R.string.send_code) { startCountdown() }
        }
    }

    override fun isCreateTeamScreen(): Boolean = true

    /**
     * Resending reuses the first-resume path, so each call sends another code and hands
     * startCountdown to the result handler again.
     */
    fun submit() = onFirstResume()

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.titleBar.setNavigationOnClickListener(ActionClickListener(this, 19))
        // The label shows the number as masked by TextInputFormatters.maskPhoneNumber, never the
        // raw args.phone.
        binding.viewMobile.text =
            getString(R.string.format_code_send_to, TextInputFormatters.maskPhoneNumber(args.phone))
        // Registering this fragment routes code edits to onText and onTextChanged, and only
        // onTextChanged affects the Next button.
        binding.codeView.setOnCodeChangeListener(this)
        binding.btnResend.setOnClickListener(FragmentClickListener(this, 18))
        binding.btnNext.setOnClickListener(ViewClickListener(this, binding, 5))
    }

    override fun onText(text: CharSequence) {
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // Next is enabled only once the entered text is at least as long as the code view's figure
        // count.
        binding.btnNext.isEnabled = text.length >= binding.codeView.figures
    }
}
