/*
 * Home-pane team-code entry. The join button follows the same non-blank rule as the other code
 * screen, and the activity-scoped JoinTeamViewModel answers on joinState. Each emitted state
 * builds a fresh centered dialog. A TeamAction asks for confirmation and then joins by team code.
 * An ErrorAction explains the failure, and any other state shows nothing.
 */
package com.pelvidex.lighthouse.ui.identity

import android.os.Bundle
import android.view.Gravity
import androidx.core.text.HtmlCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import app.binding.JoinTeamCodeNewBinding
import app.camera.ViewModelHolder
import app.clicks.ActionClickListener
import app.clicks.CommonDialogFragment
import app.coroutines.JoinTeamAction
import app.identity.inject.JoinTeamCodeNewFragmentBase
import app.startup.TextInputFormatters.maskPhoneNumber
import app.ui.ViewClickListener
import com.pelvidex.lighthouse.common.utils.FragmentBinding
import com.pelvidex.lighthouse.viewmodel.JoinTeamViewModel
import com.weltevik.lighthouse.hd.R

/**
 * 加入团队（首页右侧面板）：输入团队码
 */
class JoinTeamCodeNewFragment : JoinTeamCodeNewFragmentBase(R.layout.fragment_join_team_code_new), ViewModelHolder<JoinTeamViewModel> {

    val binding by FragmentBinding(JoinTeamCodeNewBinding::class.java)

    override val viewModel: JoinTeamViewModel by activityViewModels()

    override fun onPrepareView(savedInstanceState: Bundle?) = with(binding) {
        titleJoinCode.setNavigationOnClickListener(ActionClickListener(this@JoinTeamCodeNewFragment, 9))
        etGroupCode.doAfterTextChanged { btnJoinGroup.isEnabled = !it.isNullOrBlank() }
        btnJoinGroup.setOnClickListener(ViewClickListener(this@JoinTeamCodeNewFragment, 8))
    }

    override fun isCreateTeamScreen() = true

    /** The pane answers the looked-up code as JoinTeamActivity does: confirm the team, or tell why it can't be joined. */
    override fun initObserver() {
        viewModel.joinState.observeOnLifecycle {
            // A new builder per emission, so nothing from an earlier dialog carries over.
            val dialog = CommonDialogFragment.Builder().apply { gravity = Gravity.CENTER }
            when (it) {
                is JoinTeamAction.TeamAction -> dialog.setTitle(getString(R.string.confirm_join_team_title)).apply {
                    // The format string is HTML; the mobile is passed through maskPhoneNumber
                    // before display, and FROM_HTML_MODE_LEGACY renders the markup as styled text.
                    message = HtmlCompat.fromHtml(getString(R.string.format_join_team_confirm, maskPhoneNumber(it.mobile), it.teamName),
                        HtmlCompat.FROM_HTML_MODE_LEGACY)
                    setLeftButton(text = getString(R.string.cancel))
                    // it still refers to the TeamAction here, because the button's own argument is
                    // ignored, so the join uses the looked-up teamCode.
                    setRightButton(text = getString(R.string.join), color = R.color.main_color, listener = { _ -> viewModel.joinTeam(it.teamCode) })
                }
                is JoinTeamAction.ErrorAction -> {
                    // The error code picks a title and description pair: JoinTeamActivity's CODE_1
                    // and CODE_2 have their own texts, and any other code gets the generic error
                    // and retry texts.
                    val (title, desc) = when (it.code) {
                        JoinTeamActivity.CODE_1 -> R.string.join_team_duplicated to R.string.join_team_duplicated_desc
                        JoinTeamActivity.CODE_2 -> R.string.team_dissolved to R.string.team_dissolved_desc
                        else -> R.string.join_team_error to R.string.join_team_error_and_retry
                    }
                    // Error dialogs carry only the acknowledge button, with no action behind it.
                    dialog.setTitle(getString(title)).setRightButton(text = getString(R.string.known_it)).message = getString(desc)
                }
                else -> return@observeOnLifecycle
            }
            // Every dialog from this observer is shown with the tag joinTeam on the child fragment
            // manager.
            dialog.build().show(childFragmentManager, "joinTeam")
        }
    }
}
