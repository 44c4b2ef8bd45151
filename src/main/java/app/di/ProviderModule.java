package app.di;

import app.coroutines.ApplicationViewModel;
import app.usercenter.PartnerApi;
import app.usercenter.ScanRepository;
import app.usercenter.UserApi;
import app.usercenter.UserCenterModel;

import com.google.gson.Gson;
import com.pelvidex.lighthouse.db.LighthouseDataBase;

import kotlin.coroutines.CoroutineContext;

import okhttp3.OkHttpClient;

/**
 * The app-wide singletons, built on first use by the providers and the root component and kept
 * here for the life of the process.
 */
public final class ProviderModule {
    public static CoroutineContext coroutineContext;
    public static Gson gson;
    public static OkHttpClient okHttpClient;
    public static UserApi userApi;
    public static UserCenterModel userRepository;
    public static PartnerApi scannerApi;
    public static ScanRepository scanRepository;
    public static ApplicationViewModel applicationViewModel;
    public static LighthouseDataBase database;
}
