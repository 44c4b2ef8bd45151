package app.di2;

import app.ArgsApplicationInjector;
import app.ArgsServiceInjector;

import args.ArgsActivityInjector;
import args.ArgsFragmentInjector;

import app.callbacks.AppletFragmentConsumer;
import app.callbacks.WebpageFragmentConsumer;

import component.GeneratedComponentMarker;

import app.identity.inject.CreateTeamFragmentEntryPoint;
import app.identity.inject.CreateTeamNewFragmentEntryPoint;
import app.identity.inject.CreateTeamSuccessFragmentEntryPoint;
import identity.InviteCodeFragmentEntryPoint;
import identity.InviteFragmentEntryPoint;
import identity.InviteQrcodeFragmentEntryPoint;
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
import mine.MineFragmentEntryPoint;
import app.mine.inject.SystemGeneralFragmentComponent;
import app.mine.inject.SystemPermissionFragmentComponent;
import app.mine.inject.SystemSecurityFragmentComponent;
import app.mine.inject.SystemSettingFragmentInjector;
import app.mine.inject.ThirdBindFragmentInjector;
import app.mine.inject.UserInfoEditFragmentInjector;
import app.mine.inject.UserInfoFragmentInjector;

import notification.NotificationFragmentInjector;
import notification.NotificationFragmentOptionsInjector;
import notification.NotificationListInjector;
import notification.NotificationSettingInjector;

import app.di.register.RegisterAccountFragmentComponent;
import app.di.register.RegisterPasswordFragmentComponent;
import app.di.register.RegisterVerifyFragmentComponent;
import app.di.register.WechatBindMobileFragmentComponent;
import app.di.register.WechatConfirmBindFragmentComponent;

import share.ShareFragmentInjector;

import viewmodel.ViewModelFactoryHolder;

/**
 * An Hilt component base class.
 */
public abstract class ServiceComponentBase implements
        AppletFragmentConsumer,
        WebpageFragmentConsumer,
        ArgsFragmentInjector,
        ArgsActivityInjector,
        ArgsServiceInjector,
        ArgsApplicationInjector,
        CreateTeamFragmentEntryPoint,
        CreateTeamNewFragmentEntryPoint,
        CreateTeamSuccessFragmentEntryPoint,
        InviteCodeFragmentEntryPoint,
        InviteQrcodeFragmentEntryPoint,
        InviteFragmentEntryPoint,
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
        MineFragmentEntryPoint,
        SystemGeneralFragmentComponent,
        SystemPermissionFragmentComponent,
        SystemSecurityFragmentComponent,
        SystemSettingFragmentInjector,
        ThirdBindFragmentInjector,
        UserInfoEditFragmentInjector,
        UserInfoFragmentInjector,
        NotificationFragmentInjector,
        NotificationListInjector,
        NotificationSettingInjector,
        NotificationFragmentOptionsInjector,
        RegisterAccountFragmentComponent,
        RegisterPasswordFragmentComponent,
        RegisterVerifyFragmentComponent,
        WechatBindMobileFragmentComponent,
        WechatConfirmBindFragmentComponent,
        ShareFragmentInjector,
        ViewModelFactoryHolder.Holder,
        GeneratedComponentMarker {
}
