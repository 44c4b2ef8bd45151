/*
 * On first use, builds an OkHttpClient that runs each call through a RequestInterceptor, caches it
 * in ProviderModule.okHttpClient, and returns the cached client afterwards.
 */
package app.di.provider;

import app.di.ProviderModule;
import app.network.RequestInterceptor;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider {
    public static OkHttpClient provideOkHttpClient() {
        if (ProviderModule.okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Only the connect timeout is set here; the read, write and call timeouts keep
            // OkHttp's defaults.
            builder.connectTimeout(10L, TimeUnit.SECONDS);
            RequestInterceptor interceptor = new RequestInterceptor();
            builder.addInterceptor(interceptor);
            ProviderModule.okHttpClient = new OkHttpClient(builder);
        }
        OkHttpClient client = ProviderModule.okHttpClient;
        Intrinsics.checkNotNull(client);
        return client;
    }
}
