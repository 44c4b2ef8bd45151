package com.pelvidex.lighthouse.ui.identity

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.camera.ViewModelHolder
import com.pelvidex.lighthouse.viewmodel.IdentityViewModel
import com.weltevik.lighthouse.hd.R
import app.coroutines.IdentityAuthAction
import app.coroutines.ProcessState
import app.identity.inject.IdentityAuthFragmentBase
import app.usercenter.identityAuthFlow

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
            .observeOnLifecycle {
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

    override fun onFirstResume() = submitAuth()

    /**
     * The request's outcome reaches the success or error handler, both built on the shared view
     * model. R.string.identity_auth is passed along with them. A user in a team picks it from the
     * team list (FailedState); one in no team gets the have-team page (InitialState).
     */
    fun submitAuth() {
        val model = viewModel
        val repository = model.repository
        with(model) {
            repository.dataFlow { repository.identityAuthFlow() }.transformResource()
                .handleResourceData(
                    R.string.identity_auth,
                    onError = { IdentityAuthAction(model)(it) },
                    onSuccess = { authState.emit(if ((it?.teamCount ?: 0) > 0) ProcessState.FailedState else ProcessState.InitialState) }
                )
        }
    }
}
