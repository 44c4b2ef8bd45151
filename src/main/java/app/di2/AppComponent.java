package app.di2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.w_2;

import builders.ActivityScopeBuilder;
import builders.FragmentScopeBuilder;
import builders.RetainedScopeBuilder;
import builders.ViewModelScopeBuilder;
import checks.Checks;
import converter.GsonConverter;
import coroutine.WorkContext;
import executor.ExecutorHolder;
import factories.HiltViewModelMap;
import holder.DatabaseHolder;
import http.HttpCallFactory;
import inject.InstanceProvider;
import internal.CachingProvider;
import lifecycle.RetainedLifecycle;
import migration.SchemaMigration;
import modules.ApplicationModule;
import providers.ApiCache;
import app.di.provider.ApplicationProvider;
import app.di.provider.CoroutineContextProvider;
import app.di.provider.GsonProvider;
import app.di.provider.OkHttpClientProvider;
import rest.RestClient;
import room.AutoClosingOpenHelper;
import room.CopyOpenHelper;
import room.DatabaseBase;
import room.DatabaseConfig;
import room.SerialTransactionExecutor;
import app.camera.ViewModelHolder;
import app.coroutines.ApplicationViewModel;
import sqlite.OpenHelperFactory;
import app.usercenter.ScanRepository;
import usercenter.ScannerApi;
import app.usercenter.UserApi;
import app.usercenter.UserCenterModel;

import com.google.gson.Gson;
import com.pelvidex.lighthouse.LighthouseApplication;
import com.pelvidex.lighthouse.db.LighthouseDataBase;
import com.pelvidex.lighthouse.ui.bluetooth.BluetoothActivity;
import com.pelvidex.lighthouse.ui.browser.AppletActivity;
import com.pelvidex.lighthouse.ui.browser.AppletFragment;
import com.pelvidex.lighthouse.ui.browser.WebpageActivity;
import com.pelvidex.lighthouse.ui.browser.WebpageFragment;
import com.pelvidex.lighthouse.ui.camera.ScanCodeActivity;
import com.pelvidex.lighthouse.ui.camera.ScanCodeFragment;
import com.pelvidex.lighthouse.ui.camera.WebLoginFragment;
import com.pelvidex.lighthouse.ui.home.HomeActivity;
import com.pelvidex.lighthouse.ui.home.HomeEmptyFragment;
import com.pelvidex.lighthouse.ui.home.HomeFragment;
import com.pelvidex.lighthouse.ui.identity.CreateTeamActivity;
import com.pelvidex.lighthouse.ui.identity.CreateTeamFragment;
import com.pelvidex.lighthouse.ui.identity.CreateTeamNewFragment;
import com.pelvidex.lighthouse.ui.identity.CreateTeamSuccessFragment;
import com.pelvidex.lighthouse.ui.identity.IdentityActivity;
import com.pelvidex.lighthouse.ui.identity.IdentityAuthFragment;
import com.pelvidex.lighthouse.ui.identity.IdentityCreateFragment;
import com.pelvidex.lighthouse.ui.identity.IdentityTeamListFragment;
import com.pelvidex.lighthouse.ui.identity.JoinTeamActivity;
import com.pelvidex.lighthouse.ui.identity.JoinTeamCodeFragment;
import com.pelvidex.lighthouse.ui.identity.JoinTeamCodeNewFragment;
import com.pelvidex.lighthouse.ui.identity.JoinTeamFragment;
import com.pelvidex.lighthouse.ui.identity.JoinTeamNewFragment;
import com.pelvidex.lighthouse.ui.login.ForgetPasswordActivity;
import com.pelvidex.lighthouse.ui.login.ForgetPasswordResetFragment;
import com.pelvidex.lighthouse.ui.login.ForgetPasswordVerifyFragment;
import com.pelvidex.lighthouse.ui.login.LoginActivity;
import com.pelvidex.lighthouse.ui.login.LoginCodeFragment;
import com.pelvidex.lighthouse.ui.login.LoginPasswordFragment;
import com.pelvidex.lighthouse.ui.login.LoginVerifyFragment;
import com.pelvidex.lighthouse.ui.member.AddMemberActivity;
import com.pelvidex.lighthouse.ui.member.AddMemberTeamCodeFragment;
import com.pelvidex.lighthouse.ui.member.AddMemberTeamQrcodeFragment;
import com.pelvidex.lighthouse.ui.member.MemberListActivity;
import com.pelvidex.lighthouse.ui.member.MemberListFragment;
import com.pelvidex.lighthouse.ui.message.MessageFragment;
import com.pelvidex.lighthouse.ui.message.MessageListActivity;
import com.pelvidex.lighthouse.ui.message.MessageListFragment;
import com.pelvidex.lighthouse.ui.message.MessageSettingFragment;
import com.pelvidex.lighthouse.ui.mine.AboutUsActivity;
import com.pelvidex.lighthouse.ui.mine.AboutUsFragment;
import com.pelvidex.lighthouse.ui.mine.ChangeLanguageFragment;
import com.pelvidex.lighthouse.ui.mine.ChangeMobileActivity;
import com.pelvidex.lighthouse.ui.mine.ChangeMobileAuthFragment;
import com.pelvidex.lighthouse.ui.mine.ChangeMobileChangeFragment;
import com.pelvidex.lighthouse.ui.mine.ChangeMobileIdentityFragment;
import com.pelvidex.lighthouse.ui.mine.ChangePasswordActivity;
import com.pelvidex.lighthouse.ui.mine.ChangePasswordFragment;
import com.pelvidex.lighthouse.ui.mine.ChangePasswordVerifyFragment;
import com.pelvidex.lighthouse.ui.mine.FeedbackActivity;
import com.pelvidex.lighthouse.ui.mine.FeedbackFragment;
import com.pelvidex.lighthouse.ui.mine.LogoffFragment;
import com.pelvidex.lighthouse.ui.mine.MineFragment;
import com.pelvidex.lighthouse.ui.mine.SystemGeneralActivity;
import com.pelvidex.lighthouse.ui.mine.SystemGeneralFragment;
import com.pelvidex.lighthouse.ui.mine.SystemPermissionFragment;
import com.pelvidex.lighthouse.ui.mine.SystemPrivacyActivity;
import com.pelvidex.lighthouse.ui.mine.SystemSecurityActivity;
import com.pelvidex.lighthouse.ui.mine.SystemSecurityFragment;
import com.pelvidex.lighthouse.ui.mine.SystemSettingActivity;
import com.pelvidex.lighthouse.ui.mine.SystemSettingFragment;
import com.pelvidex.lighthouse.ui.mine.ThirdBindFragment;
import com.pelvidex.lighthouse.ui.mine.UserInfoActivity;
import com.pelvidex.lighthouse.ui.mine.UserInfoEditFragment;
import com.pelvidex.lighthouse.ui.mine.UserInfoFragment;
import com.pelvidex.lighthouse.ui.notice.NoticeActivity;
import com.pelvidex.lighthouse.ui.notice.NoticeDetailActivity;
import com.pelvidex.lighthouse.ui.notice.NoticeDetailFragment;
import com.pelvidex.lighthouse.ui.notice.NoticeListFragment;
import com.pelvidex.lighthouse.ui.notice.NoticeMemberListFragment;
import com.pelvidex.lighthouse.ui.notice.NoticeOperationFragment;
import com.pelvidex.lighthouse.ui.operator.OperatorActivity;
import com.pelvidex.lighthouse.ui.register.RegisterAccountFragment;
import com.pelvidex.lighthouse.ui.register.RegisterActivity;
import com.pelvidex.lighthouse.ui.register.RegisterPasswordFragment;
import com.pelvidex.lighthouse.ui.register.RegisterVerifyFragment;
import com.pelvidex.lighthouse.ui.register.WechatBindMobileFragment;
import com.pelvidex.lighthouse.ui.register.WechatConfirmBindFragment;
import com.pelvidex.lighthouse.ui.register.WechatRegisterActivity;
import com.pelvidex.lighthouse.ui.splash.SplashActivity;
import com.pelvidex.lighthouse.ui.team.TeamListActivity;
import com.pelvidex.lighthouse.ui.team.TeamListFragment;
import com.pelvidex.lighthouse.viewmodel.AboutUsViewModel;
import com.pelvidex.lighthouse.viewmodel.AddMemberViewModel;
import com.pelvidex.lighthouse.viewmodel.BrowserViewModel;
import com.pelvidex.lighthouse.viewmodel.ChangeMobileViewModel;
import com.pelvidex.lighthouse.viewmodel.ChangePasswordViewModel;
import com.pelvidex.lighthouse.viewmodel.ChangeTeamViewModel;
import com.pelvidex.lighthouse.viewmodel.CreateTeamViewModel;
import com.pelvidex.lighthouse.viewmodel.FeedbackViewModel;
import com.pelvidex.lighthouse.viewmodel.HIDBluetoothViewModel;
import com.pelvidex.lighthouse.viewmodel.HomeViewModel;
import com.pelvidex.lighthouse.viewmodel.IdentityViewModel;
import com.pelvidex.lighthouse.viewmodel.JoinTeamViewModel;
import com.pelvidex.lighthouse.viewmodel.LoginViewModel;
import com.pelvidex.lighthouse.viewmodel.MessageListViewModel;
import com.pelvidex.lighthouse.viewmodel.NoticeDetailViewModel;
import com.pelvidex.lighthouse.viewmodel.NoticeViewModel;
import com.pelvidex.lighthouse.viewmodel.OperatorViewModel;
import com.pelvidex.lighthouse.viewmodel.RegisterViewModel;
import com.pelvidex.lighthouse.viewmodel.ResetPasswordViewModel;
import com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel;
import com.pelvidex.lighthouse.viewmodel.SplashViewModel;
import com.pelvidex.lighthouse.viewmodel.SystemGeneralViewModel;
import com.pelvidex.lighthouse.viewmodel.SystemPermissionViewModel;
import com.pelvidex.lighthouse.viewmodel.SystemSecurityViewModel;
import com.pelvidex.lighthouse.viewmodel.SystemSettingViewModel;
import com.pelvidex.lighthouse.viewmodel.TeamInviteViewModel;
import com.pelvidex.lighthouse.viewmodel.TeamMemberViewModel;
import com.pelvidex.lighthouse.viewmodel.UserInfoViewModel;
import com.pelvidex.lighthouse.viewmodel.WechatRegisterViewModel;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;

/**
 * Root component. It keeps the ApplicationModule and creates the nested builders and components.
 * The shared API services, the ApplicationViewModel and the database are kept in static holders
 * rather than in fields, so they outlive any one AppComponent and are shared between instances.
 */
public final class AppComponent extends ViewComponentBase {

    /**
     * Alias of this, passed to nested builders so they can refer back to the root component.
     */
    public final AppComponent self = this;

    public final ApplicationModule module;

    /**
     * The builder argument is ignored; only the module is stored.
     */
    public AppComponent(ApplicationModule module, Builder builder) {
        this.module = module;

    }

    /**
     * Carries only the root component. The builder argument is not kept.
     */
    public static final class ServiceBuilder implements RetainedScopeBuilder {
        public final AppComponent component;

        public ServiceBuilder(AppComponent component, Builder builder) {
            this.component = component;
        }
    }

    /**
     * The activity field is not set by the constructor and stays null until assigned.
     */
    public static final class ActivityBuilder implements ActivityScopeBuilder {
        public Activity activity;
        public final AppComponent component;
        public final ServiceComponent parent;

        public ActivityBuilder(AppComponent component, ServiceComponent parent, Builder builder) {
            this.component = component;
            this.parent = parent;
        }
    }

    /**
     * The fragment field is not set by the constructor and stays null until assigned. The activity
     * component is kept so fragments can delegate to it.
     */
    public static final class FragmentBuilder implements FragmentScopeBuilder {
        public Fragment fragment;
        public final AppComponent component;
        public final ServiceComponent parent;
        public final ActivityComponent activityComponent;

        public FragmentBuilder(AppComponent component, ServiceComponent parent,
                ActivityComponent activityComponent, Builder builder) {
            this.component = component;
            this.parent = parent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * The saved state handle starts null and is expected to be assigned after construction.
     */
    public static final class ViewModelBuilder implements ViewModelScopeBuilder {
        public f0_2 savedStateHandle;
        public final AppComponent component;
        public final ServiceComponent parent;

        public ViewModelBuilder(AppComponent component, ServiceComponent parent, Builder builder) {
            this.component = component;
            this.parent = parent;
        }
    }

    /**
     * All 29 providers are created when the component is constructed. The saved state holder
     * argument is not kept.
     */
    public static final class ViewModelComponent extends FragmentComponentBase {
        public final ViewModelComponent self = this;

        public final AppComponent component;
        public final ServiceComponent parent;

        public InstanceProvider<AboutUsViewModel> aboutUsProvider;
        public InstanceProvider<AddMemberViewModel> addMemberProvider;
        public InstanceProvider<BrowserViewModel> browserProvider;
        public InstanceProvider<ChangeMobileViewModel> changeMobileProvider;
        public InstanceProvider<ChangePasswordViewModel> changePasswordProvider;
        public InstanceProvider<ChangeTeamViewModel> changeTeamProvider;
        public InstanceProvider<CreateTeamViewModel> createTeamProvider;
        public InstanceProvider<FeedbackViewModel> feedbackProvider;
        public InstanceProvider<HIDBluetoothViewModel> hidBluetoothProvider;
        public InstanceProvider<HomeViewModel> homeProvider;
        public InstanceProvider<IdentityViewModel> identityProvider;
        public InstanceProvider<JoinTeamViewModel> joinTeamProvider;
        public InstanceProvider<LoginViewModel> loginProvider;
        public InstanceProvider<MessageListViewModel> messageListProvider;
        public InstanceProvider<NoticeDetailViewModel> noticeDetailProvider;
        public InstanceProvider<NoticeViewModel> noticeProvider;
        public InstanceProvider<OperatorViewModel> operatorProvider;
        public InstanceProvider<RegisterViewModel> registerProvider;
        public InstanceProvider<ResetPasswordViewModel> resetPasswordProvider;
        public InstanceProvider<ScanCodeViewModel> scanCodeProvider;
        public InstanceProvider<SplashViewModel> splashProvider;
        public InstanceProvider<SystemGeneralViewModel> systemGeneralProvider;
        public InstanceProvider<SystemPermissionViewModel> systemPermissionProvider;
        public InstanceProvider<SystemSecurityViewModel> systemSecurityProvider;
        public InstanceProvider<SystemSettingViewModel> systemSettingProvider;
        public InstanceProvider<TeamInviteViewModel> teamInviteProvider;
        public InstanceProvider<TeamMemberViewModel> teamMemberProvider;
        public InstanceProvider<UserInfoViewModel> userInfoProvider;
        public InstanceProvider<WechatRegisterViewModel> wechatRegisterProvider;

        /**
         * The builder argument is unused, and no view model is built until a provider's get is
         * called.
         */
        public ViewModelComponent(AppComponent component, ServiceComponent parent,
                f0_2 savedStateHandleHolder, Builder builder) {
            this.component = component;
            this.parent = parent;

            // each provider builds the view model with the matching index in ViewModelProvider.get()
            this.aboutUsProvider = new ViewModelProvider<>(component, parent, self, 0);
            this.addMemberProvider = new ViewModelProvider<>(component, parent, self, 1);
            this.browserProvider = new ViewModelProvider<>(component, parent, self, 2);
            this.changeMobileProvider = new ViewModelProvider<>(component, parent, self, 3);
            this.changePasswordProvider = new ViewModelProvider<>(component, parent, self, 4);
            this.changeTeamProvider = new ViewModelProvider<>(component, parent, self, 5);
            this.createTeamProvider = new ViewModelProvider<>(component, parent, self, 6);
            this.feedbackProvider = new ViewModelProvider<>(component, parent, self, 7);
            this.hidBluetoothProvider = new ViewModelProvider<>(component, parent, self, 8);
            this.homeProvider = new ViewModelProvider<>(component, parent, self, 9);
            this.identityProvider = new ViewModelProvider<>(component, parent, self, 10);
            this.joinTeamProvider = new ViewModelProvider<>(component, parent, self, 11);
            this.loginProvider = new ViewModelProvider<>(component, parent, self, 12);
            this.messageListProvider = new ViewModelProvider<>(component, parent, self, 13);
            this.noticeDetailProvider = new ViewModelProvider<>(component, parent, self, 14);
            this.noticeProvider = new ViewModelProvider<>(component, parent, self, 15);
            this.operatorProvider = new ViewModelProvider<>(component, parent, self, 16);
            this.registerProvider = new ViewModelProvider<>(component, parent, self, 17);
            this.resetPasswordProvider = new ViewModelProvider<>(component, parent, self, 18);
            this.scanCodeProvider = new ViewModelProvider<>(component, parent, self, 19);
            this.splashProvider = new ViewModelProvider<>(component, parent, self, 20);
            this.systemGeneralProvider = new ViewModelProvider<>(component, parent, self, 21);
            this.systemPermissionProvider = new ViewModelProvider<>(component, parent, self, 22);
            this.systemSecurityProvider = new ViewModelProvider<>(component, parent, self, 23);
            this.systemSettingProvider = new ViewModelProvider<>(component, parent, self, 24);
            this.teamInviteProvider = new ViewModelProvider<>(component, parent, self, 25);
            this.teamMemberProvider = new ViewModelProvider<>(component, parent, self, 26);
            this.userInfoProvider = new ViewModelProvider<>(component, parent, self, 27);
            this.wechatRegisterProvider = new ViewModelProvider<>(component, parent, self, 28);
        }

        @Override
        public Map<String, InstanceProvider<ViewModel>> viewModelMap() {
            w_2 mapBuilder = new w_2(29);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.AboutUsViewModel", aboutUsProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.AddMemberViewModel", addMemberProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.BrowserViewModel", browserProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.ChangeMobileViewModel", changeMobileProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.ChangePasswordViewModel", changePasswordProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.ChangeTeamViewModel", changeTeamProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.CreateTeamViewModel", createTeamProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.FeedbackViewModel", feedbackProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.HIDBluetoothViewModel", hidBluetoothProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.HomeViewModel", homeProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.IdentityViewModel", identityProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.JoinTeamViewModel", joinTeamProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.LoginViewModel", loginProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.MessageListViewModel", messageListProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.NoticeDetailViewModel", noticeDetailProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.NoticeViewModel", noticeProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.OperatorViewModel", operatorProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.RegisterViewModel", registerProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.ResetPasswordViewModel", resetPasswordProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel", scanCodeProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.SplashViewModel", splashProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.SystemGeneralViewModel", systemGeneralProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.SystemPermissionViewModel", systemPermissionProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.SystemSecurityViewModel", systemSecurityProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.SystemSettingViewModel", systemSettingProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.TeamInviteViewModel", teamInviteProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.TeamMemberViewModel", teamMemberProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.UserInfoViewModel", userInfoProvider);
            ((Map) mapBuilder.a).put("com.pelvidex.lighthouse.viewmodel.WechatRegisterViewModel", wechatRegisterProvider);
            // Keys are fully qualified class names. The result is read-only, and an empty builder
            // yields the shared empty map instead of a wrapper.
            return ((Map) mapBuilder.a).isEmpty() ? Collections.emptyMap()
                    : Collections.unmodifiableMap((Map) mapBuilder.a);
        }

        /**
         * Only the root component and the index are kept; both parent arguments are ignored. Each
         * get call builds a new view model, and only the dependencies passed in are shared.
         */
        public static final class ViewModelProvider<T> implements InstanceProvider<T> {
            public final AppComponent component;

            public final int index;

            public ViewModelProvider(AppComponent component, ServiceComponent parent,
                    ViewModelComponent parent2, int index) {
                this.component = component;
                this.index = index;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Valid indices are 0 to 28, one per provider field in ViewModelComponent. Any
                // other index throws AssertionError. A new view model needs a field, an index in
                // the constructor, a case here, a map entry and a key name in
                // ActivityComponent.hiltViewModelKeys.
                switch (index) {
                    case 0: // com.pelvidex.lighthouse.viewmodel.AboutUsViewModel
                        return (T) new AboutUsViewModel(component.provideApiService(), ApplicationProvider.provideApplication(component.module));

                    case 1: // com.pelvidex.lighthouse.viewmodel.AddMemberViewModel
                        return (T) new AddMemberViewModel(component.provideViewModelFactory(), ApplicationProvider.provideApplication(component.module), component.provideApiService());

                    case 2: // com.pelvidex.lighthouse.viewmodel.BrowserViewModel
                        return (T) new BrowserViewModel(component.provideViewModelFactory(), component.provideApiService(), ApplicationProvider.provideApplication(component.module));

                    case 3: // com.pelvidex.lighthouse.viewmodel.ChangeMobileViewModel
                        return (T) new ChangeMobileViewModel(component.provideViewModelFactory(), ApplicationProvider.provideApplication(component.module), component.provideApiService());

                    case 4: // com.pelvidex.lighthouse.viewmodel.ChangePasswordViewModel
                        return (T) new ChangePasswordViewModel(component.provideViewModelFactory(), ApplicationProvider.provideApplication(component.module), component.provideApiService());

                    case 5: // com.pelvidex.lighthouse.viewmodel.ChangeTeamViewModel
                        return (T) new ChangeTeamViewModel(component.provideViewModelFactory(), component.provideApiService(), ApplicationProvider.provideApplication(component.module));

                    case 6: // com.pelvidex.lighthouse.viewmodel.CreateTeamViewModel
                        return (T) new CreateTeamViewModel(component.provideViewModelFactory(), component.provideApiService(), ApplicationProvider.provideApplication(component.module));

                    case 7: // com.pelvidex.lighthouse.viewmodel.FeedbackViewModel
                        return (T) new FeedbackViewModel(component.provideViewModelFactory(), ApplicationProvider.provideApplication(component.module), component.provideApiService());

                    case 8: // com.pelvidex.lighthouse.viewmodel.HIDBluetoothViewModel
                        return (T) new HIDBluetoothViewModel(ApplicationProvider.provideApplication(component.module));

                    case 9: // com.pelvidex.lighthouse.viewmodel.HomeViewModel
                        // HomeViewModel and MessageListViewModel are the only view models here
                        // that take the database. The first one created builds it synchronously
                        // inside this get call.
                        return (T) new HomeViewModel(component.provideViewModelFactory(), AppComponent.provideDatabase(component), component.provideApiService(), ApplicationProvider.provideApplication(component.module));

                    case 10: // com.pelvidex.lighthouse.viewmodel.IdentityViewModel
                        return (T) new IdentityViewModel(component.provideApiService(), ApplicationProvider.provideApplication(component.module));

                    case 11: // com.pelvidex.lighthouse.viewmodel.JoinTeamViewModel
                        return (T) new JoinTeamViewModel(component.provideViewModelFactory(), component.provideApiService(), ApplicationProvider.provideApplication(component.module));

                    case 12: // com.pelvidex.lighthouse.viewmodel.LoginViewModel
                        return (T) new LoginViewModel(ApplicationProvider.provideApplication(component.module), component.provideApiService());

                    case 13: // com.pelvidex.lighthouse.viewmodel.MessageListViewModel
                        return (T) new MessageListViewModel(component.provideViewModelFactory(), AppComponent.provideDatabase(component), ApplicationProvider.provideApplication(component.module), component.provideApiService());

                    case 14: // com.pelvidex.lighthouse.viewmodel.NoticeDetailViewModel
                        return (T) new NoticeDetailViewModel(component.provideApiService(), ApplicationProvider.provideApplication(component.module), component.provideViewModelFactory());

                    case 15: // com.pelvidex.lighthouse.viewmodel.NoticeViewModel
                        return (T) new NoticeViewModel(component.provideApiService(), ApplicationProvider.provideApplication(component.module), component.provideViewModelFactory());

                    // The view model's own API service and application are taken first. The
                    // scanner repository is then obtained from ApiCache, building the API and
                    // repository on first use.
                    case 16: { // com.pelvidex.lighthouse.viewmodel.OperatorViewModel
                        UserCenterModel apiService = component.provideApiService();
                        Application application = ApplicationProvider.provideApplication(component.module);
                        Objects.requireNonNull(component);
                        // This Gson instance is used for the repository, and the one fetched two
                        // lines below is used for the response converter.
                        Gson gson = GsonProvider.provideGson();
                        WorkContext workContext = CoroutineContextProvider.provideCoroutineContext();
                        Gson converterGson = GsonProvider.provideGson();
                        HttpCallFactory httpClient = OkHttpClientProvider.provideOkHttpClient();
                        // the scanner API and its repository are created once and cached
                        if (ApiCache.scannerApi == null) {
                            // The scanner API has its own base URL and is cached in its own
                            // ApiCache field. It is separate from the user API built in
                            // provideApiService.
                            RestClient.Builder builder = new RestClient.Builder();
                            builder.setBaseUrl("https://scanner-api.service.example/v1.0.0/");
                            GsonConverter converter = new GsonConverter(converterGson);
                            builder.converterList.add(converter);
                            builder.client = httpClient;
                            ApiCache.scannerApi = builder.assemble().createService(ScannerApi.class);
                        }
                        ScannerApi scannerApi = ApiCache.scannerApi;
                        Checks.requireProvided(scannerApi);
                        // The repository is built from the first API, Gson and work context seen.
                        // On every later call the values fetched above are created but discarded,
                        // and the cached repository is returned unchanged.
                        if (ApiCache.scanRepository == null) {
                            ApiCache.scanRepository = new ScanRepository(scannerApi, gson, workContext);
                        }
                        ScanRepository scanRepository = ApiCache.scanRepository;
                        Checks.requireProvided(scanRepository);
                        return (T) new OperatorViewModel(apiService, application, scanRepository, component.provideViewModelFactory());
                    }

                    case 17: // com.pelvidex.lighthouse.viewmodel.RegisterViewModel
                        return (T) new RegisterViewModel(component.provideApiService(), ApplicationProvider.provideApplication(component.module));

                    case 18: // com.pelvidex.lighthouse.viewmodel.ResetPasswordViewModel
                        return (T) new ResetPasswordViewModel(component.provideApiService(), ApplicationProvider.provideApplication(component.module));

                    case 19: // com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel
                        return (T) new ScanCodeViewModel(component.provideApiService(), GsonProvider.provideGson(), ApplicationProvider.provideApplication(component.module));

                    case 20: // com.pelvidex.lighthouse.viewmodel.SplashViewModel
                        return (T) new SplashViewModel(ApplicationProvider.provideApplication(component.module), component.provideViewModelFactory(), component.provideApiService());

                    case 21: // com.pelvidex.lighthouse.viewmodel.SystemGeneralViewModel
                        return (T) new SystemGeneralViewModel(ApplicationProvider.provideApplication(component.module));

                    case 22: // com.pelvidex.lighthouse.viewmodel.SystemPermissionViewModel
                        return (T) new SystemPermissionViewModel(ApplicationProvider.provideApplication(component.module));

                    case 23: // com.pelvidex.lighthouse.viewmodel.SystemSecurityViewModel
                        return (T) new SystemSecurityViewModel(component.provideViewModelFactory(), component.provideApiService(), ApplicationProvider.provideApplication(component.module));

                    case 24: // com.pelvidex.lighthouse.viewmodel.SystemSettingViewModel
                        return (T) new SystemSettingViewModel(ApplicationProvider.provideApplication(component.module), component.provideApiService(), component.provideViewModelFactory());

                    case 25: // com.pelvidex.lighthouse.viewmodel.TeamInviteViewModel
                        return (T) new TeamInviteViewModel(component.provideApiService(), ApplicationProvider.provideApplication(component.module));

                    case 26: // com.pelvidex.lighthouse.viewmodel.TeamMemberViewModel
                        return (T) new TeamMemberViewModel(component.provideViewModelFactory(), component.provideApiService(), ApplicationProvider.provideApplication(component.module));

                    case 27: // com.pelvidex.lighthouse.viewmodel.UserInfoViewModel
                        return (T) new UserInfoViewModel(component.provideViewModelFactory(), component.provideApiService(), ApplicationProvider.provideApplication(component.module));

                    case 28: // com.pelvidex.lighthouse.viewmodel.WechatRegisterViewModel
                        return (T) new WechatRegisterViewModel(component.provideApiService(), ApplicationProvider.provideApplication(component.module));

                    default: throw new AssertionError(index);
                }
            }
        }
    }

    /**
     * Holds only the activity component it delegates to. The root component, parent and fragment
     * arguments are not stored.
     */
    public static final class FragmentComponent extends ServiceComponentBase {
        public final ActivityComponent component;

        public FragmentComponent(AppComponent component, ServiceComponent parent,
                ActivityComponent component2, Fragment fragment) {
            this.component = component2;
        }

        @Override
        public HiltViewModelMap.ViewModelFactoryBuilder hiltViewModelKeys() {
            // Fragments never hold their own key list. They forward to the activity component they
            // were created under.
            return this.component.hiltViewModelKeys();
        }

        @Override
        public void injectSystemGeneralFragment(SystemGeneralFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectSystemPermissionFragment(SystemPermissionFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectAddMemberTeamQrcodeFragment(AddMemberTeamQrcodeFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectIdentityCreateFragment(IdentityCreateFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectMemberListFragment(MemberListFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectCreateTeamFragment(CreateTeamFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectIdentityTeamListFragment(IdentityTeamListFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectMineFragment(MineFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectSettingFragment(MessageSettingFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectFragment(ForgetPasswordVerifyFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectWebLoginFragment(WebLoginFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectIdentityAuthFragment(IdentityAuthFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectChangeMobileChangeFragment(ChangeMobileChangeFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectAddMemberTeamCodeFragment(AddMemberTeamCodeFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectListFragment(MessageListFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectHomeEmptyFragment(HomeEmptyFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectRegisterAccountFragment(RegisterAccountFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectNoticeOperationFragment(NoticeOperationFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectAboutUsFragment(AboutUsFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectFragment(LoginCodeFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectRegisterVerifyFragment(RegisterVerifyFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectChangeMobileAuthFragment(ChangeMobileAuthFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectLogoffFragment(LogoffFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectWechatConfirmBindFragment(WechatConfirmBindFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectWechatBindMobileFragment(WechatBindMobileFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectScanCodeFragment(ScanCodeFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectChangeLanguageFragment(ChangeLanguageFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectNoticeListFragment(NoticeListFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectChangePasswordVerifyFragment(ChangePasswordVerifyFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectFragment(MessageFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectNoticeDetailFragment(NoticeDetailFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectSystemSecurityFragment(SystemSecurityFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectFragment(LoginVerifyFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectChangeMobileIdentityFragment(ChangeMobileIdentityFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectHomeFragment(HomeFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectFragment(LoginPasswordFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectJoinTeamCodeFragment(JoinTeamCodeFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectFragment(FeedbackFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectNoticeMemberListFragment(NoticeMemberListFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void inject(TeamListFragment fragment) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void inject(UserInfoFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void inject(UserInfoEditFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void inject(SystemSettingFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void inject(JoinTeamNewFragment fragment) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectFragment(ForgetPasswordResetFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void inject(JoinTeamCodeNewFragment fragment) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectRegisterPasswordFragment(RegisterPasswordFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void inject(JoinTeamFragment fragment) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void inject(CreateTeamSuccessFragment fragment) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void inject(ChangePasswordFragment fragment) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void inject(CreateTeamNewFragment fragment) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void accept(AppletFragment fragment) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void accept(WebpageFragment fragment) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void inject(ThirdBindFragment fragment) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }
    }

    /**
     * Keeps the root component and the service parent. The activity passed in is not stored.
     */
    public static final class ActivityComponent extends AppComponentBase {
        public final ActivityComponent self = this;

        public final AppComponent component;
        public final ServiceComponent parent;

        /**
         * The activity argument is accepted but not kept, so nothing here refers back to the
         * activity after construction.
         */
        public ActivityComponent(AppComponent component, ServiceComponent parent, Activity activity) {
            this.component = component;
            this.parent = parent;

        }

        @Override
        public void injectSystemGeneralActivity(SystemGeneralActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void inject(CreateTeamActivity activity) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void inject(FeedbackActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectSplashActivity(SplashActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectActivity(LoginActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectHomeActivity(HomeActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectChangePasswordActivity(ChangePasswordActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectActivity(ForgetPasswordActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectRegisterActivity(RegisterActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectSystemPrivacyActivity(SystemPrivacyActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectAboutUsActivity(AboutUsActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectTeamListActivity(TeamListActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectMemberListActivity(MemberListActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectWechatRegisterActivity(WechatRegisterActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectWebpageActivity(WebpageActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectIdentityActivity(IdentityActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectOperatorActivity(OperatorActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectAppletActivity(AppletActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectNoticeDetailActivity(NoticeDetailActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectSystemSecurityActivity(SystemSecurityActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectChangeMobileActivity(ChangeMobileActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectAddMemberActivity(AddMemberActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectUserInfoActivity(UserInfoActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectNoticeActivity(NoticeActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectActivity(MessageListActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectActivity(BluetoothActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void inject(JoinTeamActivity activity) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectSystemSettingActivity(SystemSettingActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void injectScanCodeActivity(ScanCodeActivity arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        /**
         * Passes this activity component to the fragment builder, so fragments reach the same view
         * model keys as their host activity.
         */
        @Override
        public FragmentScopeBuilder fragmentBuilder() {
            return new FragmentBuilder(component, parent, self, null);
        }

        /**
         * Keep this list identical to the keys put in ViewModelComponent.viewModelMap. Both use
         * fully qualified class names, so renaming or moving a view model class means updating
         * both places.
         */
        @Override
        public HiltViewModelMap.ViewModelFactoryBuilder hiltViewModelKeys() {
            // The application is fetched on every call, because the factory builder is created
            // anew each time.
            Application application = ApplicationProvider.provideApplication(component.module);
            // class names of all view models this component can create
            ArrayList list = new ArrayList<>(29);
            list.add("com.pelvidex.lighthouse.viewmodel.AboutUsViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.AddMemberViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.BrowserViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.ChangeMobileViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.ChangePasswordViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.ChangeTeamViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.CreateTeamViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.FeedbackViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.HIDBluetoothViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.HomeViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.IdentityViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.JoinTeamViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.LoginViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.MessageListViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.NoticeDetailViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.NoticeViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.OperatorViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.RegisterViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.ResetPasswordViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.SplashViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.SystemGeneralViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.SystemPermissionViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.SystemSecurityViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.SystemSettingViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.TeamInviteViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.TeamMemberViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.UserInfoViewModel");
            list.add("com.pelvidex.lighthouse.viewmodel.WechatRegisterViewModel");
            // Duplicate names collapse in the HashSet. Every branch returns an unmodifiable set,
            // so the factory builder cannot add keys to it.
            Set keys = list.isEmpty() ? Collections.emptySet()
                    : list.size() == 1 ? Collections.singleton(list.get(0))
                    : Collections.unmodifiableSet(new HashSet<>(list));
            // The saved state handle is not set here. ViewModelBuilder leaves it as a field to be
            // filled in later.
            ViewModelBuilder viewModelBuilder = new ViewModelBuilder(component, parent, null);
            return new HiltViewModelMap.ViewModelFactoryBuilder(application, keys, viewModelBuilder);
        }
    }

    /**
     * Owns one cached retained lifecycle object and hands itself to the builders it creates as
     * their parent.
     */
    public static final class ServiceComponent extends ActivityComponentBase {
        public final ServiceComponent self = this;

        public final AppComponent component;

        public InstanceProvider provider;

        public ServiceComponent(AppComponent component, Builder builder) {
            this.component = component;
            // ServiceProvider does not extend CachingProvider, so the check below always wraps it.
            // That wrapping is what gives this component a single retained lifecycle object.
            InstanceProvider lifecycleProvider = new ServiceProvider<>(component, this, 0);
            Object unset = CachingProvider.UNSET;
            // wrap once so the retained lifecycle is created a single time
            provider = !(lifecycleProvider instanceof CachingProvider) ? new CachingProvider<>(lifecycleProvider)
                    : lifecycleProvider;
        }

        /**
         * Passes this component as the parent, so every activity built from here shares this
         * component's retained lifecycle.
         */
        @Override
        public ActivityScopeBuilder serviceBuilder() {
            return new ActivityBuilder(component, self, null);
        }

        /**
         * Returns the cached object, cast to RetainedLifecycle, so repeated calls on one
         * ServiceComponent return the same instance.
         */
        @Override
        public RetainedLifecycle serviceProvider() {
            return (RetainedLifecycle) provider.get();
        }

        /**
         * The index is ignored and every get creates a new object. A single instance per
         * ServiceComponent depends entirely on the CachingProvider wrapping in the constructor.
         */
        public static final class ServiceProvider<T> implements InstanceProvider<T> {

            public ServiceProvider(AppComponent component, ServiceComponent parent, int index) {
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
            }
        }
    }

    @Override
    public void injectApplication(LighthouseApplication arg0) {
        // No injection sites are defined as Field or Method targets in this component, so there is
        // nothing to inject. Note that this component still needs to exist so that it can also be
        // nested within other components that do have injection sites.
    }

    /**
     * Returns the single ApplicationViewModel held in ViewModelHolder. Every view model given this
     * value shares one instance, built from the first API service and application seen.
     */
    @Override
    public ApplicationViewModel provideViewModelFactory() {
        UserCenterModel apiService = provideApiService();
        Application application = ApplicationProvider.provideApplication(module);
        if (ViewModelHolder.instance == null) {
            ViewModelHolder.instance = new ApplicationViewModel(apiService, application);
        }
        ApplicationViewModel viewModel = ViewModelHolder.instance;
        Checks.requireProvided(viewModel);
        return viewModel;
    }

    /**
     * Always the shared immutable empty set, so callers must not try to add to it.
     */
    @Override
    public Set<Boolean> emptyKeys() {
        return Collections.<Boolean>emptySet();
    }

    /**
     * Returns a ServiceBuilder bound to this root component. The builder argument is passed as
     * null.
     */
    @Override
    public RetainedScopeBuilder activityBuilder() {
        return new ServiceBuilder(self, null);
    }

    /**
     * Every view model receives this same UserCenterModel, because both the API and the repository
     * live in static ApiCache fields. They are shared by every AppComponent instance, not just
     * this one.
     */
    public final UserCenterModel provideApiService() {
        // This Gson instance goes to the repository, and the second one fetched below goes to the
        // response converter.
        Gson gson = GsonProvider.provideGson();
        WorkContext workContext = CoroutineContextProvider.provideCoroutineContext();
        Gson converterGson = GsonProvider.provideGson();
        HttpCallFactory httpClient = OkHttpClientProvider.provideOkHttpClient();
        // the user API and its repository are created once and cached
        if (ApiCache.userApi == null) {
            RestClient.Builder builder = new RestClient.Builder();
            builder.setBaseUrl("https://user-api.service.example/v1.0.0/");
            GsonConverter converter = new GsonConverter(converterGson);
            builder.converterList.add(converter);
            builder.client = httpClient;
            ApiCache.userApi = builder.assemble().createService(UserApi.class);
        }
        UserApi userApi = ApiCache.userApi;
        Checks.requireProvided(userApi);
        // The repository is built once from the first UserApi, Gson and work context seen. The
        // Gson, work context and HTTP client fetched on later calls are not used.
        if (ApiCache.userRepository == null) {
            ApiCache.userRepository = new UserCenterModel(userApi, gson, workContext);
        }
        UserCenterModel repository = ApiCache.userRepository;
        Checks.requireProvided(repository);
        return repository;
    }

    /**
     * Returns the single database instance held in DatabaseHolder, building and validating it on
     * first use on the calling thread. Every failure during construction surfaces as an exception
     * from this call.
     */
    public static LighthouseDataBase provideDatabase(AppComponent appComponent) {
        Context context = appComponent.module.context;
        // A null context in the module fails here with this message, before any database work
        // starts.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        // The database is built on the first call only. Every later call skips straight to the
        // cached instance and ignores the context argument it was given.
        if (DatabaseHolder.database == null) {
            DatabaseBase.MigrationRegistry migrationRegistry = new DatabaseBase.MigrationRegistry();
            Executor ioExecutor = ExecutorHolder.ioExecutor;
            OpenHelperFactory openHelperFactory = new OpenHelperFactory();
            // Kept outside the config expression so the system service can be fetched and
            // null-checked in one condition.
            ActivityManager activityManager;
            // journal mode 2 on low-RAM devices or without an activity manager, otherwise 3 (write-ahead logging)
            DatabaseConfig config = new DatabaseConfig(context, "lighthouse", openHelperFactory, migrationRegistry, null,
                    false,
                    (activityManager = (ActivityManager) context.getSystemService("activity")) == null
                    || activityManager.isLowRamDevice() ? 2 : 3, ioExecutor, ioExecutor, null, true, false, null, null,
                    null, null, null, null);
            // Both names come from the class itself, so moving or renaming LighthouseDataBase
            // changes the implementation name looked up below.
            String packageName = LighthouseDataBase.class.getPackage().getName();
            String canonicalName = LighthouseDataBase.class.getCanonicalName();
            // Derives the generated implementation's simple name from the canonical name. The
            // package prefix and its dot are dropped, any remaining dots become underscores, and
            // "_Impl" is appended. For example, a.b.Db gives "Db_Impl", and a nested a.b.Outer.Db
            // gives "Outer_Db_Impl". With an empty package the whole canonical name is used.
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1)
                    : canonicalName).replace('.', '_') + "_Impl";
            Object instance;
            try {
                // The implementation class is loaded through the same class loader as
                // LighthouseDataBase and initialised, then created with its no-argument
                // constructor. Each of the three reflective failures is rethrown as a
                // RuntimeException that names the database class.
                instance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName, true,
                        LighthouseDataBase.class.getClassLoader()).newInstance();
            } catch (ClassNotFoundException e) {
                // Thrown when no class with the derived name exists, for example when the name
                // derivation above no longer matches the generated class.
                throw new RuntimeException(androidx.activity.f_2.a("cannot find implementation for ")
                        .append(LighthouseDataBase.class.getCanonicalName()).append(". ").append(implName)
                        .append(" does not exist").toString());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(androidx.activity.f_2.a("Cannot access the constructor")
                        .append(LighthouseDataBase.class.getCanonicalName()).toString());
            } catch (InstantiationException e) {
                throw new RuntimeException(androidx.activity.f_2.a("Failed to create an instance of ")
                        .append(LighthouseDataBase.class.getCanonicalName()).toString());
            }
            DatabaseBase database = (DatabaseBase) instance;
            // The open helper must be set before the unwrapOpenHelper calls and before
            // setWriteAheadLoggingEnabled further down, because both of them read
            // database.openHelper.
            database.openHelper = database.createOpenHelper(config);

            // match every required auto migration spec with one given in the configuration
            Set requiredSpecs = database.getRequiredAutoMigrationSpecs();
            // Bit i is set when configured spec i satisfies some required spec. The loop further
            // down uses these bits to reject configured specs that nothing asked for.
            BitSet usedSpecs = new BitSet();
            for (Object specObject : requiredSpecs) {
                Class specClass = (Class) specObject;
                int foundIndex = -1;
                // The search runs from the last configured spec down to the first and stops at the
                // first match. So when two configured specs are assignable to the same required
                // class, the later one in the list wins.
                for (int i = config.autoMigrationSpecs.size() - 1; i >= 0; i--) {
                    if (specClass.isAssignableFrom(config.autoMigrationSpecs.get(i).getClass())) {
                        usedSpecs.set(i);
                        foundIndex = i;
                        break;
                    }
                }
                // A required spec with no assignable entry in the configuration stops construction
                // here, before anything is stored in DatabaseHolder.
                if (foundIndex < 0) {
                    throw new IllegalArgumentException(androidx.activity.f_2.a("A required auto migration spec (")
                            .append(specClass.getCanonicalName())
                            .append(") is missing in the database configuration.").toString());
                }
                database.autoMigrationSpecs.put(specClass, config.autoMigrationSpecs.get(foundIndex));
            }
            // Every configured spec must have been used by at least one required spec. One unused
            // entry is enough to throw, even when all required specs were found.
            for (int i = config.autoMigrationSpecs.size() - 1; i >= 0; i--) {
                if (!usedSpecs.get(i)) {
                    throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
                }
            }

            for (SchemaMigration migration : database.getAutoMigrations(database.autoMigrationSpecs)) {
                // The view is read fresh on every pass, so it reflects migrations added to the
                // registry by earlier passes.
                Map existingMigrations = Collections.unmodifiableMap(config.migrationRegistry.migrations);
                Objects.requireNonNull(migration);
                if (!existingMigrations.containsKey(0)) {
                    DatabaseBase.MigrationRegistry registry = config.migrationRegistry;
                    SchemaMigration[] added = {migration};
                    Objects.requireNonNull(registry);
                    // Runs exactly once, over the single migration wrapped in the array above.
                    for (int i = 0; i < 1; i++) {
                        SchemaMigration next = added[i];
                        Objects.requireNonNull(next);
                        HashMap<Integer, TreeMap<Integer, SchemaMigration>> migrations = registry.migrations;
                        Integer version = 0;
                        TreeMap<Integer, SchemaMigration> targets = migrations.get(version);
                        if (targets == null) {
                            targets = new TreeMap<>();
                            registry.migrations.put(version, targets);
                        }
                        SchemaMigration previous = targets.get(version);
                        if (previous != null) {
                            // Replacing an existing migration for the same key is allowed, but it
                            // is logged as a warning under the "ROOM" tag.
                            Log.w("ROOM", "Overriding migration " + previous + " with " + next);
                        }
                        targets.put(version, next);
                    }
                }
            }

            // When the open helper is, or wraps, a CopyOpenHelper, that helper is given the same
            // configuration the database was built from.
            CopyOpenHelper copyOpenHelper = database.unwrapOpenHelper(CopyOpenHelper.class, database.openHelper);
            if (copyOpenHelper != null) {
                copyOpenHelper.databaseConfig = config;
            }
            if ((AutoClosingOpenHelper) database.unwrapOpenHelper(AutoClosingOpenHelper.class,
                    database.openHelper) != null) {
                Objects.requireNonNull(database.autoCloser);
                throw null;
            }
            // Write-ahead logging is switched on only for journal mode 3, the value chosen when an
            // activity manager exists and the device is not low on RAM. Changing those numbers in
            // the config call changes this flag too.
            boolean writeAheadLogging = config.journalMode == 3;
            database.openHelper.setWriteAheadLoggingEnabled(writeAheadLogging);
            // No callbacks are attached to this database.
            database.callbacks = null;
            // Queries and transactions both end up on ExecutorHolder.ioExecutor, because the same
            // executor was passed twice into the configuration.
            database.queryExecutor = config.queryExecutor;
            // Transactions do not use the configuration's executor directly. They go through a
            // SerialTransactionExecutor built on top of it.
            database.transactionExecutor = new SerialTransactionExecutor(config.transactionExecutor);
            // Main-thread queries are always disabled for this database.
            database.allowMainThreadQueries = false;

            // match every required type converter with one given in the configuration
            Map requiredConverters = database.getRequiredTypeConverters();
            // Bit i marks configured type converter i as used by at least one converter that some
            // DAO class requires.
            BitSet usedConverters = new BitSet();
            for (Map.Entry entry : (Set<Map.Entry>) requiredConverters.entrySet()) {
                Class daoClass = (Class) entry.getKey();
                for (Class converterClass : (List<Class>) entry.getValue()) {
                    int foundIndex = -1;
                    // Same matching rule as for migration specs: the search goes from the last
                    // configured converter backwards, so the later of two assignable converters is
                    // the one stored.
                    for (int i = config.typeConverters.size() - 1; i >= 0; i--) {
                        if (converterClass.isAssignableFrom(config.typeConverters.get(i).getClass())) {
                            usedConverters.set(i);
                            foundIndex = i;
                            break;
                        }
                    }
                    // The message names both the converter and the DAO class that asked for it, so
                    // a missing converter can be traced to its user.
                    if (foundIndex < 0) {
                        throw new IllegalArgumentException("A required type converter (" + converterClass + ") for "
                                + daoClass.getCanonicalName() + " is missing in the database configuration.");
                    }
                    database.typeConverters.put(converterClass, config.typeConverters.get(foundIndex));
                }
            }
            // Any configured converter that no DAO required is rejected, in the same way as unused
            // auto migration specs.
            for (int i = config.typeConverters.size() - 1; i >= 0; i--) {
                if (!usedConverters.get(i)) {
                    Object converter = config.typeConverters.get(i);
                    throw new IllegalArgumentException("Unexpected type converter " + converter
                            + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
                }
            }
            // The holder is assigned only after every check above has passed. If any step throws,
            // DatabaseHolder.database stays null and the next call starts the whole construction
            // again from a fresh instance.
            DatabaseHolder.database = (LighthouseDataBase) database;
        }
        LighthouseDataBase database = DatabaseHolder.database;
        Checks.requireProvided(database);
        return database;
    }

}
