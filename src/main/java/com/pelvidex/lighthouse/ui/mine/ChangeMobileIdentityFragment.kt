/*
 * Asks the user to confirm the current phone number with an SMS code before moving on to the
 * change-number screen. A code is requested on first resume, and the resend button requests
 * another through the same view model call. Once the code view reports a complete entry, onText
 * sends the account and code to the repository. The handler passes the result into
 * IsCodeValidAction. The fragment then watches the view model's flows: the account masks the hint
 * text, a MobileInputState.EmptyMobileState navigates on, and the countdown drives the resend
 * button.
 */
package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.camera.ViewModelHolder
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.viewmodel.ChangeMobileViewModel
import com.weltevik.lighthouse.hd.R
import app.binding.ChangeMobileIdentityBinding as FragmentChangeMobileIdentityBinding
import app.mine.inject.HiltChangeMobileIdentityFragment
import app.coroutines.IsCodeValidAction
import app.coroutines.MobileInputState
import app.remote.resource.Resource
import app.startup.TextInputFormatters
import ui.widget.TextCallback

/**
 * 修改手机号-校验之前的号码界面
 */
class ChangeMobileIdentityFragment :
    HiltChangeMobileIdentityFragment(R.layout.fragment_change_mobile_identity),
    ViewModelHolder<ChangeMobileViewModel>,
    TextCallback {
    private val binding by FragmentBinding(FragmentChangeMobileIdentityBinding::class.java)
    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance and
     * its flows.
     */
    override val viewModel: ChangeMobileViewModel by activityViewModels()
    
    override fun onPrepareView(savedInstanceState: Bundle?) {
        with(binding) {
            // Closes the whole activity instead of going up in the navigation stack.
            // In HomeActivity's left pane, finish() goes back one page instead.
            titleVerify.setNavigationOnClickListener { activity?.finish() }
            viewVerifyCode.setOnCodeChangeListener(this@ChangeMobileIdentityFragment)
            //重新发送验证码
            btnLoginVerifyResend.setOnClickListener { viewModel.sendAuthVerifyCode() }
        }
        
    }
    
    /**
     * 开始验证验证码
     */
    override fun onText(
        text: CharSequence
    ) {
        val model = viewModel
        val code = text.toString()
        // A missing account is sent as an empty string rather than skipping the request.
        val account = model.userInfo.accountInfoFlow.value.account
        with(model) {
                repository.verifyAuthCode(
                    account ?: "", code,
                    5
                ).transformResource().handleResourceData(R.string.verify_code) { IsCodeValidAction(model)(Resource.SuccessState(1, null, it)) }
        }
    }
    
    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
    }
    
    override fun onFirstResume() {
        // The first code request is automatic; later ones come only from the resend button.
        viewModel.sendAuthVerifyCode()
    }
    
    fun isFullScreen(): Boolean = true
    
    override fun initObserver() {
        //订阅账户信息，来显示隐藏手机号
        viewModel.userInfo.accountInfoFlow.observeOnLifecycle { userInfoEntity ->
            binding.tvVerifySendHint.text = getString(
                R.string.format_change_mobile_identity,
                TextInputFormatters.maskPhoneNumber(userInfoEntity.account)
            )
        }
        //跳转修改手机号页面
        viewModel.resourceFlow.observeOnLifecycle {
            // Every other state on this flow is ignored here.
            if (it is MobileInputState.EmptyMobileState) {
                findNavController().navigate(
                    R.id.toChangeMobile, Bundle(), navOptions {
                        anim {
                            enter = android.R.anim.fade_in
                            exit = android.R.anim.fade_out
                        }
                        // findDestination searches the navigation graph, not the back stack.
                        // Without inclusive, popUpTo keeps the named destination and only clears
                        // what lies above it.
                        if (findNavController().findDestination(R.id.systemSecurityFragment) != null) {
                            popUpTo(R.id.systemSecurityFragment)
                        } else {
                            popUpTo(R.id.userInfoFragment)
                        }
                    }
                )
            }
        }
        
        viewModel.progressFlow.observeOnLifecycle {
            // Null and values above 60 leave the button unchanged. For example, 45 disables it and
            // shows the formatted countdown, while 0 or less enables it again with the plain
            // resend text.
            if (it != null && it <= 60) {
                if (it > 0) {
                    binding.btnLoginVerifyResend.isEnabled = false
                    binding.btnLoginVerifyResend.text = getString(R.string.format_resend, it)
                } else {
                    binding.btnLoginVerifyResend.isEnabled = true
                    binding.btnLoginVerifyResend.text = getString(R.string.resend)
                }
            }
        }
        
    }
}
