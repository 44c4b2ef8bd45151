/*
 * Handles click events for several screens through one listener. The constructor stores a target,
 * an argument and a kind, and onClick casts the target and argument to the types that kind expects
 * before acting. Kinds 0 to 7 forward a click, open an adapter item, confirm team creation, join a
 * team, send a reset or login code, log off, or confirm a mobile binding. Every other kind handles
 * the splash update choice. A target or argument of the wrong type for its kind fails with
 * ClassCastException on click.
 */
package app.ui.click;

import android.text.Editable;
import android.view.Gravity;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.pelvidex.lighthouse.entity.splash.UpdateEntity;
import com.pelvidex.lighthouse.ui.identity.CreateTeamFragment;
import com.pelvidex.lighthouse.ui.identity.JoinTeamActivity;
import com.pelvidex.lighthouse.ui.login.ForgetPasswordVerifyFragment;
import com.pelvidex.lighthouse.ui.login.LoginCodeFragment;
import com.pelvidex.lighthouse.ui.mine.LogoffFragment;
import com.pelvidex.lighthouse.ui.register.WechatConfirmBindFragment;
import com.pelvidex.lighthouse.ui.splash.SplashActivity;
import com.pelvidex.lighthouse.viewmodel.LoginViewModel;
import com.pelvidex.lighthouse.viewmodel.ResetPasswordViewModel;
import com.pelvidex.lighthouse.viewmodel.SplashViewModel;
import com.pelvidex.lighthouse.viewmodel.SystemSecurityViewModel;
import com.pelvidex.lighthouse.viewmodel.WechatRegisterViewModel;
import com.weltevik.lighthouse.hd.R;

import app.ui.adapter.MiniApplicationAdapter;
import app.ui.adapter.MiniApplicationViewHolder;
import app.binding.FragmentCreateTeamBinding;
import app.binding.FragmentWechatConfirmBindBinding;
import app.binding.FragmentForgetVerifyBinding;
import app.binding.LoginCodeFragmentBinding;
import app.coroutines.ResetPasswordSendForgetCodeCoroutine;
import app.coroutines.SplashStepThenUpdateContinuation;
import app.coroutines.SystemSecurityLogoffCoroutine;
import app.usercenter.LogoffFlow;
import app.usercenter.UserCenterModel;
import app.base.BaseViewModel;
import app.base.BaseModel;

import app.clicks.CommonDialogFragment;
import app.clicks.ViewClickListener;

import app.clicks.Launches;
import app.remote.resource.Resource;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 业务类一些需要监听的点击事件在此处按{@code kind}属性区分处理
 *
 */
public final class ActionClickListener implements View.OnClickListener {

  /**
   * This object's type depends on kind: a listener, adapter, fragment, activity, binding or update
   * entity.
   */
  public final Object target;

  /**
   * The second value the chosen branch reads, whose type also depends on kind. For kind 0 it is
   * the view passed on, in place of the clicked one.
   */
  public final Object argument;

  /**
   * Selects the switch branch in onClick. Values outside 0 to 7 fall to the default splash
   * handling.
   */
  public final int kind;

  public ActionClickListener(Object target, Object argument, int kind) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public void onClick(View v) {
    switch (kind) {
      case 0: ((View.OnClickListener) target).onClick((View) argument);
        break;
      case 1:
        MiniApplicationAdapter adapter = (MiniApplicationAdapter) target;
        MiniApplicationViewHolder holder = (MiniApplicationViewHolder) argument;
        // A holder that is no longer bound reports NO_POSITION, which would fail as a list index,
        // so the click is dropped.
        if (holder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) break;
        adapter.getOnItemClick().invoke(adapter.getCurrentList().get(holder.getBindingAdapterPosition()));
        break;
      case 2:
        CreateTeamFragment createTeamFragment = (CreateTeamFragment) target;
        FragmentCreateTeamBinding binding = (FragmentCreateTeamBinding) argument;
        // String.valueOf turns a null text into the literal "null", so the name is never null when
        // put in the message and passed to the confirm listener.
        String name = String.valueOf(binding.etGroupName.getText());
        CommonDialogFragment.Builder dialogBuilder = new CommonDialogFragment.Builder();
        dialogBuilder.setTitle(createTeamFragment.getString(R.string.confirm_create_team));
        dialogBuilder.message = HtmlCompat.fromHtml(createTeamFragment.getString(R.string.format_create_team, name), 0);
        dialogBuilder.gravity = Gravity.CENTER;
        dialogBuilder.setLeftButton(createTeamFragment.getString(R.string.cancel),
                null, true, null);
        // Only the right button gets a listener: a ViewClickListener of kind 1 built with the
        // fragment and the typed name. The left button is given none.
        dialogBuilder.setRightButton(createTeamFragment.getString(R.string.create),
                R.color.main_color, true, new ViewClickListener(createTeamFragment, name, 1));
        dialogBuilder.build().show(createTeamFragment.getChildFragmentManager(), "confirm");
        break;
      case 3:
        JoinTeamActivity activity = (JoinTeamActivity) target;
        String teamCode = (String) argument;
        activity.getViewModel().joinTeam(teamCode);
        break;
      case 4:
        // i works as a flag: 1 means the account is missing or blank, and it drops to 0 once a
        // non-blank value is found.
        int i = 1;
        FragmentForgetVerifyBinding loginBinding = (FragmentForgetVerifyBinding) target;
        ForgetPasswordVerifyFragment forgetFragment = (ForgetPasswordVerifyFragment) argument;
        Editable account = loginBinding.etLoginMobile.getText();
        String inputAccount;
        if (account != null) {
          String accountText = account.toString();
          StringBuilder accountBuilder = new StringBuilder();
          // Removes every whitespace character, so "138 0013 8000" becomes the 11-character
          // "13800138000".
          for (int index = 0; index < accountText.length(); index++) {
            char ch = accountText.charAt(index);
            if (!CharsKt.isWhitespace(ch)) {
              accountBuilder.append(ch);
            }
          }
          inputAccount = accountBuilder.toString();
        } else {
          inputAccount = null;
        }
        boolean result;
        if (inputAccount != null && !StringsKt.isBlank(inputAccount)) {
          i = 0;
        }
        // When i is 1 the length check is skipped, so a null account never reaches length(). A
        // value shorter than 11 characters, such as "12345", is rejected with a toast, while 11 or
        // more passes.
        result = (i != 0 || inputAccount.length() < 11);
        if (!result) {
          ResetPasswordViewModel viewModel = forgetFragment.getViewModel();
          // Sends the code with type 3 and shows the send_code text while the flow runs. On
          // success the coroutine receives the view model and the stripped account.
          Launches.launchFlow(viewModel,
                  viewModel.transformResource(viewModel.repository.sendCode(inputAccount, 3)), R.string.send_code,
                  (success, continuation) -> new ResetPasswordSendForgetCodeCoroutine(viewModel, inputAccount).invoke((Resource.SuccessState) success, continuation));
        } else {
          ToastUtils.show(forgetFragment.getString(R.string.input_correct_mobile));
        }
        break;
      case 5:
        LoginCodeFragment loginCodeFragment = (LoginCodeFragment) target;
        LoginCodeFragmentBinding loginBindingResult = (LoginCodeFragmentBinding) argument;
        LoginViewModel viewModel = loginCodeFragment.getViewModel();
        String phoneText = String.valueOf(loginBindingResult.etLoginMobile.getText());
        StringBuilder phoneBuilder = new StringBuilder();
        // Strips whitespace the same way as kind 4, but makes no length or blank check, so an
        // empty string can reach sendLoginMobileCode.
        for (int index = 0; index < phoneText.length(); index++) {
          char ch = phoneText.charAt(index);
          if (!CharsKt.isWhitespace(ch)) {
            phoneBuilder.append(ch);
          }
        }
        String inputPhone = phoneBuilder.toString();
        viewModel.sendLoginMobileCode(inputPhone);
        break;
      case 6:
        LogoffFragment fragment = (LogoffFragment) target;
        String token = (String) argument;
        SystemSecurityViewModel securityViewModel = fragment.getViewModel();
        UserCenterModel userCenterModel = securityViewModel.repository;
        // Builds the logoff request from the token and the repository and wraps it with
        // transformResource. On success it hands the result to the logoff coroutine along with the
        // view model.
        Launches.launchFlow(securityViewModel,
                securityViewModel.transformResource(
                        userCenterModel.request(null, new LogoffFlow(token, userCenterModel))),
                R.string.logging_off_account,
                (success, continuation) -> new SystemSecurityLogoffCoroutine(securityViewModel).invoke((Resource.SuccessState) success, continuation));
        break;
      case 7:
        FragmentWechatConfirmBindBinding confirmBindBinding =
                (FragmentWechatConfirmBindBinding) target;
        WechatConfirmBindFragment wechatConfirmBindFragment = (WechatConfirmBindFragment) argument;
        // The policy icon's selected state stands for agreement. Without it, a notice dialog is
        // shown in place of binding.
        if (!confirmBindBinding.ivAgreePolicy.isSelected()) {
          String title = wechatConfirmBindFragment.getString(R.string.hint);
          String message = wechatConfirmBindFragment.getString(R.string.agreement_hint);
          String buttonText = wechatConfirmBindFragment.getString(R.string.known_it);
          CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder();
          builder.setTitle(title);
          builder.message = message;
          builder.gravity = Gravity.CENTER;
          builder.setRightButton(buttonText, null, true, null);
          // The notice cannot be cancelled, so the user must press its single button to close it.
          builder.cancelable = false;
          CommonDialogFragment dialog = builder.build();
          dialog.show(wechatConfirmBindFragment.getChildFragmentManager(), "agree");
        } else {
          // Binding uses the mobile number and temporary token from the fragment's arguments.
          wechatConfirmBindFragment.getViewModel().bindMobileAndLogin(
              wechatConfirmBindFragment.getArgs().getMobile(),
              wechatConfirmBindFragment.getArgs().getTempToken());
        }
        break;
      default:
        UpdateEntity updateEntity = (UpdateEntity) target;
        SplashActivity splashActivity = (SplashActivity) argument;
        // getUpdateType can be null, so it is checked before the comparison, and null is treated
        // like any type other than 1. Type 1 finishes the splash activity.
        if (updateEntity.getUpdateType() != null && updateEntity.getUpdateType() == 1) {
          splashActivity.finish();
        } else {
          SplashViewModel splashViewModel = splashActivity.getViewModel();
          // For other types, the next splash step runs in the view model's scope, so it is
          // cancelled together with that view model.
          BuildersKt.launch(ViewModelKt.getViewModelScope(splashViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SplashStepThenUpdateContinuation(splashViewModel).run(continuation));
        }
        break;
    }
  }
}
