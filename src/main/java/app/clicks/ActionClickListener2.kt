/*
 * Handles clicks for several screens through one View.OnClickListener class, choosing the action
 * from the integer kind given at construction. The target and argument fields are cast to the
 * types each kind expects, so a listener built with a mismatched pair throws ClassCastException
 * when it is clicked, not when it is created. Some kinds run their work directly on a fragment,
 * adapter or dialog, while kinds 1, 5 and the fallback branch build a repository flow and hand it
 * to the view model's launchFlow with a string resource and a success callback. Any kind not
 * matched by a numbered branch, including negatives, falls through to the WeChat mobile binding
 * branch.
 */
package app.clicks

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.binding.DebugDialogBinding
import app.binding.FeedbackBinding
import app.binding.FragmentUserInfoEditBinding
import app.binding.FragmentWechatBindMobileBinding
import app.coroutines.JoinTeamCoroutine
import app.coroutines.MobileBindableJob
import app.coroutines.MobileBindableLoginCoroutine
import app.coroutines.UpdateUserInfoAction
import app.debug.DebugDialogFragment
import kotlinx.coroutines.flow.flatMapConcat
import app.ui.adapter.TeamAdapter
import app.ui.adapter.TeamViewHolder
import app.ui.click.PermissionUtils
import app.startup.Picture
import app.usercenter.Code102Check
import app.usercenter.joinTeamFlow
import app.usercenter.UpdateUserInfoFlow
import com.hjq.toast.ToastUtils
import com.pelvidex.lighthouse.entity.home.HomeNoticeEntity
import com.pelvidex.lighthouse.entity.identity.TeamEntity
import com.pelvidex.lighthouse.entity.splash.UpdateEntity
import com.pelvidex.lighthouse.entity.team.TeamNameEntity
import com.pelvidex.lighthouse.ui.camera.ScanCodeFragment
import com.pelvidex.lighthouse.ui.mine.AboutUsFragment
import com.pelvidex.lighthouse.ui.mine.FeedbackFragment
import com.pelvidex.lighthouse.ui.mine.UserInfoEditFragment
import com.pelvidex.lighthouse.ui.notice.NoticeListFragment
import com.pelvidex.lighthouse.ui.register.WechatBindMobileFragment
import com.weltevik.lighthouse.hd.R

/**
 * The order of the two values is not fixed: kinds 3 and 6 pass the entity or binding as target and
 * the fragment as argument, while the other kinds pass the owner first.
 */
class ActionClickListener2(
    val target: Any,
    val argument: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as MessageDialogFragment
                val textView = argument as TextView
                // The dialog is dismissed before the negative listener runs, so the listener is
                // called on a dialog that is already being closed; the clicked TextView is what it
                // receives.
                if (fragment.dismissOnNegative) {
                    fragment.dismiss()
                }
                fragment.negativeListener?.onClick(textView)
            }
            1 -> {
                val fragment = target as ScanCodeFragment
                val entity = argument as TeamNameEntity
                val model = fragment.viewModel
                // A null team code is not rejected here; it becomes an empty string and is still
                // sent to the join request.
                val teamCode = entity.teamCode.orEmpty()
                val repository = model.repository
                model.launchFlow(
                    model.run {
                        // The join flow is wrapped by request together with Code102Check, and the
                        // success result goes to JoinTeamCoroutine built for this view model.
                        repository.request(Code102Check) { repository.joinTeamFlow(teamCode) }.transformResource()
                    },
                    R.string.join_team,
                    onSuccess = { JoinTeamCoroutine(model)(it) }
                )
            }
            2 -> {
                val adapter = target as TeamAdapter
                val holder = argument as TeamViewHolder
                // A holder that is unbound or being removed reports NO_POSITION (-1), which would
                // index outside currentList, so the click is dropped.
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                adapter.onItemClick(adapter.currentList[holder.bindingAdapterPosition])
            }
            3 -> {
                val entity = target as UpdateEntity
                val fragment = argument as AboutUsFragment
                // With no appUrl nothing happens; otherwise a view intent for the URL is started
                // from the fragment.
                entity.appUrl?.also {
                    fragment.startActivity(
                        PermissionUtils.createViewIntent(fragment.requireContext(), it)
                    )
                }
            }
            4 -> {
                (target as FeedbackFragment).viewModel.submitFeedback(
                    (argument as FeedbackBinding).etProblem.text.toString(),
                    target.adapter.currentList.filterIsInstance<Picture>()
                )
            }
            5 -> {
                val fragment = target as UserInfoEditFragment
                val model = fragment.viewModel
                val name = (argument as FragmentUserInfoEditBinding).etChangeName.text.toString()
                val repository = model.repository
                model.launchFlow(
                    model.run {
                        // Only the name is sent; the second argument to UpdateUserInfoFlow is
                        // passed as null.
                        repository.request(block = UpdateUserInfoFlow(name, null, repository)).transformResource()
                    },
                    R.string.update_user_info,
                    onSuccess = { UpdateUserInfoAction(model)(it) }
                )
            }
            6 -> {
                val params = target as DebugDialogBinding
                val fragment = argument as DebugDialogFragment
                val url = params.etUrl.text?.toString()
                // A null or blank URL shows a toast and returns early, leaving the dialog open.
                if (url.isNullOrBlank()) {
                    ToastUtils.show("\u8bf7\u8f93\u5165\u7f51\u5740")
                    return
                }
                fragment.dismiss()
                val navController =
                    Navigation.findNavController(fragment.requireActivity(), R.id.secondContainer)
                // Replace an already open webpage instead of stacking another one
                if (navController.currentDestination?.id == R.id.webpageFragment) {
                    navController.popBackStack()
                }
                navController.navigate(
                    R.id.toWebpage,
                    Bundle().apply {
                        // The URL is passed as entered, with no scheme check; the title is left
                        // null.
                        putString("url", url)
                        putString("title", null)
                    }
                )
            }
            7 -> {
                val fragment = target as NoticeListFragment
                // Only a copy with isTop set to 1 is sent to the view model. The listed
                // entity itself keeps its old status.
                fragment.viewModel.editNotice((argument as HomeNoticeEntity).copy(isTop = 1))
            }
            8 -> {
                val adapter = target as TeamAdapter
                val holder = argument as TeamViewHolder
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                // Unlike kind 2, the item must be a TeamEntity, and tapping an item that is
                // already selected is ignored.
                val item = adapter.currentList[holder.bindingAdapterPosition] as TeamEntity
                if (!item.selected) {
                    adapter.onItemClick(item)
                }
            }
            else -> {
                val params = target as FragmentWechatBindMobileBinding
                val fragment = argument as WechatBindMobileFragment
                // Every whitespace character is removed from the number, so "138 0013 8000"
                // becomes "13800138000"; the verification code is used as typed.
                val mobile = params.etLoginMobile.text.toString().filterNot {
                    it.isWhitespace()
                }
                val verifyCode = params.etVerifyCode.text.toString()
                val model = fragment.viewModel
                val repository = model.repository
                model.launchFlow(
                    model.run {
                        // flatMapConcat hands each value from the bindable check to
                        // MobileBindableJob one after another, and the login step on success
                        // receives the same cleaned mobile number.
                        repository.wechatMobileBindableFlow(mobile, verifyCode)
                            .flatMapConcat { MobileBindableJob(model, mobile).run(it) }.transformResource()
                    },
                    R.string.verify_mobile,
                    onSuccess = { model.MobileBindableLoginCoroutine(mobile, it) }
                )
            }
        }
    }
}
