/*
 * Reset step of the forgot-password flow. Its arguments class rebuilds the verified mobile and
 * token from the navigation bundle. The fragment wires the back, password-visibility and confirm
 * clicks. The ResetPasswordViewModel is activity-scoped, so it is shared with the host activity.
 * An AuthAction.Logout on authState finishes that activity.
 */
package com.pelvidex.lighthouse.ui.login

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavArgs
import androidx.navigation.fragment.navArgs
import app.binding.FragmentForgetPasswordResetBinding
import app.camera.ViewModelHolder
import app.clicks.ActionClickListener
import app.coroutines.AuthAction
import app.login.ForgetPasswordResetFragmentBase
import app.ui.widgets.DispatchingClickListener
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.viewmodel.ResetPasswordViewModel
import com.weltevik.lighthouse.hd.R

/**
 * Navigation arguments of ForgetPasswordResetFragment: the verified mobile and its token.
 */
data class ForgetPasswordResetFragmentArgs(val mobile: String, val token: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            ForgetPasswordResetFragmentArgs(bundle.getString("mobile").orEmpty(), bundle.getString("token").orEmpty())
    }
}

/**
 * 页面-忘记密码：设置新密码
 */
class ForgetPasswordResetFragment :
    ForgetPasswordResetFragmentBase(R.layout.fragment_forget_password_reset), ViewModelHolder<ResetPasswordViewModel> {

    val binding by FragmentBinding(FragmentForgetPasswordResetBinding::class.java)

    /**
     * Resolved lazily from the fragment's arguments on first read.
     */
    val args by navArgs<ForgetPasswordResetFragmentArgs>()

    override val viewModel: ResetPasswordViewModel by activityViewModels()

    override fun onPrepareView(savedInstanceState: Bundle?) = with(binding) {
        // Back goes through the activity's back handling rather than the nav controller.
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        passwordVisibleIcon.setOnClickListener(ActionClickListener(binding, 11))
        confirmButton.setOnClickListener(DispatchingClickListener(this@ForgetPasswordResetFragment, 8))
    }

    override fun initObserver() {
        // After the reset the user logs in again with the new password.
        viewModel.authState.observeOnLifecycle {
            if (it is AuthAction.Logout) requireActivity().finish()
        }
    }
}
