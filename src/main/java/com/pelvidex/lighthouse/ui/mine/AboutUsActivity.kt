/*
 * Shows the app's about page: the installed version name, two links opened through ACTION_VIEW
 * intents, and a manual update check. Tapping the check row calls checkUpdate on the view model.
 * Each UpdateEntity that its updateFlow later emits is collected in initObserver and shown in an
 * update dialog.
 */
package com.pelvidex.lighthouse.ui.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.camera.ViewModelHolder
import app.clicks.CommonDialogFragment
import app.clicks.ViewClickListener
import app.binding.ActivityAboutUsBinding
import com.pelvidex.lighthouse.entity.splash.UpdateEntity
import com.pelvidex.lighthouse.viewmodel.AboutUsViewModel
import com.weltevik.lighthouse.hd.R
import app.mine.inject.AboutUsActivityBase

class AboutUsActivity : AboutUsActivityBase(), ViewModelHolder<AboutUsViewModel> {

    /**
     * The layout is inflated lazily, and setContentView is called at that moment, so the content
     * view is attached only on the first binding access, which happens in initView.
     */
    private val binding by lazy {
        ActivityAboutUsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * The view model is scoped to this activity, so the same instance survives configuration
     * changes.
     */
    private val viewModelLazy = viewModels<AboutUsViewModel>()

    override val viewModel: AboutUsViewModel
        get() = viewModelLazy.value

    override fun initView(savedInstanceState: Bundle?) = binding.run {
        toolbar.setNavigationOnClickListener { finish() }
        checkUpdateLayout.setOnClickListener {
            viewModel.checkUpdate()
        }
        privacyLayout.setOnClickListener {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse("https://h5.example/privacyProtocol")
            startActivity(intent)
        }
        userAgreementLayout.setOnClickListener {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.data = Uri.parse("https://h5.example/serviceProtocol")
            startActivity(intent)
        }
        versionText.text = packageManager.getPackageInfo(packageName, 0).versionName
    }

    override fun initObserver() {
        val updateFlow = viewModel.updateFlow
        // Collection is suspended while the activity is below STARTED, so no dialog is raised on a
        // stopped screen. The job is cancelled along with the lifecycle.
        lifecycleScope.launchWhenStarted {
            updateFlow.collect { entity ->
                //当前版本更新
                showUpdateDialog(entity)
            }
        }
    }

    private fun showUpdateDialog(entity: UpdateEntity) {
        val dialog = CommonDialogFragment.Builder()
        dialog.setTitle(getString(R.string.update_version_title))
        dialog.message = entity.remark
        dialog.gravity = Gravity.CENTER
        // When updateType is 2, the right button gets true as its flag and a cancel button is
        // added on the left. With any other type, only the right button is shown.
        dialog.setRightButton(getString(R.string.update_now), R.color.main_color, entity.updateType == 2, ViewClickListener(entity, this, 4))
        if (entity.updateType == 2) {
            dialog.setLeftButton(getString(R.string.cancel))
        }
        dialog.cancelable = false
        dialog.build().show(supportFragmentManager, "update")
    }
}
