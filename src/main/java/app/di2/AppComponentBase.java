package app.di2;

import app.browser.inject.AppletActivityInjector;
import app.browser.inject.WebpageActivityInjector;

import app.camera.inject.ScanCodeActivityInjector;

import app.home.inject.HomeActivityInjector;

import app.identity.inject.CreateTeamActivityEntryPoint;
import app.identity.inject.JoinTeamActivityEntryPoint;
import app.identity.inject.IdentityActivityEntryPoint;

import app.login.ForgetPasswordActivityInjector;
import app.login.LoginActivityInjector;

import member.AddMemberActivityInjector;
import member.MemberListActivityInjector;

import message.args.MessageListActivityInjector;

import app.mine.inject.AboutUsActivityComponent;
import app.mine.inject.ChangeMobileActivityComponent;
import app.mine.inject.ChangePasswordActivityComponent;
import app.mine.inject.FeedbackActivityInjector;
import app.mine.inject.SystemGeneralActivityComponent;
import app.mine.inject.SystemPrivacyActivityComponent;
import app.mine.inject.SystemSecurityActivityComponent;
import app.mine.inject.SystemSettingActivityInjector;
import app.mine.inject.UserInfoActivityInjector;

import app.notice.inject.NoticeActivityInjector;
import app.notice.inject.NoticeDetailActivityInjector;

import app.operator.inject.OperatorActivityInjector;

import app.di.register.RegisterActivityComponent;
import app.di.register.WechatRegisterActivityComponent;

import app.splash.inject.SplashActivityInjector;

import app.team.inject.TeamListActivityInjector;

import app.ui.BluetoothInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * An Hilt component base class.
 */
public abstract class AppComponentBase implements
        BluetoothInjector,
        AppletActivityInjector,
        WebpageActivityInjector,
        ScanCodeActivityInjector,
        HomeActivityInjector,
        CreateTeamActivityEntryPoint,
        IdentityActivityEntryPoint,
        JoinTeamActivityEntryPoint,
        ForgetPasswordActivityInjector,
        LoginActivityInjector,
        AddMemberActivityInjector,
        MemberListActivityInjector,
        MessageListActivityInjector,
        AboutUsActivityComponent,
        ChangeMobileActivityComponent,
        ChangePasswordActivityComponent,
        FeedbackActivityInjector,
        SystemGeneralActivityComponent,
        SystemPrivacyActivityComponent,
        SystemSecurityActivityComponent,
        SystemSettingActivityInjector,
        UserInfoActivityInjector,
        NoticeActivityInjector,
        NoticeDetailActivityInjector,
        OperatorActivityInjector,
        RegisterActivityComponent,
        WechatRegisterActivityComponent,
        SplashActivityInjector,
        TeamListActivityInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
