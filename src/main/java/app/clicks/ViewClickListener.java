/*
 * Handles clicks whose action needs two captured values. The constructor stores a target, an
 * argument and a clickType, and onClick switches on clickType to cast both objects to the pair
 * that case expects. The cases confirm a message dialog, submit a team name or code, verify a
 * password-reset code, open an update's app URL, confirm a mobile-number change or pick a
 * language. Both verification cases pass a transformed repository flow, a string resource and a
 * success callback to Launches.launchFlow. Any clickType outside 0 to 5 falls to the language-list
 * branch.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.LanguageAdapter;
import app.adapters.LanguageViewHolder;
import app.base.BaseActivity;
import app.base.BaseModel;
import app.base.BaseViewModel;
import app.binding.FragmentChangeMobileAuthBinding;
import app.binding.FragmentForgetVerifyBinding;
import app.coroutines.ChangeMobileAction;
import app.coroutines.ResetPasswordIsCodeValidCoroutine;
import app.remote.resource.Resource;
import app.usercenter.UserCenterModel;

import com.pelvidex.lighthouse.entity.mine.LanguageEntity;
import com.pelvidex.lighthouse.entity.splash.UpdateEntity;
import com.pelvidex.lighthouse.ui.identity.CreateTeamFragment;
import com.pelvidex.lighthouse.ui.identity.JoinTeamCodeFragment;
import com.pelvidex.lighthouse.ui.login.ForgetPasswordVerifyFragment;
import com.pelvidex.lighthouse.ui.mine.AboutUsActivity;
import com.pelvidex.lighthouse.ui.mine.ChangeMobileAuthFragment;
import com.pelvidex.lighthouse.viewmodel.ChangeMobileViewModel;
import com.pelvidex.lighthouse.viewmodel.ResetPasswordViewModel;
import com.weltevik.lighthouse.hd.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * First captured value, cast to the type that the chosen case expects. For the default case it
     * is the language adapter.
     */
    public final Object target;
    /**
     * Second captured value, paired with target. Its type also depends on clickType.
     */
    public final Object argument;
    public final int clickType;

    public ViewClickListener(Object target, Object argument, int clickType) {
        this.clickType = clickType;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0: {
                MessageDialogFragment dialog = (MessageDialogFragment) this.target;
                TextView textView = (TextView) this.argument;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(textView, "$this_apply");
                // When dismissOnPositive is set, dismiss runs first and the positive listener fires
                // after that call.
                if (dialog.getDismissOnPositive()) {
                    dialog.dismiss();
                }

                View.OnClickListener positiveListener = dialog.getPositiveListener();
                if (positiveListener != null) {
                    // The listener is given the captured textView, not the view that was actually
                    // clicked.
                    positiveListener.onClick(textView);
                }
                break;
            }
            case 1: {
                CreateTeamFragment fragment = (CreateTeamFragment) this.target;
                String teamName = (String) this.argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(teamName, "$teamName");
                // Submits the team name captured when this listener was built, not whatever a
                // field holds at click time.
                fragment.getViewModel().submit(teamName);
                break;
            }
            case 2: {
                JoinTeamCodeFragment fragment = (JoinTeamCodeFragment) this.target;
                String teamCode = (String) this.argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(teamCode, "$teamCode");
                // Submits the team code captured at construction time, as case 1 does with the
                // team name.
                fragment.getViewModel().submit(teamCode);
                break;
            }
            case 3: {
                FragmentForgetVerifyBinding binding = (FragmentForgetVerifyBinding) this.target;
                ForgetPasswordVerifyFragment fragment = (ForgetPasswordVerifyFragment) this.argument;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // String.valueOf turns a null getText result into the four-character string
                // "null".
                String input = String.valueOf(binding.etLoginMobile.getText());
                // Drop whitespace from the entered number
                StringBuilder builder = new StringBuilder();
                int length = input.length();
                // For input " 12 34 56 " the loop keeps "123456", since every whitespace character
                // is skipped.
                for (int index = 0; index < length; index++) {
                    char ch = input.charAt(index);
                    if (!CharsKt.isWhitespace(ch)) {
                        builder.append(ch);
                    }
                }

                String mobile = builder.toString();
                Intrinsics.checkNotNullExpressionValue(mobile, "filterTo(StringBuilder(), predicate).toString()");
                String code = String.valueOf(binding.etVerifyCode.getText());
                ResetPasswordViewModel model = fragment.getViewModel();
                // Verifies the typed code against the cleaned mobile with a third argument of 3.
                // On success the callback runs ResetPasswordIsCodeValidCoroutine with that same
                // cleaned mobile.
                Launches.launchFlow(model, model.transformResource(model.repository.verifyCode(mobile, code, 3)), R.string.verify_code,
                        (success, continuation) -> new ResetPasswordIsCodeValidCoroutine(model, mobile).invoke((Resource.SuccessState) success, continuation));
                break;
            }
            case 4: {
                UpdateEntity update = (UpdateEntity) this.target;
                BaseActivity activity = (AboutUsActivity) this.argument;
                Intrinsics.checkNotNullParameter(update, "$update");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String appUrl = update.getAppUrl();
                // A null appUrl makes the click do nothing. Otherwise the URL is opened with an
                // ACTION_VIEW intent for any app that handles it.
                if (appUrl != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(appUrl));
                    activity.startActivity(intent);
                }
                break;
            }
            case 5: {
                ChangeMobileAuthFragment fragment = (ChangeMobileAuthFragment) this.target;
                FragmentChangeMobileAuthBinding binding = (FragmentChangeMobileAuthBinding) this.argument;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                ChangeMobileViewModel model = fragment.getViewModel();
                String mobile = fragment.getArgs().getPhone();
                String code = String.valueOf(binding.codeView.getText());
                // Throws NullPointerException when the navigation argument's phone is null, before
                // any request starts.
                Intrinsics.checkNotNullParameter(mobile, "mobile");
                UserCenterModel repository = model.repository;
                // Sends the phone from navigation arguments and the code typed into codeView. On
                // success ChangeMobileAction runs with the view model.
                Launches.launchFlow(model, model.transformResource(repository.changeMobileFlow(mobile, code)),
                        R.string.change_bind_mobile, (success, continuation) -> new ChangeMobileAction(model).invoke(success, continuation));
                break;
            }
            default: {
                LanguageAdapter adapter = (LanguageAdapter) this.target;
                RecyclerView.ViewHolder holder = (LanguageViewHolder) this.argument;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$this_apply");
                // NO_POSITION (-1) means the holder has no adapter position, for example while its
                // item is being removed. The click is then dropped rather than indexing the list
                // with -1.
                if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                LanguageEntity entity = (LanguageEntity) adapter.getCurrentList().get(holder.getBindingAdapterPosition());
                // A click on the language that is already selected does nothing; only a real
                // change reaches onSelect.
                if (!entity.getSelected()) {
                    adapter.getOnSelect().invoke(entity);
                }
                break;
            }
        }
    }
}
