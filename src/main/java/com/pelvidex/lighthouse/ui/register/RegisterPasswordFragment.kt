/*
 * Password step of registration. Its arguments class reads the mobile from the navigation bundle.
 * The confirm button is enabled while the password is non-blank, and the clicks go to listeners
 * built with this binding or fragment. The RegisterViewModel is activity-scoped, shared with the
 * host activity and its other fragments.
 */
package com.pelvidex.lighthouse.ui.register

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavArgs
import androidx.navigation.fragment.navArgs
import app.binding.FragmentRegisterPasswordBinding
import app.camera.ViewModelHolder
import app.di.register.FocusChangeListener
import app.di.register.HiltRegisterPasswordFragment
import app.mine.inject.MineClickListener
import app.ui.widgets.DispatchingClickListener
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.viewmodel.RegisterViewModel
import com.weltevik.lighthouse.hd.R

/**
 * Navigation arguments of RegisterPasswordFragment: the registered mobile.
 */
data class RegisterPasswordFragmentArgs(val mobile: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = RegisterPasswordFragmentArgs(bundle.getString("mobile").orEmpty())
    }
}

/**
 * 注册：设置密码
 */
class RegisterPasswordFragment : HiltRegisterPasswordFragment(R.layout.fragment_register_password),
    ViewModelHolder<RegisterViewModel> {

    val binding by FragmentBinding(FragmentRegisterPasswordBinding::class.java)

    /**
     * Resolved lazily from the fragment's arguments on first read.
     */
    val args by navArgs<RegisterPasswordFragmentArgs>()

    override val viewModel: RegisterViewModel by activityViewModels()

    override fun onPrepareView(savedInstanceState: Bundle?) = with(binding) {
        // The account is already registered, so leaving here closes registration.
        titleRegister.setNavigationOnClickListener { requireActivity().finish() }
        etRegisterPassword.onFocusChangeListener = FocusChangeListener(this, 1)
        // Re-evaluated after every edit, so a blank or all-space password disables confirm.
        etRegisterPassword.doAfterTextChanged { tvConfirmPassword.isEnabled = !it.isNullOrBlank() }
        ivPasswordVisible.setOnClickListener(MineClickListener(this, 5))
        tvConfirmPassword.setOnClickListener(DispatchingClickListener(this@RegisterPasswordFragment, -1))
    }
}
