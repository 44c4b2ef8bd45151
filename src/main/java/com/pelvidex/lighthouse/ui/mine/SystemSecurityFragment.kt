/*
 * Shows the account security screen using a SystemSecurityViewModel scoped to the hosting
 * activity. initObserver puts the account from userStore.accountFlow, passed through
 * maskPhoneNumber, into tvMobile, and navigates along toLogoff each time verifyFinishedState
 * emits. onPrepareView wires the back icon and the password, mobile, third-party binding and
 * logoff controls. The logoff confirmation sheet is built lazily, and its action row uses the same
 * listener class as the back icon, with code 1 instead of 0.
 */
package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.clicks.ActionClickListener
import app.clicks.BottomDialogFragment
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.SystemSecurityBinding as FragmentSystemSecurityBinding
import com.pelvidex.lighthouse.viewmodel.SystemSecurityViewModel
import com.weltevik.lighthouse.hd.R
import app.startup.TextInputFormatters
import app.loadstate.ActionClickListener as ClickHandler
import app.camera.ViewModelHolder
import app.mine.inject.SystemSecurityFragmentBase
import app.mine.inject.SystemSecurityFragmentClickListener
import app.ui.ViewClickListener

class SystemSecurityFragment : SystemSecurityFragmentBase(
    R.layout.fragment_system_security,
), ViewModelHolder<SystemSecurityViewModel> {

    private val binding: FragmentSystemSecurityBinding by FragmentBinding(FragmentSystemSecurityBinding::class.java)

    val navController: NavController by lazy { findNavController() }

    /**
     * Built once, on first access, so resources are read only after the fragment is attached. The
     * first row has no listener; the second, coloured RF8, carries the click listener.
     */
    val logoffDialog: BottomDialogFragment by lazy {
        BottomDialogFragment.Builder().apply {
            addItem(
                R.string.confirm_to_logoff, resources.getDimension(R.dimen.px_28)
            )
            addItem(
                content = R.string.logoff, textSize = resources.getDimension(R.dimen.px_30),
                textColor = R.color.RF8, listener = SystemSecurityFragmentClickListener(this@SystemSecurityFragment, 1)
            )
        }.build()
    }

    /**
     * activityViewModels hands back the instance owned by the hosting activity, so this fragment
     * and any others in that activity share one model and its state.
     */
    override val viewModel: SystemSecurityViewModel by activityViewModels()

    override fun initObserver() {
        viewModel.userStore.accountFlow.observeOnLifecycle {
            binding.tvMobile.text = TextInputFormatters.maskPhoneNumber(it.account)
        }

        viewModel.verifyFinishedState.observeOnLifecycle {
            navController.navigate(ActionOnlyNavDirections(R.id.toLogoff))
        }
    }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.titleSecurity.setNavigationOnClickListener(SystemSecurityFragmentClickListener(this, 0))
        binding.btnChangePassword.setOnClickListener(ClickHandler(this, 28))
        binding.viewChangeMobile.setOnClickListener { navController.navigate(R.id.toChangeMobile) }
        binding.btnThirdBind.setOnClickListener(ActionClickListener(this, 26))
        binding.btnLogoff.setOnClickListener(ViewClickListener(this, 25))
    }

    fun isSubPage(): Boolean = true
}
