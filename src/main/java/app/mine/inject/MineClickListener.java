/*
 * Serves clicks for several unrelated screens through one listener type. The constructor stores a
 * target object and an action code, and onClick casts the target to the type that code expects
 * before acting on it. Callers must pair each code with the matching target type, or the cast
 * throws ClassCastException. Codes 0 to 6 are handled explicitly, and every other code takes the
 * create-or-join-team branch.
 */
package app.mine.inject;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import app.adapters.FooterAdapter;
import app.clicks.Launches;
import app.base.BaseViewModel;
import app.binding.FragmentRegisterPasswordBinding;
import com.pelvidex.lighthouse.ui.team.TeamListActivity;
import app.coroutines.ClearUserAvatarAction;
import app.usercenter.UserCenterModel;

import com.pelvidex.lighthouse.common.widget.DeleteEditText;
import com.pelvidex.lighthouse.ui.identity.JoinTeamActivity;
import com.pelvidex.lighthouse.ui.mine.UserInfoFragment;
import com.pelvidex.lighthouse.ui.notice.NoticeDetailFragment;
import com.pelvidex.lighthouse.ui.operator.OperatorActivity;
import com.pelvidex.lighthouse.ui.register.RegisterAccountFragment;
import com.pelvidex.lighthouse.ui.register.WechatBindMobileFragment;
import com.pelvidex.lighthouse.ui.team.CreateOrJoinTeamActivity;
import com.pelvidex.lighthouse.viewmodel.UserInfoViewModel;
import com.weltevik.lighthouse.hd.R;

public final class MineClickListener implements View.OnClickListener {
    // Selects which of the click actions below this listener runs.
    public final int action;
    /**
     * Typed as Object because its runtime type depends on action. For example, code 0 expects a
     * UserInfoFragment and code 5 expects a FragmentRegisterPasswordBinding.
     */
    public final Object target;

    public MineClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        Object obj = this.target;
        switch (action) {
            case 0:
                // UserInfoAvatarClickListener uses this code as the confirm action of its
                // restore-default-avatar dialog. The clear-avatar flow from the user center model
                // goes through transformResource before it is launched.
                UserInfoFragment userInfoFragment = (UserInfoFragment) obj;
                UserInfoViewModel model = userInfoFragment.getViewModel();
                UserCenterModel userCenterModel = model.getUserCenterModel();
                // Launches the clear-avatar request through the view model and passes
                // ClearUserAvatarAction along with it.
                Launches.launchFlow(model, model.transformResource(userCenterModel.clearAvatarFlow()), R.string.update_user_info,
                        (success, continuation) -> new ClearUserAvatarAction(model).invoke(success, continuation));
                return;
            case 1:
                FooterAdapter footerAdapter = (FooterAdapter) obj;
                // Runs whatever callback the adapter holds at click time.
                footerAdapter.getOnClick().invoke();
                return;
            case 2:
                NoticeDetailFragment noticeDetailFragment = (NoticeDetailFragment) obj;
                noticeDetailFragment.getViewModel().noticeDetail();
                return;
            case 3:
                OperatorActivity operatorActivity = (OperatorActivity) obj;
                // Starts TeamListActivity from the operator screen with no extras or flags.
                operatorActivity.startActivity(new Intent(operatorActivity, TeamListActivity.class));
                return;
            case 4:
                RegisterAccountFragment registerAccountFragment = (RegisterAccountFragment) obj;
                ComponentActivity accountActivity = registerAccountFragment.getActivity();
                // getActivity() can return null once the fragment is detached. The back press is
                // then skipped instead of throwing.
                if (accountActivity != null) {
                    accountActivity.onBackPressed();
                }
                return;
            case 5:
                FragmentRegisterPasswordBinding fragmentRegisterPasswordBinding = (FragmentRegisterPasswordBinding) obj;
                EditText editText = fragmentRegisterPasswordBinding.etRegisterPassword;
                // The view's activated state picks the input type and icon and is flipped at the
                // end, so clicks alternate. An activated view gets 145 with the visible icon and
                // becomes non-activated, so the next click gives 129 with the invisible icon.
                boolean isActivated = view.isActivated();
                // 145: visible password text, 129: hidden password text
                int inputType = isActivated ? 145 : 129;
                if (isActivated) {
                    fragmentRegisterPasswordBinding.ivPasswordVisible.setImageResource(R.drawable.ic_password_visible);
                } else {
                    fragmentRegisterPasswordBinding.ivPasswordVisible.setImageResource(R.drawable.ic_password_invisible);
                }
                editText.setInputType(inputType);
                DeleteEditText deleteEditText = fragmentRegisterPasswordBinding.etRegisterPassword;
                Editable text = deleteEditText.getText();
                // Puts the cursor after the last character, or at position 0 when getText()
                // returns null.
                deleteEditText.setSelection(text != null ? text.length() : 0);
                view.setActivated(!view.isActivated());
                return;
            case 6:
                WechatBindMobileFragment wechatBindMobileFragment = (WechatBindMobileFragment) obj;
                ComponentActivity bindActivity = wechatBindMobileFragment.getActivity();
                // Same null guard as code 4, for the WeChat bind-mobile screen.
                if (bindActivity != null) {
                    bindActivity.onBackPressed();
                }
                return;
            default:
                CreateOrJoinTeamActivity createOrJoinTeamActivity = (CreateOrJoinTeamActivity) obj;
                // With single-top, a JoinTeamActivity already at the top of the task receives this
                // intent instead of a second instance being started.
                Intent intent = new Intent(createOrJoinTeamActivity, JoinTeamActivity.class);
                // Intent.FLAG_ACTIVITY_SINGLE_TOP
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                createOrJoinTeamActivity.startActivity(intent);
                return;
        }
    }
}
