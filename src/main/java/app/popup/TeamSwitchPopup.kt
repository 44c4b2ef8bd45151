/*
 * Shows a focusable popup with the current user and their teams. Picking a team launches
 * changeTeam through the view model and closes the popup. The footer item calls onDismiss and then
 * closes it. Most bound views close the popup on click, and some also give haptic feedback. The
 * user and the team list are read once, when the popup is built, so an open popup does not follow
 * later changes.
 */
package app.popup

import android.app.Application
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.recyclerview.widget.ConcatAdapter
import app.binding.PopupUserInfoBinding
import app.coroutines.ApplicationViewModel
import app.ui.adapter.FooterAdapter
import app.ui.adapter.TeamAdapter
import com.weltevik.lighthouse.hd.R

class TeamSwitchPopup(
    appViewModel: ApplicationViewModel,
    inflater: LayoutInflater,
    val onDismiss: () -> Unit,
    val onSelect: (Int?) -> Unit
) : PopupWindow() {

    /**
     * The layout is inflated with no parent, because the popup itself becomes its container.
     */
    val binding: PopupUserInfoBinding = PopupUserInfoBinding.inflate(inflater, null, false)
    /**
     * Dismisses at once without waiting for changeTeam. The user info is refreshed only if the
     * request succeeds.
     */
    val adapter = TeamAdapter {
        with(appViewModel) {
            launchFlow(
                repository.changeTeam(it.teamId).transformResource(),
                R.string.change_identity,
                onSuccess = { refresh() }
            )
        }
        dismiss()
    }

    init {
        val application = appViewModel.getApplication<Application>()
        contentView = binding.root
        // Width is fixed from a dimension resource, while height follows the content.
        width = application.resources.getDimensionPixelSize(R.dimen.px_940)
        height = WRAP_CONTENT
        elevation = application.resources.getDimension(R.dimen.px_20)
        isFocusable = true
        isTouchable = true
        binding.root.outlineProvider = RoundOutlineProvider()
        // The team rows come first and the footer row follows them.
        binding.tagList.adapter = ConcatAdapter(
            adapter,
            FooterAdapter {
                onDismiss()
                dismiss()
            }
        )
        binding.avatarView.setOnClickListener(DismissClickListener(this, 0))
        binding.actionContainer.setOnClickListener { dismiss() }
        binding.followButton.setOnClickListener { dismiss() }
        binding.nicknameText.setOnClickListener(DismissClickListener(this, 1))
        binding.ageText.setOnClickListener {
            // The feedback is played on the root view, so it is not lost when the popup is
            // dismissed.
            binding.root.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            dismiss()
        }
        // This click gives feedback on a different view and leaves the popup open.
        binding.genderText.setOnClickListener {
            binding.teamCountText.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
        binding.blockButton.setOnClickListener { dismiss() }
        binding.user = appViewModel.user.value
        binding.executePendingBindings()
        // The list is submitted after the user binding has been applied.
        adapter.submitList(appViewModel.teamList.value)
    }

    companion object {
        const val NO_POSITION = 0
    }
}
