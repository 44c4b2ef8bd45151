/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance pairs a target
 * object with an integer action code. onClick picks a branch by that code, casts the target to the
 * type that branch expects and calls into it. Most branches go back, navigate, start an activity,
 * show a dialog or call a view-model method, and a few pass the click on to another view with
 * performClick. The casts are unchecked, so the code and target must match when the listener is
 * built; a mismatch shows up only as a ClassCastException on the first tap.
 */
package app.loadstate

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import member.AddMemberFragment
import app.binding.AddMemberCodeBinding
import app.binding.FragmentAddMemberQrcodeBinding
import app.binding.PopupUserInfoBinding
import app.popup.TeamSwitchPopup
import com.pelvidex.lighthouse.ui.browser.AppletActivity
import com.pelvidex.lighthouse.ui.browser.WebpageActivity
import com.pelvidex.lighthouse.ui.identity.CreateTeamNewFragment
import com.pelvidex.lighthouse.ui.identity.IdentityCreateFragment
import com.pelvidex.lighthouse.ui.login.ForgetPasswordVerifyFragment
import com.pelvidex.lighthouse.ui.login.LoginActivity
import com.pelvidex.lighthouse.ui.member.AddMemberTypeFragment
import com.pelvidex.lighthouse.ui.member.MemberListActivity
import com.pelvidex.lighthouse.ui.message.MessageSettingFragment
import com.pelvidex.lighthouse.ui.mine.AboutUsActivity
import com.pelvidex.lighthouse.ui.mine.ChangePasswordFragment
import com.pelvidex.lighthouse.ui.mine.ChangePasswordVerifyFragment
import com.pelvidex.lighthouse.ui.mine.FeedbackFragment
import com.pelvidex.lighthouse.ui.mine.LogoffFragment
import com.pelvidex.lighthouse.ui.mine.MineFragment
import com.pelvidex.lighthouse.ui.mine.SystemGeneralFragment
import com.pelvidex.lighthouse.ui.mine.SystemPermissionFragment
import com.pelvidex.lighthouse.ui.mine.SystemSecurityFragment
import com.pelvidex.lighthouse.ui.mine.SystemSettingFragment
import com.pelvidex.lighthouse.ui.register.RegisterActivity
import com.weltevik.lighthouse.hd.R
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * target is kept as Any so one listener class can serve activities, fragments, bindings, a popup
 * and the paging footer adapter. action is fixed at construction, so a view that needs a different
 * behavior needs its own instance.
 */
class ActionClickListener(val target: Any, val action: Int) : View.OnClickListener {
    /**
     * The codes are private, so code outside this class passes the bare integers. No constant uses
     * the value 3, so an action of 3, or any other unlisted value, falls through to the else
     * branch.
     */
    companion object {
        private const val LOAD_STATE_RETRY = 0
        private const val SIMPLE_FINISH_X2 = 1
        private const val SIMPLE_BACK_PRESSED_X3 = 2
        private const val CLS_WebLoginFragment_REQUIRE_DIS = 4
        private const val PopupUserInfoBinding_REQUIRE_DIS = 5
        private const val CLS_TeamSwitchPopup_REQUIRE_DIS = 6
        private const val CLS_CreateTeamNewFragment_REQUIRE_DIS = 7
        private const val CLS_IdentityCreateFragment_REQUIRE_DIS = 8
        private const val CLS_JoinTeamCodeFragment_REQUIRE_DIS = 9
        private const val CLS_ForgetPasswordVerifyFragment_REQUIRE_DIS = 10
        private const val CLS_LoginActivity_REQUIRE_DIS_REGISTER = 11
        private const val AddMemberCodeBinding_REQUIRE_DIS_Copy = 12
        private const val FragmentAddMemberQrcodeBinding_REQUIRE_DIS = 13
        private const val CLS_AddMemberTypeFragment_SCAN_REQUIRE_DIS = 14
        private const val CLS_MemberListActivity_REQUIRE_DIS = 15
        private const val CLS_AddMemberFragment_REQUIRE_DIS_WECHAT = 16
        private const val CLS_MessageSettingFragment_REQUIRE_DIS_NOTICE = 17
        private const val CLS_AboutUsActivity_REQUIRE_DIS = 18
        private const val CLS_ChangeLanguageFragment_REQUIRE_DIS = 19
        private const val CLS_REQUIRE_DIS_PHONE_CHANGE = 20
        private const val CLS_REQUIRE_DIS_PASSWORD_CHANGE = 21
        private const val CLS_REQUIRE_DIS_VERIFY_SUBMIT = 22
        private const val CLS_REQUIRE_DIS_FEEDBACK = 23
        private const val CLS_REQUIRE_DIS_LOGOFF = 24
        private const val CLS_REQUIRE_DIS_MANAGE = 25
        private const val CLS_SystemGeneralFragment_REQUIRE_DIS_PRIVACY = 26
        private const val CLS_SystemPermissionFragment_REQUIRE_DIS = 27
        private const val CLS_SystemSecurityFragment_REQUIRE_DIS_PRIVACY = 28
    }

    /**
     * The clicked view v is read only by the popup branch, which uses its id; every other branch
     * acts on target alone.
     */
    override fun onClick(v: View) {
        when (action) {
            SIMPLE_FINISH_X2 -> {
                val activity = target as AppletActivity
                activity.finish()
            }
            // These five codes share one branch that treats target as any Fragment.
            // requireActivity throws IllegalStateException if the fragment is no longer attached,
            // whereas the per-class back branches below use activity?. and do nothing in that
            // case.
            SIMPLE_BACK_PRESSED_X3, CLS_WebLoginFragment_REQUIRE_DIS,
            CLS_JoinTeamCodeFragment_REQUIRE_DIS, CLS_ChangeLanguageFragment_REQUIRE_DIS,
            CLS_REQUIRE_DIS_PHONE_CHANGE -> {
                val fragment = target as Fragment
                fragment.requireActivity().onBackPressed()
            }
            // Lets a view built with this listener run the same retry lambda that the
            // PagingLoadStateAdapter was constructed with.
            LOAD_STATE_RETRY -> {
                val adapter = target as PagingLoadStateAdapter
                adapter.retryAction.invoke()
            }
            PopupUserInfoBinding_REQUIRE_DIS -> {
                val binding : PopupUserInfoBinding = target as PopupUserInfoBinding
                // performClick runs whatever listener is set on actionContainer, so the real
                // behavior of this code lives wherever that listener is attached.
                binding.actionContainer.performClick()
            }
            CLS_TeamSwitchPopup_REQUIRE_DIS -> {
                val popup = target as TeamSwitchPopup
                // The popup is dismissed first, then onSelect receives the clicked view's id as
                // the selection.
                popup.dismiss()
                popup.onSelect(v.id)
            }
            CLS_CreateTeamNewFragment_REQUIRE_DIS -> {
                val fragment = target as CreateTeamNewFragment
                fragment.activity?.onBackPressed()
            }
            CLS_IdentityCreateFragment_REQUIRE_DIS -> {
                val fragment = target as IdentityCreateFragment
                fragment.viewModel.changeIdentity(null)
            }
            CLS_ForgetPasswordVerifyFragment_REQUIRE_DIS -> {
                val fragment = target as ForgetPasswordVerifyFragment
                fragment.activity?.onBackPressed()
            }
            CLS_LoginActivity_REQUIRE_DIS_REGISTER -> {
                val activity = target as LoginActivity
                val intent = Intent(activity, RegisterActivity::class.java)
                // With SINGLE_TOP, if RegisterActivity is already on top of the task, the intent
                // goes to its onNewIntent instead of stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivity(intent)
            }
            AddMemberCodeBinding_REQUIRE_DIS_Copy -> {
                val binding = target as AddMemberCodeBinding
                binding.primaryText.performClick()
            }
            FragmentAddMemberQrcodeBinding_REQUIRE_DIS -> {
                val binding : FragmentAddMemberQrcodeBinding = target as FragmentAddMemberQrcodeBinding
                binding.btnRefreshCode.performClick()
            }
            CLS_AddMemberTypeFragment_SCAN_REQUIRE_DIS -> {
                val fragment: AddMemberTypeFragment = target as AddMemberTypeFragment
                fragment.findNavController().navigate(R.id.toTeamCode, Bundle(), null)
            }
            CLS_MemberListActivity_REQUIRE_DIS -> {
                val activity: MemberListActivity = target as MemberListActivity
                // The dialog is added through the activity's fragment manager under the tag
                // "quit", which can be used to look it up again.
                activity.quitDialog.show(activity.supportFragmentManager, "quit")
            }
            CLS_AddMemberFragment_REQUIRE_DIS_WECHAT -> {
                val fragment: AddMemberFragment = target as AddMemberFragment
                val model = fragment.viewModel
                // The share is launched and not awaited, so dismiss runs at once, before
                // shareToWechat finishes. Whether the share keeps running depends on how long the
                // view model outlives the fragment.
                model.viewModelScope.launch {
                    model.shareToWechat()
                }
                fragment.dismiss()
            }
            CLS_MessageSettingFragment_REQUIRE_DIS_NOTICE -> {
                val fragment: MessageSettingFragment = target as MessageSettingFragment

                // Nothing happens while the flow holds null. push is flipped with null counted as
                // 0: 1 becomes 0, while 0, null or any other value becomes 1, and the copied
                // settings object goes to saveSettingChange.
                fragment.viewModel.messageSettingFlow.value?.let {
                    val push = it.push ?: 0
                    fragment.viewModel.saveSettingChange(it.copy(push = if (push == 1) 0 else 1))
                }
            }
            CLS_AboutUsActivity_REQUIRE_DIS -> {
                val activity = target as AboutUsActivity
                // Going through the dispatcher lets any registered back callbacks run first. The
                // activity's default back handling runs only if none of them is enabled.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            CLS_REQUIRE_DIS_PASSWORD_CHANGE -> {
                val fragment: ChangePasswordFragment = target as ChangePasswordFragment
                fragment.activity?.onBackPressed()
            }
            CLS_REQUIRE_DIS_VERIFY_SUBMIT -> {
                val fragment: ChangePasswordVerifyFragment = target as ChangePasswordVerifyFragment
                fragment.viewModel.sendAuthVerifyCode()
            }
            CLS_REQUIRE_DIS_FEEDBACK -> {
                val fragment: FeedbackFragment = target as FeedbackFragment
                // Camera and storage read access are asked for in one request. The grant result
                // goes to the callback this launcher was registered with in FeedbackFragment, not
                // to this listener.
                fragment.permissionLauncher.launch(
                    arrayOf(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                )
            }
            CLS_REQUIRE_DIS_LOGOFF -> {
                val fragment: LogoffFragment = target as LogoffFragment
                fragment.viewModel.sendUnScribeCode()
            }
            CLS_REQUIRE_DIS_MANAGE -> {
                val fragment: MineFragment = target as MineFragment
                // A missing teamId becomes an empty string, so the query still carries teamId,
                // with an empty value, rather than leaving it out.
                val teamId = fragment.viewModel.userRepository.userState.value.teamId.orEmpty()
                // OkHttp's HttpUrl builder percent-encodes the path segment and the query value.
                // For a teamId of 42, the result is the base URL followed by
                // teamManagement?teamId=42.
                val url = "https://h5.example/".toHttpUrl().newBuilder().run {
                    addPathSegment("teamManagement")
                    addQueryParameter("teamId",teamId)
                    build().toString()
                }

                WebpageActivity.start(fragment.requireContext(),url, null)
            }
            CLS_SystemGeneralFragment_REQUIRE_DIS_PRIVACY -> {
                val fragment: SystemGeneralFragment = target as SystemGeneralFragment
                fragment.dataLazy.navigate(R.id.toChangeLanguage, Bundle(), null)
            }
            CLS_SystemPermissionFragment_REQUIRE_DIS -> {
                val fragment: SystemPermissionFragment = target as SystemPermissionFragment
                // Reads the permission states again at the moment of the click.
                fragment.viewModel.refreshPermission()
            }
            CLS_SystemSecurityFragment_REQUIRE_DIS_PRIVACY -> {
                val fragment: SystemSecurityFragment = target as SystemSecurityFragment
                fragment.navController.navigate(R.id.toChangePassword, Bundle(), null)
            }
            else -> {
                // Every action not listed above, not only the about-us one, is treated as a
                // SystemSettingFragment target, so an unexpected code with another target fails
                // with ClassCastException.
                val fragment: SystemSettingFragment = target as SystemSettingFragment
                fragment.findNavController().navigate(R.id.toAboutUs, Bundle(), null)
            }
        }
    }
}
