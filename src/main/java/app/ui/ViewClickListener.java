/*
 * Routes clicks for many screens through one listener. The constructor stores a target object and
 * an integer kind, and onClick switches on kind, casts target to the type that branch expects and
 * runs that screen's action. Most actions are back navigation or finishing; others show dialogs,
 * navigate, request permissions, toggle password visibility or submit through view models. Whoever
 * creates the listener must pair each kind with a matching target type, or the cast throws
 * ClassCastException. Kind 4 has no case of its own, so it and any value outside 0 to 28 reach the
 * default branch, which expects a UserInfoFragment.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import app.base.BaseViewModel;
import app.binding.FragmentChangePasswordBinding;
import app.binding.FragmentForgetPasswordResetBinding;
import app.clicks.BottomDialogFragment;
import app.coroutines.ChangePasswordJob;
import app.coroutines.UnbindWechatJob;
import app.clicks.Launches;
import app.clicks.LoadingDialogFragment;
import inject.ChangePasswordFragmentArgs;
import app.popup.TeamSwitchPopup;
import app.usercenter.UnbindWechatFlow;
import app.usercenter.UserCenterModel;

import com.hjq.toast.ToastUtils;
import com.pelvidex.lighthouse.common.widget.DeleteEditText;
import com.pelvidex.lighthouse.ui.bluetooth.BluetoothActivity;
import com.pelvidex.lighthouse.ui.browser.AppletActivity;
import com.pelvidex.lighthouse.ui.browser.AppletFragment;
import com.pelvidex.lighthouse.ui.browser.WebpageActivity;
import com.pelvidex.lighthouse.ui.gallery.GalleryActivity;
import com.pelvidex.lighthouse.ui.identity.CreateTeamSuccessFragment;
import com.pelvidex.lighthouse.ui.identity.JoinTeamCodeNewFragment;
import com.pelvidex.lighthouse.ui.member.AddMemberTeamQrcodeFragment;
import com.pelvidex.lighthouse.ui.member.AddMemberTypeFragment;
import com.pelvidex.lighthouse.ui.member.MemberListActivity;
import com.pelvidex.lighthouse.ui.member.MemberListFragment;
import com.pelvidex.lighthouse.ui.message.MessageSettingFragment;
import com.pelvidex.lighthouse.ui.mine.AboutUsActivity;
import com.pelvidex.lighthouse.ui.mine.AboutUsFragment;
import com.pelvidex.lighthouse.ui.mine.ChangeMobileAuthFragment;
import com.pelvidex.lighthouse.ui.mine.ChangeMobileIdentityFragment;
import com.pelvidex.lighthouse.ui.mine.ChangePasswordFragment;
import com.pelvidex.lighthouse.ui.mine.FeedbackActivity;
import com.pelvidex.lighthouse.ui.mine.MineFragment;
import com.pelvidex.lighthouse.ui.mine.SystemGeneralFragment;
import com.pelvidex.lighthouse.ui.mine.SystemPrivacyActivity;
import com.pelvidex.lighthouse.ui.mine.SystemPrivacyFragment;
import com.pelvidex.lighthouse.ui.mine.SystemSecurityFragment;
import com.pelvidex.lighthouse.ui.mine.SystemSettingActivity;
import com.pelvidex.lighthouse.ui.mine.SystemSettingFragment;
import com.pelvidex.lighthouse.ui.mine.ThirdBindFragment;
import com.pelvidex.lighthouse.ui.mine.UserInfoFragment;
import com.pelvidex.lighthouse.viewmodel.ChangePasswordViewModel;
import com.pelvidex.lighthouse.viewmodel.SystemSecurityViewModel;
import com.weltevik.lighthouse.hd.R;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import okhttp3.HttpUrl;
import utils.H5UrlKt;

public final class ViewClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; values 0 to 3 and 5 to 28 have their own cases.
     */
    public final int kind;

    /**
     * Screen, popup, dialog or binding that the chosen branch casts and acts on; it is not
     * null-checked here.
     */
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                BluetoothActivity activity = (BluetoothActivity) target;
                activity.requestPermissions(0);
                break;
            }
            case 1: {
                AppletActivity activity = (AppletActivity) target;
                // finish closes the activity directly without going through back-press handling,
                // unlike kinds 3 and 5.
                activity.finish();
                break;
            }
            case 2: {
                AppletFragment fragment = (AppletFragment) target;
                // requireActivity throws IllegalStateException if the fragment is detached, unlike
                // the getActivity null checks in kinds 11, 19 and 23.
                fragment.requireActivity().onBackPressed();
                break;
            }
            case 3: {
                WebpageActivity activity = (WebpageActivity) target;
                activity.onBackPressed();
                break;
            }
            case 5: {
                GalleryActivity activity = (GalleryActivity) target;
                // Going through the dispatcher lets registered OnBackPressedCallbacks run before
                // the default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 6: {
                TeamSwitchPopup popup = (TeamSwitchPopup) target;
                // The popup is dismissed first, then onSelect receives the clicked view's id as
                // the chosen entry.
                popup.dismiss();
                popup.getOnSelect().invoke(v.getId());
                break;
            }
            case 7: {
                CreateTeamSuccessFragment fragment = (CreateTeamSuccessFragment) target;
                fragment.requireActivity().onBackPressed();
                break;
            }
            case 8: {
                JoinTeamCodeNewFragment fragment = (JoinTeamCodeNewFragment) target;
                // If getText() returns null, String.valueOf yields the four-letter string "null"
                // instead of throwing, and that is what submit receives.
                fragment.getViewModel().submit(
                        String.valueOf(fragment.getBinding().etGroupCode.getText()));
                break;
            }
            case 9: {
                FragmentForgetPasswordResetBinding binding = (FragmentForgetPasswordResetBinding) target;
                // passwordInput and deleteEditText below are the same passwordEdit view.
                EditText passwordInput = binding.passwordEdit;
                int inputType;
                // An activated toggle means the password is currently shown, so this click hides
                // it with the invisible icon and password variation; otherwise it reveals it.
                if (v.isActivated()) {
                    binding.passwordVisibleIcon.setImageResource(R.drawable.ic_password_invisible);
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                } else {
                    binding.passwordVisibleIcon.setImageResource(R.drawable.ic_password_visible);
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                }
                passwordInput.setInputType(inputType);
                DeleteEditText deleteEditText = binding.passwordEdit;
                Editable text = deleteEditText.getText();
                // Puts the cursor after the last character, for example at 8 for an 8-character
                // password, or at 0 when getText() is null.
                deleteEditText.setSelection(text != null ? text.length() : 0);
                // Flipped only after the branch, so the next click takes the other path.
                v.setActivated(!v.isActivated());
                break;
            }
            case 10: {
                AddMemberTeamQrcodeFragment fragment = (AddMemberTeamQrcodeFragment) target;
                fragment.requireActivity().onBackPressed();
                break;
            }
            case 11: {
                AddMemberTypeFragment fragment = (AddMemberTypeFragment) target;
                ComponentActivity activity = fragment.getActivity();
                // getActivity is null when the fragment is detached; the click is then ignored
                // instead of throwing.
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 12: {
                MemberListActivity activity = (MemberListActivity) target;
                activity.finish();
                break;
            }
            case 13: {
                // The quit dialog is shown in the child fragment manager under the tag "quit"; the
                // cast requires getQuitTeamDialog to return a BottomDialogFragment.
                MemberListFragment fragment = (MemberListFragment) target;
                ((BottomDialogFragment) fragment.getQuitTeamDialog()).show(fragment.getChildFragmentManager(), "quit");
                break;
            }
            case 14: {
                LoadingDialogFragment dialog = (LoadingDialogFragment) target;
                dialog.dismiss();
                break;
            }
            case 15: {
                MessageSettingFragment fragment = (MessageSettingFragment) target;
                fragment.requireActivity().onBackPressed();
                break;
            }
            case 16: {
                AboutUsActivity activity = (AboutUsActivity) target;
                activity.finish();
                break;
            }
            case 17: {
                AboutUsFragment fragment = (AboutUsFragment) target;
                // HttpUrl.get throws IllegalArgumentException for a malformed address, so the base
                // string must stay a valid http or https URL.
                HttpUrl.Builder urlBuilder = HttpUrl.get("https://h5.example/").newBuilder();
                // The "privacyProtocol" segment is added to the parsed base URL.
                urlBuilder.addPathSegment("privacyProtocol");
                // The builder now ends with the privacyProtocol segment; buildHH5Url produces the
                // final string from it, with null as its second argument.
                String url = H5UrlKt.buildHH5Url(urlBuilder, null);
                NavController navController = NavHostFragment.findNavController(fragment);
                String title = fragment.getString(R.string.service_privacy);
                // The toWebPage destination receives the URL and the localized service_privacy
                // title under the keys "url" and "title".
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("title", title);
                navController.navigate(R.id.toWebPage, bundle, null);
                break;
            }
            case 18: {
                ChangeMobileAuthFragment fragment = (ChangeMobileAuthFragment) target;
                fragment.submit();
                break;
            }
            case 19: {
                ChangeMobileIdentityFragment fragment = (ChangeMobileIdentityFragment) target;
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 20: {
                ChangePasswordFragment fragment = (ChangePasswordFragment) target;
                // Binds to the fragment's current view; requireView throws if the view has not
                // been created or was destroyed.
                FragmentChangePasswordBinding binding = FragmentChangePasswordBinding.bind(fragment.requireView());
                String password = String.valueOf(binding.newPasswordEdit.getText());
                // Compares the two fields as strings: "abc123" against "abc124" only toasts
                // password_not_match and sends nothing, while equal values go on to the request.
                if (!password.equals(String.valueOf(binding.newPasswordAgainEdit.getText()))) {
                    ToastUtils.show(fragment.getString(R.string.password_not_match));
                } else {
                    ChangePasswordViewModel viewModel = fragment.getViewModel();
                    // Mobile and token come from the fragment's navigation arguments;
                    // String.valueOf turns a null into "null" before either reaches
                    // changePassword.
                    String mobile = ChangePasswordFragmentArgs.fromBundle(fragment.requireArguments()).getMobile();
                    String token = ChangePasswordFragmentArgs.fromBundle(fragment.requireArguments()).getToken();
                    // The changePassword request is transformed by the view model and launched
                    // with the changing_password string resource; the lambda runs a new
                    // ChangePasswordJob with the coroutine continuation.
                    Launches.launchFlow(viewModel, viewModel.transformResource(viewModel.repository.changePassword(String.valueOf(mobile), password, String.valueOf(token))),
                            R.string.changing_password, (result, continuation) -> new ChangePasswordJob(viewModel).run(continuation));
                }
                break;
            }
            case 21: {
                FeedbackActivity activity = (FeedbackActivity) target;
                // READ_EXTERNAL_STORAGE is requested through the activity's registered launcher,
                // whose callback handles the grant result.
                activity.getPermissionLauncher().launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                break;
            }
            case 22: {
                MineFragment fragment = (MineFragment) target;
                // Only a non-personal user state opens the member list; a personal state makes the
                // click do nothing. getValue() is dereferenced directly, so the user state must
                // already hold a value.
                if (!fragment.getViewModel().getUserRepository().getUserState().getValue().isPersonal()) {
                    // With the single-top flag, a MemberListActivity already at the top of the
                    // task is reused through onNewIntent instead of a second copy being stacked.
                    Intent intent = new Intent(fragment.getContext(), MemberListActivity.class);
                    // FLAG_ACTIVITY_SINGLE_TOP
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    fragment.startActivity(intent);
                }
                break;
            }
            case 23: {
                SystemGeneralFragment fragment = (SystemGeneralFragment) target;
                ComponentActivity activity = fragment.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 24: {
                SystemPrivacyFragment fragment = (SystemPrivacyFragment) target;
                // An empty Bundle is passed, so the toPermission destination gets no arguments
                // from here.
                fragment.getNavController().navigate(R.id.toPermission, new Bundle(), null);
                break;
            }
            case 25: {
                // The logoff dialog is shown in the child fragment manager under the tag "logoff";
                // the cast requires getLogoffDialog to return a BottomDialogFragment.
                SystemSecurityFragment fragment = (SystemSecurityFragment) target;
                ((BottomDialogFragment) fragment.getLogoffDialog()).show(fragment.getChildFragmentManager(), "logoff");
                break;
            }
            case 26: {
                SystemSettingActivity activity = (SystemSettingActivity) target;
                // As in kind 22, single-top reuses a SystemPrivacyActivity already on top instead
                // of stacking another.
                Intent intent = new Intent(activity, SystemPrivacyActivity.class);
                // FLAG_ACTIVITY_SINGLE_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                break;
            }
            case 27: {
                SystemSettingFragment fragment = (SystemSettingFragment) target;
                // Navigates from this fragment's own NavController to toSystemGeneral with an
                // empty argument Bundle.
                NavHostFragment.findNavController(fragment).navigate(R.id.toSystemGeneral, new Bundle(), null);
                break;
            }
            case 28: {
                ThirdBindFragment fragment = (ThirdBindFragment) target;
                // The SystemSecurityViewModel serves as both launch scope and transformer, its
                // UserCenterModel builds the unbind request, and the lambda hands the result and
                // continuation to a new UnbindWechatJob.
                SystemSecurityViewModel model = fragment.getViewModel();
                UserCenterModel repository = model.getUserCenterModel();
                // The request is wrapped by BaseModel.request, and the unbind_wechat_wait
                // text is shown while it runs.
                Launches.launchFlow(model, model.transformResource(repository.request(null, new UnbindWechatFlow(repository))),
                        R.string.unbind_wechat_wait, (result, continuation) -> new UnbindWechatJob(model).invoke(result, continuation));
                break;
            }
            default: {
                // Reached for kind 4 and every unmatched kind; CAMERA and WRITE_EXTERNAL_STORAGE
                // are requested together through the fragment's launcher.
                UserInfoFragment fragment = (UserInfoFragment) target;
                fragment.getPermissionsLauncher().launch(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"});
                break;
            }
        }
    }
}
