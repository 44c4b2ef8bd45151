package com.pelvidex.lighthouse.ui.identity

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.camera.ViewModelHolder
import com.pelvidex.lighthouse.viewmodel.IdentityViewModel
import com.weltevik.lighthouse.hd.R
import app.coroutines.IdentityAuthAction
import coroutines.IdentityAuthError
import app.coroutines.ProcessState
import app.identity.inject.IdentityAuthFragmentBase
import usercenter.IdentityAuthRequest

/**
 * 身份认证
 * */
class IdentityAuthFragment : IdentityAuthFragmentBase(R.layout.fragment_identity_auth),
    ViewModelHolder<IdentityViewModel> {

    override val viewModel: IdentityViewModel by activityViewModels()
    /**
     * The NavController is looked up once, on first navigation, and reused afterwards.
     */
    private val authNavigator by lazy { findNavController() }

    override fun initObserver() {
        viewModel.authState
            .collectWithLifecycle {
                // FailedState leads to team selection and InitialState to the have-team screen.
                // Every other state leaves the screen unchanged.
                when (it) {
                    ProcessState.FailedState -> {
                        // Navigates with an empty argument bundle and no NavOptions.
                        authNavigator.navigate(R.id.toSelectTeam, Bundle(), null)
                    }

                    ProcessState.InitialState -> {
                        authNavigator.navigate(R.id.toHaveTeam, Bundle(), null)
                    }

                    else -> {}
                }
            }
    }

    /**
     * The request's outcome reaches the success or error handler, both built on the shared view
     * model. R.string.identity_auth is passed along with them.
     */
    fun submitAuth() {
        val model = viewModel
        val repository = model.repository
        with(model) {
            transformResource(repository.requestFlow(block = IdentityAuthRequest(repository, null)))
                .launchFlow(
                    R.string.identity_auth,
                    onSuccess = IdentityAuthAction(model, null),
                    onError = IdentityAuthError(model, null)
                )
        }
    }
}
