package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.camera.lifecycle.c_2
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.callbacks.PermissionCallback
import app.callbacks.PermissionsCallback
import app.callbacks.ResultCallback
import app.camera.ViewModelHolder
import app.clicks.BottomDialogFragment
import app.flow.collectWithLifecycle
import app.mine.inject.HiltUserInfoFragment
import app.mine.inject.UserInfoAvatarClickListener
import app.mine.inject.UserInfoFragmentClickListener
import app.ui.ViewClickListener
import app.ui.click.clicks
import app.ui.click.throttleFirst
import app.ui.widgets.DefaultViewOnclickListener
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.databinding.FragmentUserInfoBinding
import com.pelvidex.lighthouse.viewmodel.UserInfoViewModel
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 用户信息Fragment
 */
class UserInfoFragment : HiltUserInfoFragment(R.layout.fragment_user_info),
    ViewModelHolder<UserInfoViewModel> {

    private val binding by FragmentBinding(FragmentUserInfoBinding::class.java)
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and it
     * outlives this fragment being recreated.
     */
    override val viewModel by activityViewModels<UserInfoViewModel>()

    /**
     * Lazy because findNavController needs the fragment attached inside a navigation host, which
     * is not yet true at construction.
     */
    private val navController by lazy { findNavController() }

    /**
     * 更换头像弹窗
     */
    private val AVATAR_DIALOG by lazy {
        // Built on first use, then reused on every later show.
        BottomDialogFragment.Builder()
            .addItem(R.string.change_avatar, listener = UserInfoFragmentClickListener(this@UserInfoFragment, 1))
            .addItem(R.string.restore_avatar, listener = UserInfoAvatarClickListener(this@UserInfoFragment, 1))
            .build()
    }

    /**
     * 选择图片类型弹窗
     */
    private val PICKER_DIALOG by lazy {
        BottomDialogFragment.Builder()
            .addItem(R.string.capture, listener = DefaultViewOnclickListener(this@UserInfoFragment, 29))
            .addItem(R.string.gallery, listener = ViewClickListener(this@UserInfoFragment, 26))
            .build()
    }

    /**
     * 多权限申请
     */
    private val permissionsLauncher = registerForActivityResult(RequestMultiplePermissions(), PermissionsCallback(this, 12))

    /**
     * The launchers are property initializers because the Activity Result API requires
     * registration before the fragment reaches STARTED. Registering later, such as inside a click
     * handler, throws.
     */
    private val captureLauncher = registerForActivityResult(StartActivityForResult(), c_2(this, 6))

    /**
     * 单权限申请
     */
    private val permissionLauncher = registerForActivityResult(RequestPermission(), PermissionCallback(this, 9))

    private val galleryLauncher = registerForActivityResult(StartActivityForResult(), ResultCallback(this, 10))

    override fun initObserver() {
        collectWithLifecycle(this.viewModel.userStore.user) { entity ->
            this.binding.setUser(entity)
            // Applies the new user to the views now rather than on the next frame.
            this.binding.executePendingBindings()
        }
        collectWithLifecycle(this.viewModel.userStore.zoomed) {
            // The emitted value is ignored; the current state is read instead
            val viewZoomed = this.viewModel.userStore.zoomed.value
            binding.titleToolbar.setNavigationIcon(if (viewZoomed) R.drawable.ic_zoom_out else R.drawable.ic_zoom_in)
        }
    }

    override fun initUI(savedInstanceState: Bundle?) {
        this.binding.run {
            titleToolbar.setNavigationOnClickListener(UserInfoFragmentClickListener(this@UserInfoFragment, 0))
            // throttleFirst keeps the first tap and drops repeats within 500 ms, so a double tap
            // cannot open the dialog twice.
            btnChooseAvatar.clicks().throttleFirst(500L).onEach {
                AVATAR_DIALOG.show(childFragmentManager, "changeAvatar")
            }.launchIn(lifecycleScope)
            // The same throttle stops a double tap from pushing the edit screen twice.
            btnChangeUserName.clicks().throttleFirst(500L).onEach {
                navController.navigate(ActionOnlyNavDirections(R.id.toEditUserInfo))
            }.launchIn(lifecycleScope)
            changeMobileButton.setOnClickListener(UserInfoAvatarClickListener(this@UserInfoFragment, 0))
        }
    }

    override fun isCreateTeamScreen(): Boolean = true
}
