/*
 * Shows and changes whether the account is bound to WeChat, using the activity-scoped
 * SystemSecurityViewModel. The wechatBound state drives both the status label and what a tap does.
 * A tap on a bound account opens an unbind confirmation dialog, and a tap on an unbound account
 * starts WeChat authorization. The authorization result comes back through the event bus rather
 * than a direct callback, and onAuthorized then sends the code to bind the account. onFirstResume
 * queries the initial binding state.
 */
package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.ThirdBindBinding as FragmentThirdBindBinding
import com.pelvidex.lighthouse.viewmodel.SystemSecurityViewModel
import com.weltevik.lighthouse.hd.R
import app.clicks.CommonDialogFragment
import app.common.bus.BusWrapper
import app.common.bus.EventBusCore
import app.ui.click.clicks
import app.ui.click.throttleFirst
import app.camera.ViewModelHolder
import app.mine.inject.HiltThirdBindFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.startup.WechatAuthResult
import app.startup.WechatLoginListener
import app.ui.ViewClickListener

class ThirdBindFragment : HiltThirdBindFragment(R.layout.fragment_third_bind), ViewModelHolder<SystemSecurityViewModel> {

    private val binding by FragmentBinding(FragmentThirdBindBinding::class.java)

    override fun isCreateTeamScreen(): Boolean = true

    override val viewModel by activityViewModels<SystemSecurityViewModel>()

    /**
     * Created once on first use; the left cancel button has no listener, while the confirm button
     * is handed a ViewClickListener bound to this fragment.
     */
    private val unbindDialog: CommonDialogFragment by lazy {
        val builder = CommonDialogFragment.Builder()
        builder.setTitle(getString(R.string.unbind_wechat_title))
        builder.message = getString(R.string.confirm_to_unbind_wechat)
        builder.gravity = Gravity.CENTER
        builder.setLeftButton(getString(R.string.cancel))
        builder.setRightButton(getString(R.string.confirm), listener = ViewClickListener(this, 28))
        builder.build()
    }

    override fun initObserver() {
        viewModel.wechatBound.observeOnLifecycle {
            binding.tvWechatBindStatus.text =
                if (it) getString(R.string.has_bind)
                else getString(R.string.unbind)
        }
        // Binds the WeChat account with the code returned by the authorization
        val onAuthorized: (WechatAuthResult.Code) -> Unit = {
            val model = viewModel
            val code = it.code ?: ""
            val account = model.userStore.userInfo.value.account ?: ""
            val repository = model.repository
            with(model) {
                // with(model) brings the view model's flow helpers into scope; a null code or
                // account is sent as an empty string, and a successful bind calls hasBindWechat so
                // wechatBound and the label refresh.
                repository.flowRequest { repository.bindWechat(account, code) }.transformResource()
                    .handleResourceData(R.string.binding_wechat, onSuccess = { hasBindWechat() })
            }
        }
        // Registered against this fragment with RESUMED and Main.immediate, keyed by the
        // BusWrapper class name, and WechatLoginListener forwards the result to onAuthorized.
        EventBusCore.instance.observeEvent(
            this,
            BusWrapper::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            WechatLoginListener(this, onAuthorized)
        )
    }

    override fun onFirstResume() {
        viewModel.hasBindWechat()
    }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.viewBindWechat.clicks()
            .throttleFirst(1000L)
            .onEach {
                // Reads wechatBound at the moment of the click, so the same view toggles between
                // the unbind and bind flows.
                if (viewModel.wechatBound.value) {
                    unbindDialog.show(childFragmentManager, "unbind")
                } else viewModel.callWechatAuthorization()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Back goes through the activity's back dispatcher, so any registered back callbacks run
        // before the default handling.
        binding.titleThirdBind.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }
}
