package com.pelvidex.lighthouse.ui.mine

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.activityViewModels
import app.camera.ViewModelHolder
import app.clicks.CommonDialogFragment
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.databinding.ActivityAboutUsBinding
import com.pelvidex.lighthouse.entity.splash.UpdateEntity
import com.pelvidex.lighthouse.viewmodel.AboutUsViewModel
import com.weltevik.lighthouse.hd.R
import app.mine.inject.AboutUsFragmentBase

class AboutUsFragment : AboutUsFragmentBase(R.layout.activity_about_us), ViewModelHolder<AboutUsViewModel> {

    private val binding by FragmentBinding(ActivityAboutUsBinding::class.java)

    /**
     * Scoped to the host activity, so this view model and its updateFlow are shared with the
     * activity and outlive this fragment.
     */
    private val viewModelLazy = activityViewModels<AboutUsViewModel>()

    override val isCreateTeamScreen: Boolean
        get() = true

    override val viewModel: AboutUsViewModel
        get() = viewModelLazy.value

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.run {
            toolbar.setNavigationOnClickListener { back() }
            checkUpdateLayout.setOnClickListener {
                viewModel.setEvent(AboutUsVmContract.Event.CheckVersion(0))
            }
            privacyLayout.setOnClickListener {
                safeStartActivity(url = HttpUrls.PRIVACY_POLICY)
            }
            userAgreementLayout.setOnClickListener {
                safeStartActivity(url = HttpUrls.USER_AGREEMENT)
            }
            // requireContext throws when the fragment is detached, so this must run only while
            // attached.
            versionText.text = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        }
    }

    override fun initObserver() {
        viewModel.updateFlow.collectWithLifecycle { entity ->
            //当前版本更新
            showUpdateDialog(entity)
        }
    }

    private fun showUpdateDialog(entity: UpdateEntity) {
        val dialog = CommonDialogFragment()
        dialog.title = getString(R.string.update_version_title)
        dialog.subTitle = null
        dialog.message = entity.remark
        dialog.gravity = Gravity.CENTER
        dialog.rightButtonText = getString(R.string.update_now)
        dialog.rightButtonColor = R.color.main_color
        // As in the activity, only updateType 2 lets the user close the dialog, through Cancel or
        // after updating.
        dialog.rightDismiss = (entity.updateType == 2)
        // requireActivity is resolved at click time, not when the dialog is built, so the fragment
        // must still be attached then.
        dialog.rightListener = { ToolUtil.updateApp(requireActivity(), entity) }
        if (entity.updateType == 2) {
            dialog.leftButtonText = getString(R.string.cancel)
            dialog.leftDismiss = true
        } else {
            dialog.leftButtonText = null
            dialog.leftDismiss = false
        }
        dialog.leftButtonColor = null
        dialog.leftListener = null
        dialog.cancelOnTouchOutside = false
        // Shown through the manager that holds this fragment, under the tag "update".
        dialog.show(parentFragmentManager, "update")
    }
}
