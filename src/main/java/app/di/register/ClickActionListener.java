/*
 * One View.OnClickListener class serves four screens. The constructor stores a target object and a
 * kind, and each click casts the target to the type that kind expects before acting on it. Nothing
 * is checked at construction, so a mismatched pair fails with a ClassCastException only when the
 * view is clicked.
 */
package app.di.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import app.base.BaseActivity;
import app.coroutines.SplashStepThenUpdateContinuation;

import com.pelvidex.lighthouse.ui.identity.CreateTeamActivity;
import com.pelvidex.lighthouse.ui.register.WechatConfirmBindFragment;
import com.pelvidex.lighthouse.ui.splash.SplashActivity;
import com.pelvidex.lighthouse.ui.team.CreateOrJoinTeamActivity;
import com.pelvidex.lighthouse.ui.team.TeamListFragment;
import com.pelvidex.lighthouse.viewmodel.SplashViewModel;
import com.tencent.mmkv.MMKV;
import com.weltevik.lighthouse.hd.R;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click listener whose action depends on kind.
 *
 * kind: 0 -> WechatConfirmBind back
 *       1 -> Splash: store privacy agreement and continue startup
 *       2 -> CreateOrJoinTeam create action
 *       other -> Team list create action
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Any value other than 0, 1 or 2, negatives included, takes the team-list branch.
     */
    public final int kind;

    /**
     * Must be the instance that the chosen branch casts to. The listener holds a strong reference
     * to it for as long as the view keeps the listener.
     */
    public final Object target;

    public ClickActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0:
                {
                    Fragment fragment = (WechatConfirmBindFragment) target;
                    ComponentActivity activity = fragment.getActivity();
                    // A fragment that is no longer attached has no activity, so a late click does
                    // nothing instead of throwing.
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    return;
                }
            case 1:
                {
                    SplashActivity activity = (SplashActivity) target;
                    SplashViewModel model = activity.getViewModel();
                    // Throws before anything is stored if the activity has no view model yet.
                    Objects.requireNonNull(model);
                    // The consent flag is written to the default MMKV store before the coroutine
                    // is launched, so it is recorded no matter how the later startup work ends.
                    MMKV.defaultMMKV().encode("agreePrivacy", true);
                    // This line is only a guard: it throws if the app context is null, which stops
                    // the launch. The value itself is not used.
                    Intrinsics.checkNotNullParameter(model.getAppContext(), "context");
                    // Launches SplashStepThenUpdateContinuation for this view model. The click returns
                    // without waiting for it.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SplashStepThenUpdateContinuation(model).run(continuation));
                    return;
                }
            case 2:
                {
                    BaseActivity activity = (CreateOrJoinTeamActivity) target;
                    Intent intent = new Intent(activity, CreateTeamActivity.class);
                    // FLAG_ACTIVITY_SINGLE_TOP
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                    return;
                }
            default:
                {
                    TeamListFragment fragment = (TeamListFragment) target;
                    // findNavController throws if the fragment is not inside a NavHostFragment,
                    // and navigate throws if the current destination has no toCreateOrJoinTeam
                    // action. The empty Bundle passes no arguments, and null means no NavOptions.
                    NavHostFragment.findNavController(fragment).navigate(R.id.toCreateOrJoinTeam, new Bundle(), null);
                    return;
                }
        }
    }
}
