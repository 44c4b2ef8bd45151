/*
 * Opens one notice's detail from the intent's "data" extra. initView first touches the binding so
 * the layout is in place. If the extra is missing or blank, it shows a centered error dialog whose
 * close button finishes the activity. Otherwise it passes the string to the activity-scoped
 * NoticeDetailViewModel as the announcement id, which fragments here using activityViewModels
 * would share.
 */
package com.pelvidex.lighthouse.ui.notice

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.activity.viewModels
import app.base.BaseViewModel
import app.binding.ActivityNoticeDetailBinding
import com.pelvidex.lighthouse.viewmodel.NoticeDetailViewModel
import com.weltevik.lighthouse.hd.R
import app.camera.ViewModelHolder
import app.clicks.CommonDialogFragment
import screen.DetailActivity

class NoticeDetailActivity : DetailActivity(), ViewModelHolder<BaseViewModel> {

    companion object {
        const val ZERO = 0
    }

    // Inflates the binding through its static inflate method and uses its root as content view.
    private val binding: ActivityNoticeDetailBinding by lazy {
        val inflated = ActivityNoticeDetailBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityNoticeDetailBinding
        setContentView(inflated.root)
        inflated
    }

    override val viewModel: NoticeDetailViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // This must come before the dialog and the status bar change so the content view is
        // already set.
        binding
        window.statusBarColor = Color.WHITE
        val data = intent.getStringExtra("data")
        // Null, "" and whitespace-only strings such as "  " all take the error branch.
        if (data.isNullOrBlank()) {
            CommonDialogFragment.Builder().apply {
                message = getString(R.string.error_params)
                gravity = Gravity.CENTER
                setRightButton(text = getString(R.string.close)) { finish() }
            }.build().show(supportFragmentManager, "error")
        } else {
            // The extra is passed unchanged, with no trimming or parsing.
            viewModel.setAnnouncementId(data)
        }
    }

    override fun initObserver() {}
}
