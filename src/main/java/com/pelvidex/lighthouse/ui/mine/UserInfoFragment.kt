/*
 * Shows the current user's profile and wires its avatar, name and mobile controls. The ViewModel
 * is shared at activity scope, and its userStore feeds the bound layout and the toolbar icon
 * through observers set up in initObserver. Two permission launchers each open an activity once
 * permission is granted: several permissions lead to capture, and one permission leads to the
 * gallery. The Picture those activities return is passed to updateAvatar. All launchers are
 * registered as properties during construction, as the Activity Result API requires before the
 * fragment starts.
 */
package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import android.content.Intent
import app.startup.Picture
import com.pelvidex.lighthouse.ui.camera.CaptureActivity
import com.pelvidex.lighthouse.ui.gallery.GalleryActivity
import app.camera.ViewModelHolder
import app.clicks.BottomDialogFragment
import app.mine.inject.HiltUserInfoFragment
import app.mine.inject.UserInfoAvatarClickListener
import app.mine.inject.UserInfoFragmentClickListener
import app.ui.ViewClickListener
import app.ui.click.clicks
import app.ui.click.throttleFirst
import app.ui.widgets.DispatchingClickListener
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentUserInfoBinding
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
     * Scoped to the host activity, so other fragments in the same activity share this instance and
     * its userStore.
     */
    override val viewModel by activityViewModels<UserInfoViewModel>()

    /**
     * Lazy so findNavController runs on first use, which must come after the fragment is attached
     * to a navigation host.
     */
    val navController by lazy { findNavController() }

    /**
     * 更换头像弹窗
     */
    private val AVATAR_DIALOG by lazy {
        // Built on first access and then reused for every later show.
        BottomDialogFragment.Builder()
            .addItem(R.string.change_avatar, listener = UserInfoFragmentClickListener(this@UserInfoFragment, 1))
            .addItem(R.string.restore_avatar, listener = UserInfoAvatarClickListener(this@UserInfoFragment, 1))
            .build()
    }

    /**
     * 选择图片类型弹窗
     */
    val PICKER_DIALOG by lazy {
        BottomDialogFragment.Builder()
            .addItem(R.string.capture, listener = ViewClickListener(this@UserInfoFragment, 29))
            .addItem(R.string.gallery, listener = DispatchingClickListener(this@UserInfoFragment, 26))
            .build()
    }

    /**
     * 多权限申请
     */
    val permissionsLauncher = registerForActivityResult(RequestMultiplePermissions()) { if (it.values.all { granted -> granted }) captureLauncher.launch(Intent(requireContext(), CaptureActivity::class.java)) }

    /**
     * A missing result intent or extra is skipped, so cancelling capture leaves the avatar
     * unchanged.
     */
    private val captureLauncher = registerForActivityResult(StartActivityForResult()) { it.data?.getParcelableExtra<Picture>("data")?.let(viewModel::updateAvatar) }

    /**
     * 单权限申请
     */
    val permissionLauncher = registerForActivityResult(RequestPermission()) { if (it) galleryLauncher.launch(Intent(requireContext(), GalleryActivity::class.java)) }

    /**
     * The gallery returns a list, and only its first Picture is used. An empty or absent list
     * changes nothing.
     */
    private val galleryLauncher = registerForActivityResult(StartActivityForResult()) { it.data?.getParcelableArrayListExtra<Picture>("data")?.firstOrNull()?.let(viewModel::updateAvatar) }

    override fun initObserver() {
        // Pending bindings are executed right away, so the view shows each emitted user
        // immediately instead of waiting for the next frame.
        this.viewModel.userStore.user.observeOnLifecycle { entity ->
            this.binding.setUser(entity)
            this.binding.executePendingBindings()
        }
        this.viewModel.userStore.zoomed.observeOnLifecycle {
            // The emitted value is ignored; the current state is read instead
            val viewZoomed = this.viewModel.userStore.zoomed.value
            binding.titleToolbar.setNavigationIcon(if (viewZoomed) R.drawable.ic_zoom_out else R.drawable.ic_zoom_in)
        }
    }

    /**
     * Two of the buttons use click flows collected in viewLifecycleOwner.lifecycleScope.
     * Collection stops when the view is destroyed and starts again when the view is recreated.
     */
    override fun onPrepareView(savedInstanceState: Bundle?) {
        this.binding.run {
            titleToolbar.setNavigationOnClickListener(UserInfoFragmentClickListener(this@UserInfoFragment, 0))
            // Clicks are throttled to 500 ms, so a quick double tap does not try to show the same
            // dialog fragment twice.
            btnChooseAvatar.clicks().throttleFirst(500L).onEach {
                AVATAR_DIALOG.show(childFragmentManager, "changeAvatar")
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            btnChangeUserName.clicks().throttleFirst(500L).onEach {
                // Throttling here also keeps a second tap from calling navigate again after the
                // destination has already changed.
                navController.navigate(ActionOnlyNavDirections(R.id.toEditUserInfo))
            }.launchIn(viewLifecycleOwner.lifecycleScope)
            // Unlike the two buttons above, this one uses a plain listener with no throttling.
            btnChangeUserMobile.setOnClickListener(UserInfoAvatarClickListener(this@UserInfoFragment, 0))
        }
    }

    override fun isCreateTeamScreen(): Boolean = true
}
