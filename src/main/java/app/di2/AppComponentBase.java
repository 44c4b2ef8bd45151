package app.di2;

import app.AppInjector;

import args.ArgsInjector;

import callbacks.CallbackInjector;
import callbacks.PermissionCallbackInjector;

import component.GeneratedComponentMarker;

import app.identity.inject.CreateTeamActivityEntryPoint;
import app.identity.inject.JoinTeamActivityEntryPoint;
import identity.TeamIdentityInjector;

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

import notification.NotificationInjector;
import notification.NotificationReceiverInjector;

import payment.PaymentInjector;

import app.di.register.RegisterActivityComponent;
import app.di.register.WechatRegisterActivityComponent;

import scan.ScanInjector;

import share.ShareInjector;

import app.ui.BluetoothInjector;

import viewmodel.ViewModelFactoryHolder;

/**
 * An Hilt component base class.
 */
public abstract class AppComponentBase implements
        BluetoothInjector,
        CallbackInjector,
        PermissionCallbackInjector,
        ArgsInjector,
        AppInjector,
        CreateTeamActivityEntryPoint,
        TeamIdentityInjector,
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
        NotificationInjector,
        NotificationReceiverInjector,
        PaymentInjector,
        RegisterActivityComponent,
        WechatRegisterActivityComponent,
        ScanInjector,
        ShareInjector,
        ViewModelFactoryHolder.Factory,
        dagger.hilt.android.internal.managers.f_2.a_2,
        GeneratedComponentMarker {
}
