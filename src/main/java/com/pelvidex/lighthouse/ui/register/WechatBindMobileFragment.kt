/*
 * Screen where the user binds a mobile number. Two text watchers enable Get code and Next only
 * once the number has 11 or more non-whitespace characters. A Get code tap sends the number to the
 * shared view model. Observers show the resend countdown on the button and move to the confirm
 * screen when a MobileBindAction event arrives. The countdown also sets the button's tag, which
 * MobileTextWatcher reads so that typing cannot re-enable Get code while the countdown runs.
 */
package com.pelvidex.lighthouse.ui.register

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.camera.ViewModelHolder
import app.ui.click.clicks
import app.ui.click.throttleFirst
import app.clicks.ActionClickListener2
import com.hjq.toast.ToastUtils
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentWechatBindMobileBinding
import com.pelvidex.lighthouse.viewmodel.WechatRegisterViewModel
import com.weltevik.lighthouse.hd.R
import android.os.Bundle as Args
import app.coroutines.MobileBindAction
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.mine.inject.MineClickListener
import app.di.register.FocusChangeListener
import app.di.register.HiltWechatBindMobileFragment
import app.di.register.WechatBindMobileFocusListener

class WechatBindMobileFragment : HiltWechatBindMobileFragment(R.layout.fragment_wechat_bind_mobile),
    ViewModelHolder<WechatRegisterViewModel> {

    private val binding by FragmentBinding(FragmentWechatBindMobileBinding::class.java)

    private val navController by lazy { findNavController() }

    /**
     * Scoped to the activity, so WechatConfirmBindFragment gets this same instance and its state.
     */
    override val viewModel: WechatRegisterViewModel by activityViewModels()

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.apply {
            titleBind.setNavigationOnClickListener(MineClickListener(this@WechatBindMobileFragment, 6))

            // Each watcher reads the mobile field through the binding, so an edit to either field
            // checks the length again; only the mobile watcher also controls Get code.
            etLoginMobile.addTextChangedListener(MobileTextWatcher(this))
            etVerifyCode.addTextChangedListener(VerifyCodeTextWatcher(this))
            etLoginMobile.onFocusChangeListener = FocusChangeListener(this, 2)
            etVerifyCode.onFocusChangeListener = WechatBindMobileFocusListener(this)

            // Taps are throttled by 500 ms, and the flow is collected in the view lifecycle scope,
            // so collection stops when the view is destroyed.
            btnGetCode.clicks().throttleFirst(500L).onEach {
                // Whitespace is ignored when checking the mobile number
                val mobile = etLoginMobile.text?.toString()
                    ?.filterNot { ch -> ch.isWhitespace() }
                // This is the same 11-character rule the watchers use; for example, "123 4567 890"
                // strips to 10 characters and shows the toast instead of sending.
                if (!mobile.isNullOrBlank() && mobile.length >= 11) {
                    viewModel.wechatRegisterSendCode(mobile)
                } else {
                    ToastUtils.show(getString(R.string.input_correct_mobile))
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            btnNext.setOnClickListener(ActionClickListener2(this, this@WechatBindMobileFragment, 9))
        }
    }

    override fun initObserver() {
        viewModel.apply {
            // A null value or one above 60 leaves the button as it is.
            viewModel.countDown.observeOnLifecycle {
                it?.let {
                    if (it <= 60) {
                        // The tag is true while counting, so 42 disables the button and shows the
                        // resend format. At 0 it becomes false, the button is enabled again and
                        // shows the plain resend text.
                        binding.btnGetCode.tag = it > 0
                        if (it > 0) {
                            binding.btnGetCode.apply {
                                isEnabled = false
                                text = getString(R.string.format_resend, it)
                            }
                        } else {
                            binding.btnGetCode.apply {
                                isEnabled = true
                                text = getString(R.string.resend)
                            }
                        }
                    }
                }
            }
            viewModel.event.observeOnLifecycle {
                // Any other event type is ignored here.
                if (it is MobileBindAction) {
                    navController.navigate(R.id.toConfirmBind, Args().apply {
                        // WechatConfirmBindFragment reads these keys through navArgs; the event's
                        // code travels under "tempToken".
                        putString("mobile", it.mobile); putString("tempToken", it.code); putString("nickname", bindEntity.wxNickname)
                    })
                }
            }
        }
    }
}
