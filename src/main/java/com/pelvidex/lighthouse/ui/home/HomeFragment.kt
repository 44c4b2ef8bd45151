/*
 * Home screen that shows a banner, a mini-application list and the user's avatar and nickname, all
 * fed from an activity-scoped HomeViewModel. Data loads start in onFirstResume, and initObserver
 * pushes each emitted value into the adapters or views. Tapping a mini application asks the view
 * model to open it. The resulting miniAppFlow emission navigates the second container and records
 * cachedRelationId. loadingHelper is lateinit, so it has to be set in onPrepareView before any
 * loadingMiniApp emission reaches its observer.
 */
package com.pelvidex.lighthouse.ui.home

import app.ui.adapter.HomeBannerAdapter
import app.ui.adapter.MiniApplicationAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.hjq.toast.ToastUtils
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.FragmentHomeBinding
import com.pelvidex.lighthouse.viewmodel.HomeViewModel
import com.weltevik.lighthouse.hd.R
import androidx.core.os.bundleOf
import fragments.HomeMenuListener
import fragments.VmFragment
import loading.LoadingHelper
import loading.restoreUILoadingState
import app.clicks.NavigationUtil
import app.camera.ViewModelHolder

@SuppressLint("NotifyDataSetChanged")
class HomeFragment : VmFragment(R.layout.fragment_home), ViewModelHolder<HomeViewModel> {

    private val binding by FragmentBinding(FragmentHomeBinding::class.java)
    lateinit var loadingHelper: LoadingHelper

    /**
     * The click callback ignores which banner item was tapped and always navigates the main nav
     * controller to toNotice.
     */
    private val appletAdapter = HomeBannerAdapter {
        NavigationUtil.navigate(R.id.toNotice, NavHostFragment.findNavController(this))
    }

    private val noticeAdapter by lazy {
        MiniApplicationAdapter {
            val appId = it.appId
            // The same applet is already open in the second container
            val cached = secondNavController.currentDestination?.id == R.id.appletFragment
                    && appId == viewModel.cachedRelationId

            // Pops back to homeEmptyFragment without removing it (inclusive is false), so a new
            // applet is pushed onto a cleared container. The pop is skipped when the back stack is
            // empty.
            if (!cached) {
                if (secondNavController.currentBackStackEntry != null) {
                    secondNavController.popBackStack(R.id.homeEmptyFragment, false)
                }
            }

            if (!cached) {
                val personal = viewModel.userInfoRepository.userInfoFlow.value.isPersonal()
                // An item whose isPersonal() returns 2 is refused with the applet_deny toast for a
                // personal user. Every other case opens the applet.
                if (it.isPersonal() == 2 && personal) {
                    ToastUtils.show(getString(R.string.applet_deny))
                } else {
                    // A null teamId is passed as an empty string.
                    val teamId = viewModel.userInfoRepository.userInfoFlow.value.teamId.orEmpty()
                    viewModel.openApplet(teamId, it)
                }
            }
        }
    }

    /**
     * Registration happens at construction because the Activity Result API requires it before the
     * fragment starts. Navigation to toShareCode follows only a granted permission.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it) {
            NavigationUtil.navigate(R.id.toShareCode, NavHostFragment.findNavController(this))
        }
    }

    override val viewModel: HomeViewModel by activityViewModels()

    /**
     * Looked up on every access from the activity's secondContainer.
     */
    val secondNavController: NavController
        get() = Navigation.findNavController(requireActivity(), R.id.secondContainer)

    override fun initObserver() {
        viewModel.noticeList.observeOnLifecycle {
            // Clears and refills the items and then redraws everything, so a null or empty list
            // leaves the banner empty.
            appletAdapter.items.clear()
            if (!it.isNullOrEmpty()) {
                appletAdapter.items.addAll(it)
            }
            appletAdapter.notifyDataSetChanged()
        }
        viewModel.miniAppListState.observeOnLifecycle {
            noticeAdapter.submitList(it)
        }
        viewModel.miniAppFlow.observeOnLifecycle {
            hideLoading()
            secondNavController.navigate(R.id.toApplet, bundleOf("applet" to it))
            // Stored after navigating, so a later tap on the same appId is treated as already
            // open.
            viewModel.cachedRelationId = it.appId
        }
        viewModel.loadingMiniApp.observeOnLifecycle {
            // The loading state is mapped onto loadingHelper and the refresh layout, and the
            // lambda shows the retry toast.
            it.restoreUILoadingState(loadingHelper, binding.refreshLayout) {
                ToastUtils.show(getString(R.string.loading_error_retry))
            }
        }
        viewModel.userInfoRepository.userInfoFlow.observeOnLifecycle {
            binding.ivAvatar.setAvatar(it.avatar, it.displayName)
            binding.tvNickname.text = it.displayName
        }
    }

    override fun onFirstResume() {
        viewModel.userInfoRepository.loadUserInfo()
        viewModel.loadNoticeList()
        viewModel.loadMiniApplications()
    }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        val binding = binding
        // Retry, like pull-to-refresh, reloads only the mini applications. The notice list and
        // user info load only in onFirstResume.
        loadingHelper = LoadingHelper.attach(binding.refreshLayout).also {
            it.retryListener = {
                viewModel.loadMiniApplications()
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadMiniApplications()
        }

        binding.flipper.adapter = appletAdapter
        binding.rvMiniApplication.adapter = noticeAdapter
        binding.titleHome.setOnMenuItemClickListener(HomeMenuListener(this))
    }

}
