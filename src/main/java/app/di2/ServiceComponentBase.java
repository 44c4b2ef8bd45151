package app.di2;

import app.camera.inject.ScanCodeFragmentInjector;
import app.camera.inject.WebLoginFragmentInjector;
import app.home.inject.HomeEmptyFragmentInjector;
import app.home.inject.HomeFragmentInjector;

import app.browser.inject.AppletFragmentInjector;
import app.browser.inject.WebpageFragmentInjector;

import app.identity.inject.CreateTeamFragmentEntryPoint;
import app.identity.inject.CreateTeamNewFragmentEntryPoint;
import app.identity.inject.CreateTeamSuccessFragmentEntryPoint;
import app.identity.inject.IdentityAuthFragmentEntryPoint;
import app.identity.inject.IdentityCreateFragmentEntryPoint;
import app.identity.inject.IdentityTeamListFragmentEntryPoint;
import app.identity.inject.JoinTeamCodeFragmentEntryPoint;
import app.identity.inject.JoinTeamCodeNewFragmentEntryPoint;
import app.identity.inject.JoinTeamFragmentEntryPoint;
import app.identity.inject.JoinTeamNewFragmentEntryPoint;

import app.login.ForgetPasswordResetFragmentInjector;
import app.login.ForgetPasswordVerifyFragmentInjector;
import app.login.LoginCodeFragmentInjector;
import app.login.LoginPasswordFragmentInjector;
import app.login.LoginVerifyFragmentInjector;

import member.AddMemberTeamCodeFragmentInjector;
import member.AddMemberTeamQrcodeFragmentInjector;
import member.MemberListFragmentInjector;

import message.args.MessageFragmentInjector;
import message.args.MessageListFragmentInjector;
import message.args.MessageSettingFragmentInjector;

import app.mine.inject.AboutUsFragmentComponent;
import app.mine.inject.ChangeLanguageFragmentComponent;
import app.mine.inject.ChangeMobileAuthFragmentComponent;
import app.mine.inject.ChangeMobileChangeFragmentComponent;
import app.mine.inject.ChangeMobileIdentityFragmentComponent;
import app.mine.inject.ChangePasswordFragmentInjector;
import app.mine.inject.ChangePasswordVerifyFragmentInjector;
import app.mine.inject.LogoffFragmentInjector;
import app.mine.inject.MineFragmentComponent;
import app.mine.inject.FeedbackFragmentInjector;
import app.mine.inject.SystemGeneralFragmentComponent;
import app.mine.inject.SystemPermissionFragmentComponent;
import app.mine.inject.SystemSecurityFragmentComponent;
import app.mine.inject.SystemSettingFragmentInjector;
import app.mine.inject.ThirdBindFragmentInjector;
import app.mine.inject.UserInfoEditFragmentInjector;
import app.mine.inject.UserInfoFragmentInjector;

import app.notice.inject.NoticeDetailFragmentInjector;
import app.notice.inject.NoticeListFragmentInjector;
import app.notice.inject.NoticeMemberListFragmentInjector;
import app.notice.inject.NoticeOperationFragmentInjector;

import app.di.register.RegisterAccountFragmentComponent;
import app.di.register.RegisterPasswordFragmentComponent;
import app.di.register.RegisterVerifyFragmentComponent;
import app.di.register.WechatBindMobileFragmentComponent;
import app.di.register.WechatConfirmBindFragmentComponent;

import app.team.inject.TeamListFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * An Hilt component base class.
 */
public abstract class ServiceComponentBase implements
        AppletFragmentInjector,
        WebpageFragmentInjector,
        ScanCodeFragmentInjector,
        WebLoginFragmentInjector,
        HomeFragmentInjector,
        HomeEmptyFragmentInjector,
        CreateTeamFragmentEntryPoint,
        CreateTeamNewFragmentEntryPoint,
        CreateTeamSuccessFragmentEntryPoint,
        IdentityAuthFragmentEntryPoint,
        IdentityCreateFragmentEntryPoint,
        IdentityTeamListFragmentEntryPoint,
        JoinTeamCodeFragmentEntryPoint,
        JoinTeamCodeNewFragmentEntryPoint,
        JoinTeamFragmentEntryPoint,
        JoinTeamNewFragmentEntryPoint,
        ForgetPasswordResetFragmentInjector,
        ForgetPasswordVerifyFragmentInjector,
        LoginCodeFragmentInjector,
        LoginPasswordFragmentInjector,
        LoginVerifyFragmentInjector,
        AddMemberTeamCodeFragmentInjector,
        AddMemberTeamQrcodeFragmentInjector,
        MemberListFragmentInjector,
        MessageFragmentInjector,
        MessageListFragmentInjector,
        MessageSettingFragmentInjector,
        AboutUsFragmentComponent,
        ChangeLanguageFragmentComponent,
        ChangeMobileAuthFragmentComponent,
        ChangeMobileChangeFragmentComponent,
        ChangeMobileIdentityFragmentComponent,
        ChangePasswordFragmentInjector,
        ChangePasswordVerifyFragmentInjector,
        MineFragmentComponent,
        LogoffFragmentInjector,
        FeedbackFragmentInjector,
        SystemGeneralFragmentComponent,
        SystemPermissionFragmentComponent,
        SystemSecurityFragmentComponent,
        SystemSettingFragmentInjector,
        ThirdBindFragmentInjector,
        UserInfoEditFragmentInjector,
        UserInfoFragmentInjector,
        NoticeListFragmentInjector,
        NoticeDetailFragmentInjector,
        NoticeOperationFragmentInjector,
        NoticeMemberListFragmentInjector,
        RegisterAccountFragmentComponent,
        RegisterPasswordFragmentComponent,
        RegisterVerifyFragmentComponent,
        WechatBindMobileFragmentComponent,
        WechatConfirmBindFragmentComponent,
        TeamListFragmentInjector,
        FragmentComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GeneratedComponent {
}
