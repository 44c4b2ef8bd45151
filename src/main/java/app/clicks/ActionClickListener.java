/*
 * Routes clicks from many screens through one OnClickListener. The constructor pairs a target
 * object with an int clickType, and onClick switches on clickType to cast target to one expected
 * dialog, activity, fragment, adapter, popup or view binding, then runs a single action on it. The
 * actions are back presses, dismissals, permission requests, navigation-graph moves, activity
 * starts and password-visibility toggles. The cast runs before the Kotlin null check, so a
 * mismatched pair fails with ClassCastException and a null target fails with NullPointerException.
 * Any clickType outside 0 to 28 falls to the default branch.
 */
package app.clicks;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import app.binding.FragmentChangePasswordBinding;
import app.binding.FragmentForgetPasswordResetBinding;
import app.binding.FragmentMineBinding;
import app.callbacks.JsBridgeFragment;
import com.pelvidex.lighthouse.common.widget.DeleteEditText;
import com.pelvidex.lighthouse.ui.bluetooth.BluetoothActivity;
import com.pelvidex.lighthouse.ui.browser.WebpageActivity;
import com.pelvidex.lighthouse.ui.camera.CaptureActivity;
import com.pelvidex.lighthouse.ui.camera.ScanCodeFragment;
import com.pelvidex.lighthouse.ui.home.HomeActivity;
import com.pelvidex.lighthouse.ui.identity.CreateTeamFragment;
import com.pelvidex.lighthouse.ui.identity.JoinTeamCodeNewFragment;
import com.pelvidex.lighthouse.ui.identity.JoinTeamNewFragment;
import com.pelvidex.lighthouse.ui.login.LoginVerifyFragment;
import com.pelvidex.lighthouse.ui.member.AddMemberTeamCodeFragment;
import com.pelvidex.lighthouse.ui.member.MemberListFragment;
import com.pelvidex.lighthouse.ui.mine.AboutUsActivity;
import com.pelvidex.lighthouse.ui.mine.AboutUsFragment;
import com.pelvidex.lighthouse.ui.mine.ChangeMobileAuthFragment;
import com.pelvidex.lighthouse.ui.mine.FeedbackActivity;
import com.pelvidex.lighthouse.ui.mine.LogoffFragment;
import com.pelvidex.lighthouse.ui.mine.MineFragment;
import com.pelvidex.lighthouse.ui.mine.SystemGeneralActivity;
import com.pelvidex.lighthouse.ui.mine.SystemPrivacyFragment;
import com.pelvidex.lighthouse.ui.mine.SystemSecurityFragment;
import com.pelvidex.lighthouse.ui.mine.SystemSettingActivity;
import com.pelvidex.lighthouse.ui.mine.SystemSettingFragment;
import com.pelvidex.lighthouse.ui.mine.ThirdBindFragment;
import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel;
import com.weltevik.lighthouse.hd.R;

import app.coroutines.ShareTeamCodeCoroutine;
import app.debug.DebugDialogFragment;

import app.ui.adapter.FooterAdapter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import member.AddMemberFragment;

import app.popup.TeamSwitchPopup;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import okhttp3.HttpUrl;
import utils.H5UrlKt;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Receives the action, and is kept for as long as the listener lives. Its runtime type must
     * match the type that the case chosen by clickType casts it to.
     */
    public final Object target;
    /**
     * Selects the switch case, so each value must always be built together with the same target
     * type.
     */
    public final int clickType;

    /**
     * Stores the pair without checking it, so a mismatched target only fails when the view is
     * first clicked.
     */
    public ActionClickListener(Object target, int clickType) {
        this.clickType = clickType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only cases 7, 11 and 20 read the clicked view. Every other case acts on target alone.
        switch (this.clickType) {
            case 0: {
                // Closes the bottom dialog that owns this listener. A null target passes the cast
                // and then throws NullPointerException in the check below.
                DialogFragment dialog = (BottomDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            case 1: {
                ComponentActivity activity = (BluetoothActivity) this.target;
                int flag = BluetoothActivity.DEFAULT_ACTION;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Going through the OnBackPressedDispatcher lets any enabled back callbacks handle
                // the press before the activity's default back behaviour.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 2:
                ((JsBridgeFragment) this.target).requireActivity().onBackPressed();
                break;
            case 3: {
                ComponentActivity activity = (CaptureActivity) this.target;
                int flag = CaptureActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 4: {
                ScanCodeFragment fragment = (ScanCodeFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Starts the launcher returned by getCameraPermissionLauncher, passing the
                // storage-read permission name as its single input.
                fragment.getCameraPermissionLauncher().launch("android.permission.READ_EXTERNAL_STORAGE");
                break;
            }
            case 5: {
                HomeActivity activity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((DebugDialogFragment) activity.getHelper()).show(activity.getSupportFragmentManager(), "debug");
                break;
            }
            case 6: {
                FooterAdapter adapter = (FooterAdapter) this.target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Forwards the click to the adapter's onMoreClick callback with no arguments.
                adapter.getOnMoreClick().invoke();
                break;
            }
            case 7: {
                TeamSwitchPopup popup = (TeamSwitchPopup) this.target;
                int position = TeamSwitchPopup.NO_POSITION;
                Intrinsics.checkNotNullParameter(popup, "this$0");
                // The popup is dismissed before onSelect runs. onSelect receives the clicked
                // view's id, not a list position, so each option view's id must identify its
                // choice.
                popup.dismiss();
                popup.getOnSelect().invoke(view.getId());
                break;
            }
            case 8: {
                Fragment fragment = (CreateTeamFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached, and the click is then
                // ignored.
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 9: {
                Fragment fragment = (JoinTeamCodeNewFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Throws IllegalStateException if the fragment is detached, whereas the
                // neighbouring team cases quietly skip the back press.
                fragment.requireActivity().onBackPressed();
                break;
            }
            case 10: {
                Fragment fragment = (JoinTeamNewFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 11: {
                FragmentForgetPasswordResetBinding binding = (FragmentForgetPasswordResetBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // Toggle between hidden and visible password input
                if (view.isActivated()) {
                    // The ORed values give 129 here and 145 in the other branch. Trace: on the
                    // first click the view is not activated, so the field gets 145 and the visible
                    // icon, and activated flips to true. The next click sets 129 with the
                    // invisible icon and flips it back.
                    binding.passwordEdit.setInputType(0 | 128 | 1);
                    binding.passwordVisibleIcon.setImageResource(R.drawable.ic_password_invisible);
                } else {
                    binding.passwordEdit.setInputType(128 | 16 | 1);
                    binding.passwordVisibleIcon.setImageResource(R.drawable.ic_password_visible);
                }

                DeleteEditText passwordEdit = binding.passwordEdit;
                Editable text = passwordEdit.getText();
                // Puts the caret after the last character once the input type has changed. A null
                // text gives position 0.
                passwordEdit.setSelection(text != null ? text.length() : 0);
                // Flipping activated last keeps the branch taken above in step with the icon for
                // the next click.
                view.setActivated(!view.isActivated());
                break;
            }
            case 12: {
                LoginVerifyFragment fragment = (LoginVerifyFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Resends the login code to the mobile number carried in the fragment's navigation
                // arguments.
                fragment.getViewModel().sendLoginMobileCode(fragment.getArgs().mobile);
                break;
            }
            case 13: {
                AddMemberTeamCodeFragment fragment = (AddMemberTeamCodeFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Shows a new AddMemberFragment dialog on the child fragment manager under the tag
                // "shareCode". A new instance is created on every click.
                new AddMemberFragment().show(fragment.getChildFragmentManager(), "shareCode");
                break;
            }
            case 14: {
                MemberListFragment fragment = (MemberListFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Follows the toAddMember action with an empty Bundle and no NavOptions.
                NavHostFragment.findNavController(fragment).navigate(R.id.toAddMember, new Bundle(), null);
                break;
            }
            case 15: {
                AddMemberFragment dialog = (AddMemberFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                AddMemberViewModel viewModel = dialog.getViewModel();
                // Starts ShareTeamCodeCoroutine in the view model's coroutine scope with default
                // start. The dialog is then dismissed straight away, without waiting for the
                // coroutine.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ShareTeamCodeCoroutine(viewModel).invoke(continuation));
                dialog.dismiss();
                break;
            }
            case 16: {
                DialogFragment dialog = (AddMemberFragment) this.target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            case 17: {
                AboutUsActivity activity = (AboutUsActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Builds the privacy-protocol page address by adding one path segment to the fixed
                // base, then passes the builder to buildHH5Url with null as its second argument.
                HttpUrl.Builder urlBuilder = HttpUrl.get("https://h5.example/").newBuilder();
                urlBuilder.addPathSegment("privacyProtocol");
                String serviceUrl = H5UrlKt.buildHH5Url(urlBuilder, null);
                String serviceTitle = activity.getString(R.string.service_privacy);
                // The URL goes in the "data" extra and the title in "title". Case 18 instead puts
                // "url" and "title" in a navigation Bundle.
                Intent intent = new Intent(activity, WebpageActivity.class).putExtra("data", serviceUrl).putExtra("title", serviceTitle);
                Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, WebpageA\u2026tants.EXTRA_TITLE, title)");
                // SINGLE_TOP reuses a WebpageActivity that is already at the top of the task
                // instead of stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            }
            case 18: {
                Fragment fragment = (AboutUsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HttpUrl.Builder urlBuilder = HttpUrl.get("https://h5.example/").newBuilder();
                // Same construction as case 17 but with the service-protocol segment and the
                // service-agreement title.
                urlBuilder.addPathSegment("serviceProtocol");
                String serviceUrl = H5UrlKt.buildHH5Url(urlBuilder, null);

                NavController navController = NavHostFragment.findNavController(fragment);
                String serviceTitle = fragment.getString(R.string.service_agreement);
                Bundle bundle = new Bundle();
                bundle.putString("url", serviceUrl);
                bundle.putString("title", serviceTitle);
                // Opens the page through the toWebPage action in the nav graph rather than
                // starting WebpageActivity directly.
                navController.navigate(R.id.toWebPage, bundle, null);
                break;
            }
            case 19: {
                Fragment fragment = (ChangeMobileAuthFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 20: {
                FragmentChangePasswordBinding binding = (FragmentChangePasswordBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // Toggle between hidden and visible password input
                if (view.isActivated()) {
                    // Same toggle as case 11, applied to the repeat-new-password field and its
                    // icon, with the same 129 and 145 values.
                    binding.newPasswordAgainEdit.setInputType(0 | 128 | 1);
                    binding.passwordAgainVisibleIcon.setImageResource(R.drawable.ic_password_invisible);
                } else {
                    binding.newPasswordAgainEdit.setInputType(128 | 16 | 1);
                    binding.passwordAgainVisibleIcon.setImageResource(R.drawable.ic_password_visible);
                }

                DeleteEditText passwordEdit = binding.newPasswordAgainEdit;
                Editable text = passwordEdit.getText();
                passwordEdit.setSelection(text != null ? text.length() : 0);
                // As in case 11, the flip comes last so the next click takes the opposite branch.
                view.setActivated(!view.isActivated());
                break;
            }
            case 21: {
                FeedbackActivity activity = (FeedbackActivity) this.target;
                int flag = FeedbackActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Requests camera and storage-read permissions together in one launch, since this
                // launcher takes a String array.
                activity.getPermissionLauncher().launch(new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"});
                break;
            }
            case 22: {
                Fragment fragment = (LogoffFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requireActivity().onBackPressed();
                break;
            }
            case 23: {
                FragmentMineBinding binding = (FragmentMineBinding) this.target;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // Delegates to the nickname text's own click listener, so both views end up in one
                // handler.
                binding.nicknameText.performClick();
                break;
            }
            case 24: {
                MineFragment fragment = (MineFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent feedback = new Intent(fragment.getContext(), FeedbackActivity.class);
                // SINGLE_TOP avoids opening a second FeedbackActivity when one is already on top.
                // The intent is built from getContext, which is null if the fragment is detached.
                feedback.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                fragment.startActivity(feedback);
                break;
            }
            case 25: {
                Fragment fragment = (SystemPrivacyFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 26: {
                SystemSecurityFragment fragment = (SystemSecurityFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Uses the fragment's own getNavController rather than
                // NavHostFragment.findNavController as the other navigation cases do.
                fragment.getNavController().navigate(R.id.toThirdBind, new Bundle(), null);
                break;
            }
            case 27: {
                BaseActivity activity = (SystemSettingActivity) this.target;
                int flag = SystemSettingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intent intent = new Intent(activity, SystemGeneralActivity.class);
                // SINGLE_TOP stops a second SystemGeneralActivity from stacking when one is
                // already on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                break;
            }
            case 28: {
                SystemSettingFragment fragment = (SystemSettingFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Follows the toSystemSecurity action with an empty Bundle and no NavOptions.
                NavHostFragment.findNavController(fragment).navigate(R.id.toSystemSecurity, new Bundle(), null);
                break;
            }
            default: {
                // Every clickType not matched above, not only 29, lands here and is cast to
                // ThirdBindFragment.
                Fragment fragment = (ThirdBindFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requireActivity().onBackPressed();
                break;
            }
        }
    }
}
