/*
 * Shows the team's QR code and join code, and lets the user copy the code, refresh it, save the QR
 * image or share it. The fragment is a thin view layer over the activity-scoped
 * AddMemberViewModel. Clicks call view-model methods, and the view model's flows feed back into
 * the data binding, the loading overlay and the share dialog. onPrepareView must run before
 * initObserver's loading collector first emits, because that collector reads the lateinit loading
 * helper.
 */
package com.pelvidex.lighthouse.ui.member

import android.Manifest
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel
import app.binding.FragmentAddMemberQrcodeBinding
import com.weltevik.lighthouse.hd.R
import member.AddMemberFragment
import app.coroutines.SaveTeamCodeCoroutine
import app.ui.click.clicks
import app.ui.click.throttleFirst
import app.camera.ViewModelHolder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.onEach
import loading.LoadingHelper
import loading.restoreUILoadingState
import member.AddMemberTeamQrcodeBaseFragment

class AddMemberTeamQrcodeFragment :
    AddMemberTeamQrcodeBaseFragment(R.layout.fragment_add_member_qrcode),
    ViewModelHolder<AddMemberViewModel> {

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED. A granted permission saves the QR image to the gallery.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // The callback gets true only when the user grants the permission. A denial does
            // nothing, so no error is shown.
            if (it) lifecycleScope.launch { viewModel.SaveTeamCodeCoroutine(binding.imageAvatar) }
        }
    val binding: FragmentAddMemberQrcodeBinding by FragmentBinding(FragmentAddMemberQrcodeBinding::class.java)
    private val viewModelDelegate by activityViewModels<AddMemberViewModel>()
    override val viewModel: AddMemberViewModel
        get() = viewModelDelegate
    /**
     * The dialog is built lazily on the first share request, and later shows reuse that same
     * instance.
     */
    private val shareDialogDelegate = lazy { AddMemberFragment() }
    /**
     * Assigned in onPrepareView. Any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var loading: LoadingHelper

    /**
     * 初始化观察者
     */
    override fun initObserver() {
        // The user is read from the repository at the moment each team code arrives, so a later
        // change to the user alone does not rebind. executePendingBindings pushes both values to
        // the views at once instead of on the next frame.
        viewModel.teamCodeState.observeOnLifecycle {
            val user = viewModel.userRepository.userState.value
            binding.user = user
            binding.teamCode = it
            binding.executePendingBindings()
        }
        // Only true emissions open the dialog. False is ignored and does not dismiss an open one.
        viewModel.wechatInstalledFlow.observeOnLifecycle { isOpenShareDialog ->
            if (isOpenShareDialog) shareDialogDelegate.value.show(childFragmentManager, "shareQrcode")
        }
        viewModel.loadingFlow.observeOnLifecycle {
            // The loading helper is passed in as the target whose state this flow value restores.
            it.restoreUILoadingState(loading, null)
        }
    }

    override fun onFirstResume() {
        // Code creation starts from this resume hook rather than from view setup. The retry
        // listener below repeats the same call.
        viewModel.createTeamCode()
    }

    /**
     * 初始化视图
     */
    override fun onPrepareView(savedInstanceState: Bundle?) = with(binding) {
        titleQrcode.setNavigationOnClickListener { requireActivity().onBackPressed() }
        //设置加载视图
        val loadingUi = LoadingHelper.attach(qrcodeCard)
        loadingUi.retryListener = { viewModel.createTeamCode() }
        loading = loadingUi
        //复制团码
        tvJoinCode.clicks().throttleFirst(500L).onEach {
            viewModel.copyCode2Clipboard()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        //刷新二维码
        ivRefresh.setOnClickListener {
            // Forwarding the click sends icon taps through the same throttle, animation and
            // refresh as the button.
            btnRefreshCode.performClick()
        }
        btnRefreshCode.clicks().throttleFirst(500L).onEach {
            ivRefresh.startAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_refresh_rotate))
            viewModel.refreshTeamCode()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        //二维码保存到本地
        btnSaveQrcode.clicks().throttleFirst(500L).onEach {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        //分享
        btnShareQrcode.setOnClickListener {
            // Only the localized title is passed, and the view model builds the rest of the share
            // request.
            viewModel.share(getString(R.string.add_member_share_title))
        }
    }

    override fun isCreateTeamScreen(): Boolean = true
}
