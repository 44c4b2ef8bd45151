package com.pelvidex.lighthouse.ui.mine

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import app.adapters.FooterAdapter
import app.adapters.ImageAdapter
import app.binding.FeedbackBinding
import app.camera.ViewModelHolder
import app.clicks.ActionClickListener2
import app.mine.inject.HiltFeedbackFragment
import app.startup.Picture
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.ui.gallery.GalleryActivity
import com.pelvidex.lighthouse.viewmodel.FeedbackViewModel
import com.weltevik.lighthouse.hd.R

/**
 * 意见反馈 in the home pane: the problem text plus pictures picked from the gallery.
 */
class FeedbackFragment : HiltFeedbackFragment(R.layout.activity_feedback), ViewModelHolder<FeedbackViewModel> {

    private val binding by FragmentBinding(FeedbackBinding::class.java)

    override val viewModel by viewModels<FeedbackViewModel>()

    /**
     * The picked pictures; a delete tap drops the picture at that position.
     */
    val adapter: ImageAdapter = ImageAdapter { position ->
        adapter.submitList(adapter.currentList.filterIndexed { index, _ -> index != position })
    }

    private val galleryLauncher = registerForActivityResult(StartActivityForResult()) {
        // The list goes back to its start, where the pictures come before the add tile it was showing.
        it.data?.getParcelableArrayListExtra<Picture>("data")?.let { list -> adapter.submitList(list.toList()) { binding.rvUpload.scrollToPosition(0) } }
    }

    val permissionLauncher = registerForActivityResult(RequestMultiplePermissions()) {
        galleryLauncher.launch(Intent(requireContext(), GalleryActivity::class.java))
    }

    override fun isCreateTeamScreen(): Boolean = true

    override fun onPrepareView(savedInstanceState: Bundle?) {
        with(binding) {
            titleFeedback.setNavigationOnClickListener { findNavController().navigateUp() }
            // The add tile after the pictures asks for the permissions, then opens the gallery.
            rvUpload.adapter = ConcatAdapter(adapter, FooterAdapter {
                permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE))
            })
            tvCommit.setOnClickListener(ActionClickListener2(this@FeedbackFragment, this, 4))
        }
    }

    override fun initObserver() {
        // A successful submit leaves the page.
        viewModel.feedbackState.observeOnLifecycle { findNavController().navigateUp() }
    }
}
