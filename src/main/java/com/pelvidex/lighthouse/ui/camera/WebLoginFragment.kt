/*
 * Shows the confirm screen for a web login started from a scanned QR code. On first resume it asks
 * the view model to verify the code's appId and token. The result, emitted on messageState,
 * switches between the valid and invalid panels. Confirming calls handleWebQrcode. Any flagState
 * emission then shows a success toast and closes the activity, while loadingState drives the
 * loading overlay, whose retry repeats the login call.
 */
package com.pelvidex.lighthouse.ui.camera

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.BaseFragment
import app.args.WebLoginFragmentArgs
import com.hjq.toast.ToastUtils
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentWebLoginBinding
import com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel
import com.weltevik.lighthouse.hd.R
import app.camera.ViewModelHolder
import loading.LoadingHelper
import loading.restoreUILoadingState

class WebLoginFragment : BaseFragment(R.layout.fragment_web_login), ViewModelHolder<ScanCodeViewModel> {

    private val binding by FragmentBinding(FragmentWebLoginBinding::class.java)

    private val args by navArgs<WebLoginFragmentArgs>()

    /**
     * Scoped to the host activity, so the same ScanCodeViewModel instance and its state are shared
     * with other fragments of that activity.
     */
    override val viewModel: ScanCodeViewModel by activityViewModels()

    /**
     * Assigned in onPrepareView; reading it earlier throws, so the loadingState observer relies on
     * the view being prepared first.
     */
    private lateinit var loading: LoadingHelper

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.run {
            titleWebLogin.setNavigationOnClickListener { activity?.finish() }
            setLightStatusBar(true)
            loading = LoadingHelper.attach(rootFrame).apply {
                // Retry repeats the login request, not the initial verification.
                retryListener = { viewModel.handleWebQrcode(args.qrcode) }
            }
            btnConfirmLogin.setOnClickListener {
                viewModel.handleWebQrcode(args.qrcode)
            }
            btnScanAgain.setOnClickListener {
                // Goes back to the previous navigation destination, unlike the cancel buttons,
                // which close the whole activity.
                findNavController().popBackStack()
            }
            btnValidCancel.setOnClickListener {
                activity?.finish()
            }
            btnInvalidCancel.setOnClickListener {
                activity?.finish()
            }
            // A null applet name falls back to the unknown_applet string.
            tvValidTitle.text =
                getString(R.string.format_web_login, args.qrcode.name ?: getString(R.string.unknown_applet))
        }
    }

    override fun onFirstResume() {
        // The verification result is not returned here; it arrives later through messageState.
        viewModel.verifyWebQrcode(args.qrcode.appId, args.qrcode.token)
    }

    override fun initObserver() {
        viewModel.messageState.observeOnLifecycle { (valid, message) ->
            binding.run {
                // Exactly one panel is visible at a time. For example, (false, "expired") shows
                // the invalid panel with that text, while (true, "expired") shows the valid panel
                // and clears the invalid title to null.
                codeValidView.isVisible = valid
                codeInvalidView.isVisible = !valid
                tvInvalidTitle.text = message?.takeIf { !valid && it.isNotBlank() }
            }
        }
        // The emitted value is ignored, so every emission counts as a successful login.
        viewModel.flagState.observeOnLifecycle {
            ToastUtils.show(getString(R.string.qrcode_login_success))
            requireActivity().finish()
        }
        viewModel.loadingState.observeOnLifecycle {
            it.restoreUILoadingState(loading, null)
        }
    }
}
