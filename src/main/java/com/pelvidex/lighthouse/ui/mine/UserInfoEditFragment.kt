/*
 * Nickname edit page. The field is filled with the current nickname from the user store, and save
 * goes through a click listener built with this fragment and its binding. Any emission on
 * uploadingState navigates back up. The UserInfoViewModel is activity-scoped, so this page shares
 * state with its host activity.
 */
package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.binding.FragmentUserInfoEditBinding
import app.camera.ViewModelHolder
import app.clicks.ActionClickListener2
import app.mine.inject.HiltUserInfoEditFragment
import app.ui.widgets.DispatchingClickListener
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.viewmodel.UserInfoViewModel
import com.weltevik.lighthouse.hd.R

/**
 * 修改昵称: shares the user info view model with the host activity.
 */
class UserInfoEditFragment : HiltUserInfoEditFragment(R.layout.fragment_user_info_edit),
    ViewModelHolder<UserInfoViewModel> {

    private val binding by FragmentBinding(FragmentUserInfoEditBinding::class.java)

    /**
     * Shared with the host activity rather than created per page.
     */
    override val viewModel by activityViewModels<UserInfoViewModel>()

    override fun isCreateTeamScreen(): Boolean = true

    override fun onPrepareView(savedInstanceState: Bundle?) {
        with(binding) {
            titleUserInfoEdit.setNavigationOnClickListener(DispatchingClickListener(this@UserInfoEditFragment, 25))
            // Reads the store's current value once during setup; later user changes do not refill
            // the field.
            etChangeName.setText(viewModel.userStore.user.value.nickname)
            btnSave.setOnClickListener(ActionClickListener2(this@UserInfoEditFragment, this, 5))
        }
    }

    override fun initObserver() {
        // A saved nickname returns to the user info page.
        viewModel.uploadingState.observeOnLifecycle { findNavController().navigateUp() }
    }
}
