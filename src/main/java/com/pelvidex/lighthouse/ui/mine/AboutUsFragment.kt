/*
 * The fragment form of the about page uses the same layout and binding class as the activity. It
 * takes its AboutUsViewModel from the host activity. So the check started here, and the updateFlow
 * observed here, belong to the instance shared with that activity and any of its other fragments.
 * The version text, links and update dialog work as in the activity, except that the dialog goes
 * on the parent fragment manager.
 */
package com.pelvidex.lighthouse.ui.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.activityViewModels
import app.camera.ViewModelHolder
import app.clicks.ActionClickListener2
import app.clicks.CommonDialogFragment
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import app.binding.ActivityAboutUsBinding
import com.pelvidex.lighthouse.entity.splash.UpdateEntity
import com.pelvidex.lighthouse.viewmodel.AboutUsViewModel
import com.weltevik.lighthouse.hd.R
import app.mine.inject.AboutUsFragmentBase

class AboutUsFragment : AboutUsFragmentBase(R.layout.activity_about_us), ViewModelHolder<AboutUsViewModel> {

    private val binding by FragmentBinding(ActivityAboutUsBinding::class.java)

    private val viewModelLazy = activityViewModels<AboutUsViewModel>()

    override fun isCreateTeamScreen(): Boolean = true

    override val viewModel: AboutUsViewModel
        get() = viewModelLazy.value

    override fun onPrepareView(savedInstanceState: Bundle?) {
        binding.run {
            // Going through the activity's back dispatcher lets any registered back callbacks run
            // before the default back action.
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            checkUpdateLayout.setOnClickListener {
                viewModel.checkUpdate()
            }
            privacyLayout.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://h5.example/privacyProtocol")))
            }
            userAgreementLayout.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://h5.example/serviceProtocol")))
            }
            // The version is read from the package manager during view setup, so the text shows
            // the installed build's versionName.
            versionText.text = requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        }
    }

    override fun initObserver() {
        viewModel.updateFlow.observeOnLifecycle { entity ->
            //当前版本更新
            showUpdateDialog(entity)
        }
    }

    private fun showUpdateDialog(entity: UpdateEntity) {
        val dialog = CommonDialogFragment.Builder()
        dialog.setTitle(getString(R.string.update_version_title))
        dialog.message = entity.remark
        dialog.gravity = Gravity.CENTER
        dialog.setRightButton(getString(R.string.update_now), R.color.main_color, entity.updateType == 2, ActionClickListener2(entity, this, 3))
        // Type 2 adds a cancel button and passes true to the right button, as in the activity's
        // dialog.
        if (entity.updateType == 2) {
            dialog.setLeftButton(getString(R.string.cancel))
        }
        dialog.cancelable = false
        dialog.build().show(parentFragmentManager, "update")
    }
}
