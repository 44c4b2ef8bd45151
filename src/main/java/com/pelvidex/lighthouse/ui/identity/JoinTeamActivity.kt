/*
 * Handles joining a team by collecting JoinTeamViewModel.joinState and turning each action into a
 * dialog. An ErrorAction selects one of three failure dialogs by its code. A TeamAction opens a
 * confirmation dialog that shows the masked phone number and the team name. That dialog's join
 * button calls viewModel.joinTeam with the team code. The layout is inflated lazily the first time
 * initView touches the binding.
 */
package com.pelvidex.lighthouse.ui.identity

import app.coroutines.JoinTeamAction
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityJoinTeamBinding
import com.pelvidex.lighthouse.viewmodel.JoinTeamViewModel
import com.weltevik.lighthouse.hd.R
import app.clicks.CommonDialogFragment
import app.camera.ViewModelHolder
import app.identity.inject.JoinTeamActivityBase
import app.startup.TextInputFormatters.maskPhoneNumber

/**
 * 加入队伍页面
 */
class JoinTeamActivity : JoinTeamActivityBase(), ViewModelHolder<JoinTeamViewModel> {
    /**
     * Inflated through the binding's static inflate(LayoutInflater). setContentView runs as a side
     * effect of the first access, so initView must touch the binding before any view is used.
     */
    private val binding by lazy {
        // The inflate method is static, so invoke receives null as its target. The cast assumes
        // that the generated binding returns ActivityJoinTeamBinding.
        val binding = ActivityJoinTeamBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityJoinTeamBinding
        setContentView(binding.root)
        binding
    }
    override val viewModel by viewModels<JoinTeamViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        // inflates the layout and sets it as the content view
        binding
    }

    override fun initObserver() {
        // launchWhenStarted pauses collection while the activity is below STARTED. As a result,
        // the dialog fragments are shown only while the activity is started, and not after its
        // state has been saved, where a show would fail.
        lifecycleScope.launchWhenStarted {
            viewModel.joinState.collect {
                // 根据状态show不同的UI
                when (it) {
                    is JoinTeamAction.ErrorAction -> {
                        // Error codes map to dialogs as follows. Code 102005 (CODE_1) shows the
                        // join_team_duplicated strings. Code 102006 (CODE_2) shows the
                        // team_dissolved strings. Any other code, for example 500, falls to the
                        // generic join_team_error dialog that asks for a retry.
                        when (it.code) {
                            CODE_1 -> {
                                // 你已经加入团队了
                                showDialog(
                                    this@JoinTeamActivity,
                                    getString(R.string.join_team_duplicated),
                                    getString(R.string.join_team_duplicated_desc)
                                )
                            }
                            CODE_2 -> {
                                // 团队已解散
                                showDialog(
                                    this@JoinTeamActivity,
                                    getString(R.string.team_dissolved),
                                    getString(R.string.team_dissolved_desc)
                                )
                            }
                            else -> {
                                // 加入失败，请重试
                                showDialog(
                                    this@JoinTeamActivity,
                                    getString(R.string.join_team_error),
                                    getString(R.string.join_team_error_and_retry)
                                )
                            }
                        }
                    }
                    is JoinTeamAction.TeamAction -> {
                        // 确定加入
                        showTeamInfo(
                            mobile = it.mobile,
                            teamName = it.teamName,
                            teamCode = it.teamCode,
                        )
                    }
                }
            }
        }
    }

    /**
     * The title comes from s and the message from c. The single right button has no listener, so
     * it only dismisses the dialog. All three failures use the fragment tag "failure".
     */
    private fun showDialog(activity: JoinTeamActivity, s: String, c: String) {
        CommonDialogFragment.Builder().apply {
            setTitle(s)
            message = c
            gravity = Gravity.CENTER
            setRightButton(text = activity.getString(R.string.known_it))
        }.build().show(activity.supportFragmentManager, "failure")
    }

    /**
     * The phone number is masked before it is formatted, and teamName is passed on unchanged even
     * when it is null. The formatted string is parsed as HTML in legacy mode, so markup in the
     * string resource is rendered in the message.
     */
    private fun showTeamInfo(mobile: String, teamName: String?, teamCode: String) {
        CommonDialogFragment.Builder().apply {
            setTitle(getString(R.string.confirm_join_team_title))
            message = HtmlCompat.fromHtml(
                getString(R.string.format_join_team_confirm, maskPhoneNumber(mobile), teamName),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            gravity = Gravity.CENTER
            setLeftButton(text = getString(R.string.cancel))
            // Only this button acts; the cancel button has no listener. Tapping join sends
            // teamCode to joinTeam, and the result arrives back through joinState.
            setRightButton(
                text = getString(R.string.join),
                color = R.color.main_color, listener = {
                    viewModel.joinTeam(teamCode)
                })
        }.build().show(supportFragmentManager, "confirm")
    }

    /**
     * These constants are compared against ErrorAction.code in initObserver.
     */
    companion object {
        const val CODE_1 = 102005
        const val CODE_2 = 102006
    }
}
