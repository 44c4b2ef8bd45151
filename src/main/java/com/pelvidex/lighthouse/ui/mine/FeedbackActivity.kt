/*
 * Feedback screen. The picture list sits in a ConcatAdapter ahead of an add tile. The tile
 * requests camera and storage permissions, and once that request returns the gallery opens. The
 * gallery's result replaces the picture list. Submitting goes through a click handler, and any
 * emission of feedbackState finishes the activity.
 */
package com.pelvidex.lighthouse.ui.mine

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.adapters.FooterAdapter
import app.adapters.ImageAdapter
import app.binding.FeedbackBinding
import app.camera.ViewModelHolder
import app.clicks.ClickHandler
import app.mine.inject.HiltFeedbackActivity
import app.startup.Picture
import com.pelvidex.lighthouse.ui.gallery.GalleryActivity
import com.pelvidex.lighthouse.viewmodel.FeedbackViewModel

/**
 * 意见反馈: the problem text plus pictures picked from the gallery.
 */
class FeedbackActivity : HiltFeedbackActivity(), ViewModelHolder<FeedbackViewModel> {

    private val binding by lazy { FeedbackBinding.inflate(layoutInflater).also { setContentView(it.root) } }

    override val viewModel by viewModels<FeedbackViewModel>()

    /**
     * The picked pictures; a delete tap drops the picture at that position.
     */
    val imageAdapter: ImageAdapter = ImageAdapter { position ->
        imageAdapter.submitList(imageAdapter.currentList.filterIndexed { index, _ -> index != position })
    }

    /**
     * Registered in a field initializer, since the Activity Result API needs launchers registered
     * before the activity is started.
     */
    private val galleryLauncher = registerForActivityResult(StartActivityForResult()) {
        // With no result data or no data extra nothing changes; otherwise the gallery's list
        // replaces the current pictures as a whole rather than adding to them.
        it.data?.getParcelableArrayListExtra<Picture>("data")?.let(imageAdapter::submitList)
    }

    val permissionLauncher = registerForActivityResult(RequestMultiplePermissions()) {
        // Runs when the permission request returns and launches GalleryActivity for a result.
        galleryLauncher.launch(Intent(this, GalleryActivity::class.java))
    }

    override fun initView(savedInstanceState: Bundle?) = with(binding) {
        titleFeedback.setNavigationOnClickListener { finish() }
        // The add tile after the pictures asks for the permissions, then opens the gallery.
        rvUpload.adapter = ConcatAdapter(imageAdapter, FooterAdapter {
            permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE))
        })
        tvCommit.setOnClickListener(ClickHandler(this@FeedbackActivity, this, 4))
    }

    override fun initObserver() {
        // A successful submit closes the screen.
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends this collection while the activity is below STARTED.
            viewModel.feedbackState.collect { finish() }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_INDEX = 0
    }
}
