package com.pelvidex.lighthouse.ui.notice

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import base.BaseFormFragment
import base.OperationArgs
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.viewmodel.NoticeViewModel
import com.weltevik.lighthouse.hd.R
import app.binding.FragmentNoticeOperationBinding
import app.clicks.ClickHandler
import app.camera.ViewModelHolder

/**
 * Creates a notice when no notice is passed in, otherwise edits it.
 */
class NoticeOperationFragment : BaseFormFragment(R.layout.fragment_notice_operation),
    ViewModelHolder<NoticeViewModel> {

    private val binding by FragmentBinding(FragmentNoticeOperationBinding::class.java)
    val args by navArgs<OperationArgs>()
    override val viewModel: NoticeViewModel by activityViewModels()
    val shouldShowBackButton = true

    override fun onFirstResume() {
        with(binding) {
            args.notice?.let {
                toolbar.title = getString(R.string.edit_notice)
                submitButton.text = getString(R.string.save)

                etNoticeTitle.setText(it.announcementTitle)
                etNoticeContent.setText(it.content)
            } ?: run {
                toolbar.title = getString(R.string.create_notice)
                submitButton.text = getString(R.string.commit)
            }
        }
    }

    override fun onPrepareView(savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            etNoticeTitle.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Submit needs both fields non-blank; each watcher checks the other field
                    // because only the edited field's watcher fires.
                    submitButton.isEnabled =
                        (!s.isNullOrBlank() && !etNoticeContent.text.isNullOrBlank())
                }
            })
            etNoticeContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    submitButton.isEnabled =
                        (!s.isNullOrBlank() && !etNoticeTitle.text.isNullOrBlank())
                }
            })
            // Creates the notice, or updates the one passed in args.
            submitButton.setOnClickListener(ClickHandler(this@NoticeOperationFragment, this, 7))
        }
    }

    override fun initObserver() {
        // Every value emitted here leaves the screen, whatever that value is.
        viewModel.refreshing.observeOnLifecycle {
            requireActivity().onBackPressed()
        }
        viewModel.userManager.containerExpanded.observeOnLifecycle {
            val flag = viewModel.userManager.containerExpanded.value
            // The icon follows the expanded flag: zoom-out when expanded, zoom-in otherwise.
            binding.toolbar.setNavigationIcon(if (flag) R.drawable.ic_zoom_out else R.drawable.ic_zoom_in)
        }
    }
}
