/*
 * Maps an integer action code to one click behavior, so a single View.OnClickListener class can
 * serve many screens. A caller builds the listener with the object to act on and the code, and
 * onClick casts that object to the type the code expects and runs the matching branch. Branches
 * finish or back out of a screen, open another activity, navigate, dismiss a dialog, or start a
 * view-model request whose success starts a follow-up step. Each instance holds only its own
 * target and code.
 */
package app.ui.widgets

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.args.WebLoginFragmentArgs
import app.binding.FeedbackBinding
import app.coroutines.ResetPasswordAndLoginCoroutine
import app.coroutines.setPasswordCoroutine
import app.coroutines.WebLoginStatusJob
import androidx.fragment.app.DialogFragment
import app.popup.TeamSwitchPopup
import app.startup.Picture
import app.usercenter.Code102Check
import app.usercenter.QrcodeLoginFlow
import app.usercenter.setPasswordFlow
import com.hjq.toast.ToastUtils
import com.pelvidex.lighthouse.ui.bluetooth.BluetoothActivity
import com.pelvidex.lighthouse.ui.camera.WebLoginFragment
import com.pelvidex.lighthouse.ui.home.HomeActivity
import com.pelvidex.lighthouse.ui.identity.IdentityCreateFragment
import com.pelvidex.lighthouse.ui.identity.JoinTeamFragment
import com.pelvidex.lighthouse.ui.login.ForgetPasswordActivity
import com.pelvidex.lighthouse.ui.login.ForgetPasswordResetFragment
import com.pelvidex.lighthouse.ui.login.LoginPasswordFragment
import com.pelvidex.lighthouse.ui.member.AddMemberActivity
import com.pelvidex.lighthouse.ui.member.AddMemberTeamCodeFragment
import com.pelvidex.lighthouse.ui.member.AddMemberTypeFragment
import com.pelvidex.lighthouse.ui.member.MemberListActivity
import com.pelvidex.lighthouse.ui.message.MessageSettingFragment
import com.pelvidex.lighthouse.ui.mine.AboutUsActivity
import com.pelvidex.lighthouse.ui.mine.AboutUsFragment
import com.pelvidex.lighthouse.ui.mine.ChangeMobileIdentityFragment
import com.pelvidex.lighthouse.ui.mine.ChangePasswordVerifyFragment
import com.pelvidex.lighthouse.ui.mine.FeedbackFragment
import com.pelvidex.lighthouse.ui.mine.LogoffFragment
import com.pelvidex.lighthouse.ui.mine.MineFragment
import com.pelvidex.lighthouse.ui.mine.SystemGeneralFragment
import com.pelvidex.lighthouse.ui.mine.SystemPermissionFragment
import com.pelvidex.lighthouse.ui.mine.SystemSettingActivity
import com.pelvidex.lighthouse.ui.mine.SystemSettingFragment
import com.pelvidex.lighthouse.ui.mine.UserInfoEditFragment
import com.pelvidex.lighthouse.ui.mine.UserInfoFragment
import com.pelvidex.lighthouse.ui.operator.OperatorActivity
import com.pelvidex.lighthouse.ui.register.RegisterActivity
import com.pelvidex.lighthouse.ui.register.RegisterPasswordFragment
import com.pelvidex.lighthouse.ui.team.TeamListActivity
import com.weltevik.lighthouse.hd.R

/**
 * Both values are fixed at construction, so an instance always runs the same branch. target must
 * have the type its branch casts to, for example a Runnable for 0, or the cast throws
 * ClassCastException when the view is clicked.
 */
class DispatchingClickListener(val target: Any, val action: Int) :
    View.OnClickListener {
    /**
     * Only branch 4 reads the clicked view, and it reads just its id; every other branch ignores
     * it.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> (target as Runnable).run()
            1 -> (target as BluetoothActivity).finish()
            // Scan token from navigation args, checked through Code102Check;
            // WebLoginStatusJob runs only when the request succeeds.
            2 -> with(target as WebLoginFragment) {
                val model = viewModel
                val token = WebLoginFragmentArgs.fromBundle(requireArguments()).qrcode.token.orEmpty()
                val repository = model.repository
                model.launchFlow(
                    model.run {
                        repository.request(
                            Code102Check,
                            QrcodeLoginFlow(token, repository)
                        ).transformResource()
                    },
                    R.string.require_web_login,
                    onSuccess = { WebLoginStatusJob(model)(it) }
                )
            }

            3 -> (target as HomeActivity).finish()
            4 -> {
                // Dismiss first, then forward the clicked view's id so onSelect sees the item
                // that was tapped.
                val popup = target as TeamSwitchPopup
                popup.dismiss()
                popup.onSelect(view.id)
            }

            // Because of activity?., branches 5, 6 and 17 do nothing when the fragment is
            // detached. Branches 9, 10, 19, 22 and 25 use requireActivity instead, which throws
            // IllegalStateException in that case.
            5 -> (target as IdentityCreateFragment).activity?.onBackPressed()
            6 -> (target as JoinTeamFragment).activity?.onBackPressed()
            7 -> with(target as ForgetPasswordActivity) {
                val intent = Intent(this, RegisterActivity::class.java)
                // SINGLE_TOP reuses a RegisterActivity that is already on top instead of stacking
                // a second one. finish then removes this screen, so pressing back from
                // registration does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
                finish()
            }

            8 -> with(target as ForgetPasswordResetFragment) {
                val password = binding.passwordEdit.text.toString()
                // The two fields are compared as plain strings. On a mismatch, for example "abc1"
                // against "abc2", only a toast appears and no request is made.
                if (password != binding.passwordAgainEdit.text.toString()) {
                    ToastUtils.show(getString(R.string.password_not_match))
                } else {
                    val model = viewModel
                    val mobile = args.mobile
                    val token = args.token
                    // mobile and token come from the fragment's navigation args. After a
                    // successful reset, a new ResetPasswordAndLoginCoroutine is invoked with the
                    // same view model.
                    model.launchFlow(
                        model.run { model.repository.resetPassword(mobile, password, token).transformResource() },
                        R.string.reset_password,
                        onSuccess = { ResetPasswordAndLoginCoroutine(model)() }
                    )
                }
            }

            9 -> (target as LoginPasswordFragment).requireActivity().onBackPressed()
            10 -> (target as AddMemberTeamCodeFragment).requireActivity().onBackPressed()
            // The destination gets an empty Bundle, so it receives no arguments, and NavOptions
            // are null, so any options come from the navigation graph.
            11 -> (target as AddMemberTypeFragment).findNavController().navigate(
                R.id.toTeamQrcode,
                Bundle(),
                null
            )

            12 -> with(target as MemberListActivity) {
                val intent = Intent(this, AddMemberActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // Unlike branch 7, this screen is not finished, so back from AddMemberActivity
                // returns to the member list; branches 20 and 23 follow the same pattern.
                startActivity(intent)
            }

            // Branches 13 and 27 behave the same: they dismiss any DialogFragment target.
            13 -> (target as DialogFragment).dismiss()
            14 -> with(target as MessageSettingFragment) {
                val value = viewModel.messageSetting.value
                // If no setting has been loaded yet, the click does nothing.
                if (value != null) {
                    val model = viewModel
                    val top = value.top
                    // Toggles the pinned flag: only an explicit 0 becomes 1
                    model.updateSetting(value.copy(top = if (top == null || top != 0) 0 else 1))
                }
            }

            15 -> (target as AboutUsFragment).viewModel.refresh()
            16 -> (target as ChangeMobileIdentityFragment).viewModel.refresh()
            17 -> (target as ChangePasswordVerifyFragment).activity?.onBackPressed()
            // The problem text is read through a binding on the fragment's current view, and
            // requireView throws if that view does not exist. filterIsInstance drops any adapter
            // item that is not a Picture.
            18 -> (target as FeedbackFragment).viewModel.submitFeedback(FeedbackBinding.bind(target.requireView()).etProblem.text.toString(), target.adapter.currentList.filterIsInstance<Picture>())
            19 -> (target as LogoffFragment).requireActivity().onBackPressed()
            20 -> with(target as MineFragment) {
                val intent = Intent(context, TeamListActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }

            21 -> with(target as SystemGeneralFragment) {
                cleanCacheDialog.show(childFragmentManager, "cleanCache")
            }

            22 -> (target as SystemPermissionFragment).requireActivity().onBackPressed()
            23 -> with(target as SystemSettingActivity) {
                val intent = Intent(this, AboutUsActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }

            24 -> (target as SystemSettingFragment).findNavController().navigate(
                R.id.toSystemPrivacy,
                Bundle(),
                null
            )

            25 -> (target as UserInfoEditFragment).requireActivity().onBackPressed()
            // The permission request goes through the fragment's launcher with no options. The
            // result reaches whatever callback that launcher was registered with.
            26 -> (target as UserInfoFragment).permissionLauncher.launch(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                null
            )

            27 -> (target as DialogFragment).dismiss()
            // Routing through onBackPressedDispatcher lets registered back callbacks handle the
            // press before the default behavior.
            28 -> (target as OperatorActivity).onBackPressedDispatcher.onBackPressed()
            else -> with(target as RegisterPasswordFragment) {
                val model = viewModel
                val mobile = args.mobile
                val password = binding.etRegisterPassword.text.toString()
                val repository = model.repository
                model.launchFlow(
                    model.run {
                        // flowRequest wraps setPasswordFlow, called with the mobile from the args
                        // and the typed password. On success the result value is not used, and
                        // setPasswordCoroutine(model) is called.
                        repository.flowRequest { repository.setPasswordFlow(mobile, password) }.transformResource()
                    },
                    R.string.set_password,
                    onSuccess = { setPasswordCoroutine(model) }
                )
            }
        }
    }
}
