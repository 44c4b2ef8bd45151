package app.di2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import app.di.ProviderModule;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.coroutines.CoroutineContext;
import okhttp3.Call;
import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import app.di.provider.ApplicationProvider;
import app.di.provider.CoroutineContextProvider;
import app.di.provider.GsonProvider;
import app.di.provider.OkHttpClientProvider;
import app.coroutines.ApplicationViewModel;
import app.usercenter.PartnerApi;
import app.usercenter.ScanRepository;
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
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Root component. It keeps the ApplicationContextModule and creates the nested builders and components.
 * The shared API services, the ApplicationViewModel and the database are kept in static holders
 * rather than in fields, so they outlive any one AppComponent and are shared between instances.
 */
public final class AppComponent extends ViewComponentBase {

    /**
     * Alias of this, passed to nested builders so they can refer back to the root component.
     */
    public final AppComponent self = this;

    public final ApplicationContextModule module;

    public AppComponent(ApplicationContextModule module) {
        this.module = module;

    }

    /**
     * Carries only the root component.
     */
    public static final class ServiceBuilder implements ActivityRetainedComponentBuilder {
        public final AppComponent component;

        public ServiceBuilder(AppComponent component) {
            this.component = component;
        }

        @Override
        public ServiceComponent build() {
            return new ServiceComponent(component);
        }
    }

    /**
     * The activity field is not set by the constructor; activity() sets it before build().
     */
    public static final class ActivityBuilder implements ActivityComponentBuilder {
        public Activity activity;
        public final AppComponent component;
        public final ServiceComponent parent;

        public ActivityBuilder(AppComponent component, ServiceComponent parent) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public ActivityBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponent(component, parent, activity);
        }
    }

    /**
     * The fragment field is not set by the constructor; fragment() sets it before build(). The
     * activity component is kept so fragments can delegate to it.
     */
    public static final class FragmentBuilder implements FragmentComponentBuilder {
        public Fragment fragment;
        public final AppComponent component;
        public final ServiceComponent parent;
        public final ActivityComponent activityComponent;

        public FragmentBuilder(AppComponent component, ServiceComponent parent,
                ActivityComponent activityComponent) {
            this.component = component;
            this.parent = parent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponent(component, parent, activityComponent, fragment);
        }
    }

    /**
     * The saved state handle starts null; savedStateHandle() sets it before build().
     */
    public static final class ViewModelBuilder implements ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;
        public final AppComponent component;
        public final ServiceComponent parent;

        public ViewModelBuilder(AppComponent component, ServiceComponent parent) {
            this.component = component;
            this.parent = parent;
        }

        @Override
        public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            return new ViewModelComponent(component, parent, savedStateHandle);
        }
    }

    /**
     * All 29 providers are created when the component is constructed. The saved state handle is
     * not kept.
     */
    public static final class ViewModelComponent extends FragmentComponentBase {
        public final ViewModelComponent self = this;

        public final AppComponent component;
        public final ServiceComponent parent;

        public Provider<AboutUsViewModel> aboutUsProvider;
        public Provider<AddMemberViewModel> addMemberProvider;
        public Provider<BrowserViewModel> browserProvider;
        public Provider<ChangeMobileViewModel> changeMobileProvider;
        public Provider<ChangePasswordViewModel> changePasswordProvider;
        public Provider<ChangeTeamViewModel> changeTeamProvider;
        public Provider<CreateTeamViewModel> createTeamProvider;
        public Provider<FeedbackViewModel> feedbackProvider;
        public Provider<HIDBluetoothViewModel> hidBluetoothProvider;
        public Provider<HomeViewModel> homeProvider;
        public Provider<IdentityViewModel> identityProvider;
        public Provider<JoinTeamViewModel> joinTeamProvider;
        public Provider<LoginViewModel> loginProvider;
        public Provider<MessageListViewModel> messageListProvider;
        public Provider<NoticeDetailViewModel> noticeDetailProvider;
        public Provider<NoticeViewModel> noticeProvider;
        public Provider<OperatorViewModel> operatorProvider;
        public Provider<RegisterViewModel> registerProvider;
        public Provider<ResetPasswordViewModel> resetPasswordProvider;
        public Provider<ScanCodeViewModel> scanCodeProvider;
        public Provider<SplashViewModel> splashProvider;
        public Provider<SystemGeneralViewModel> systemGeneralProvider;
        public Provider<SystemPermissionViewModel> systemPermissionProvider;
        public Provider<SystemSecurityViewModel> systemSecurityProvider;
        public Provider<SystemSettingViewModel> systemSettingProvider;
        public Provider<TeamInviteViewModel> teamInviteProvider;
        public Provider<TeamMemberViewModel> teamMemberProvider;
        public Provider<UserInfoViewModel> userInfoProvider;
        public Provider<WechatRegisterViewModel> wechatRegisterProvider;

        /**
         * No view model is built until a provider's get is called.
         */
        public ViewModelComponent(AppComponent component, ServiceComponent parent,
                SavedStateHandle savedStateHandleHolder) {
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
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            MapBuilder mapBuilder = MapBuilder.newMapBuilder(29);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.AboutUsViewModel", aboutUsProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.AddMemberViewModel", addMemberProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.BrowserViewModel", browserProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.ChangeMobileViewModel", changeMobileProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.ChangePasswordViewModel", changePasswordProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.ChangeTeamViewModel", changeTeamProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.CreateTeamViewModel", createTeamProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.FeedbackViewModel", feedbackProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.HIDBluetoothViewModel", hidBluetoothProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.HomeViewModel", homeProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.IdentityViewModel", identityProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.JoinTeamViewModel", joinTeamProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.LoginViewModel", loginProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.MessageListViewModel", messageListProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.NoticeDetailViewModel", noticeDetailProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.NoticeViewModel", noticeProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.OperatorViewModel", operatorProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.RegisterViewModel", registerProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.ResetPasswordViewModel", resetPasswordProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.ScanCodeViewModel", scanCodeProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.SplashViewModel", splashProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.SystemGeneralViewModel", systemGeneralProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.SystemPermissionViewModel", systemPermissionProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.SystemSecurityViewModel", systemSecurityProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.SystemSettingViewModel", systemSettingProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.TeamInviteViewModel", teamInviteProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.TeamMemberViewModel", teamMemberProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.UserInfoViewModel", userInfoProvider);
            mapBuilder.put("com.pelvidex.lighthouse.viewmodel.WechatRegisterViewModel", wechatRegisterProvider);
            // Keys are fully qualified class names. The result is read-only, and an empty builder
            // yields the shared empty map instead of a wrapper.
            return mapBuilder.build();
        }

        /**
         * Only the root component and the index are kept; both parent arguments are ignored. Each
         * get call builds a new view model, and only the dependencies passed in are shared.
         */
        public static final class ViewModelProvider<T> implements Provider<T> {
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
                // ActivityComponent.getHiltInternalFactoryFactory.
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
                    // scanner repository is then obtained from ProviderModule, building the API and
                    // repository on first use.
                    case 16: { // com.pelvidex.lighthouse.viewmodel.OperatorViewModel
                        UserCenterModel apiService = component.provideApiService();
                        Application application = ApplicationProvider.provideApplication(component.module);
                        Objects.requireNonNull(component);
                        // This Gson instance is used for the repository, and the one fetched two
                        // lines below is used for the response converter.
                        Gson gson = GsonProvider.provideGson();
                        CoroutineContext workContext = CoroutineContextProvider.provideCoroutineContext();
                        Gson converterGson = GsonProvider.provideGson();
                        Call.Factory httpClient = OkHttpClientProvider.provideOkHttpClient();
                        // the scanner API and its repository are created once and cached
                        if (ProviderModule.scannerApi == null) {
                            // The scanner API has its own base URL and is cached in its own
                            // ProviderModule field. It is separate from the user API built in
                            // provideApiService.
                            Retrofit.Builder builder = new Retrofit.Builder();
                            builder.baseUrl(baseUrl("https://scanner-api.service.example/v1.0.0/"));
                            GsonConverterFactory converter = GsonConverterFactory.create(converterGson);
                            builder.addConverterFactory(converter);
                            builder.callFactory(httpClient);
                            ProviderModule.scannerApi = builder.build().create(PartnerApi.class);
                        }
                        PartnerApi scannerApi = ProviderModule.scannerApi;
                        Preconditions.checkNotNullFromProvides(scannerApi);
                        // The repository is built from the first API, Gson and work context seen.
                        // On every later call the values fetched above are created but discarded,
                        // and the cached repository is returned unchanged.
                        if (ProviderModule.scanRepository == null) {
                            ProviderModule.scanRepository = new ScanRepository(scannerApi, gson, workContext);
                        }
                        ScanRepository scanRepository = ProviderModule.scanRepository;
                        Preconditions.checkNotNullFromProvides(scanRepository);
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
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Fragments never hold their own key list. They forward to the activity component they
            // were created under.
            return this.component.getHiltInternalFactoryFactory();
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
        public void inject(IdentityCreateFragment arg0) {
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
        public void inject(CreateTeamFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void inject(IdentityTeamListFragment arg0) {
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
        public void inject(IdentityAuthFragment arg0) {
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
        public void inject(LogoffFragment arg0) {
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
        public void inject(ChangePasswordVerifyFragment arg0) {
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
        public void inject(JoinTeamCodeFragment arg0) {
            // No injection sites are defined as Field or Method targets in this component, so there is
            // nothing to inject. Note that this component still needs to exist so that it can also be
            // nested within other components that do have injection sites.
        }

        @Override
        public void inject(FeedbackFragment arg0) {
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
        public void inject(IdentityActivity arg0) {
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
        public void inject(UserInfoActivity arg0) {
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
        public void inject(SystemSettingActivity arg0) {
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
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentBuilder(component, parent, self);
        }

        /**
         * Keep this list identical to the keys put in ViewModelComponent.getHiltViewModelMap. Both use
         * fully qualified class names, so renaming or moving a view model class means updating
         * both places.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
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
            ViewModelBuilder viewModelBuilder = new ViewModelBuilder(component, parent);
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application, keys, viewModelBuilder);
        }
    }

    /**
     * Owns one cached retained lifecycle object and hands itself to the builders it creates as
     * their parent.
     */
    public static final class ServiceComponent extends ActivityComponentBase {
        public final ServiceComponent self = this;

        public final AppComponent component;

        public Provider provider;

        public ServiceComponent(AppComponent component) {
            this.component = component;
            // ServiceProvider is not a DoubleCheck, so DoubleCheck.provider always wraps it. That
            // wrapping is what gives this component a single retained lifecycle object.
            Provider lifecycleProvider = new ServiceProvider<>(component, this, 0);
            // wrap once so the retained lifecycle is created a single time
            provider = DoubleCheck.provider(lifecycleProvider);
        }

        /**
         * Passes this component as the parent, so every activity built from here shares this
         * component's retained lifecycle.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityBuilder(component, self);
        }

        /**
         * Returns the cached object, cast to ActivityRetainedLifecycle, so repeated calls on one
         * ServiceComponent return the same instance.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) provider.get();
        }

        /**
         * The index is ignored and every get creates a new object. A single instance per
         * ServiceComponent depends entirely on the DoubleCheck wrapping in the constructor.
         */
        public static final class ServiceProvider<T> implements Provider<T> {

            public ServiceProvider(AppComponent component, ServiceComponent parent, int index) {
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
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
     * Returns the single ApplicationViewModel held in ProviderModule. Every view model given this
     * value shares one instance, built from the first API service and application seen.
     */
    @Override
    public ApplicationViewModel provideViewModelFactory() {
        UserCenterModel apiService = provideApiService();
        Application application = ApplicationProvider.provideApplication(module);
        if (ProviderModule.applicationViewModel == null) {
            ProviderModule.applicationViewModel = new ApplicationViewModel(apiService, application);
        }
        ApplicationViewModel viewModel = ProviderModule.applicationViewModel;
        Preconditions.checkNotNullFromProvides(viewModel);
        return viewModel;
    }

    /**
     * Always the shared immutable empty set, so callers must not try to add to it.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.<Boolean>emptySet();
    }

    /**
     * Returns a ServiceBuilder bound to this root component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ServiceBuilder(self);
    }

    /**
     * Every view model receives this same UserCenterModel, because both the API and the repository
     * live in static ProviderModule fields. They are shared by every AppComponent instance, not just
     * this one.
     */
    public final UserCenterModel provideApiService() {
        // This Gson instance goes to the repository, and the second one fetched below goes to the
        // response converter.
        Gson gson = GsonProvider.provideGson();
        CoroutineContext workContext = CoroutineContextProvider.provideCoroutineContext();
        Gson converterGson = GsonProvider.provideGson();
        Call.Factory httpClient = OkHttpClientProvider.provideOkHttpClient();
        // the user API and its repository are created once and cached
        if (ProviderModule.userApi == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl("https://user-api.service.example/v1.0.0/"));
            GsonConverterFactory converter = GsonConverterFactory.create(converterGson);
            builder.addConverterFactory(converter);
            builder.callFactory(httpClient);
            ProviderModule.userApi = builder.build().create(UserApi.class);
        }
        UserApi userApi = ProviderModule.userApi;
        Preconditions.checkNotNullFromProvides(userApi);
        // The repository is built once from the first UserApi, Gson and work context seen. The
        // Gson, work context and HTTP client fetched on later calls are not used.
        if (ProviderModule.userRepository == null) {
            ProviderModule.userRepository = new UserCenterModel(userApi, gson, workContext);
        }
        UserCenterModel repository = ProviderModule.userRepository;
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    /**
     * The Java system property lighthouse.server (e.g. http://127.0.0.1:8600/), when set, replaces
     * the scheme and host of a base URL and keeps its path. Unset, the URL stays as given.
     */
    static String baseUrl(String url) {
        String server = System.getProperty("lighthouse.server");
        return server == null ? url : HttpUrl.get(server).resolve(HttpUrl.get(url).encodedPath()).toString();
    }

    /**
     * Returns the single database instance held in ProviderModule, building it on first use on the
     * calling thread.
     */
    public static LighthouseDataBase provideDatabase(AppComponent appComponent) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.module);
        // The database is built on the first call only. Every later call skips straight to the
        // cached instance and ignores the context argument it was given.
        if (ProviderModule.database == null) {
            ProviderModule.database = Room.databaseBuilder(context, LighthouseDataBase.class, "lighthouse").build();
        }
        LighthouseDataBase database = ProviderModule.database;
        Preconditions.checkNotNullFromProvides(database);
        return database;
    }

}