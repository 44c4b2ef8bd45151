/*
 * Creates one default Gson on first use, caches it in ProviderModule.gson, and hands that shared
 * instance to every later caller.
 */
package app.di.provider;

import app.di.ProviderModule;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class GsonProvider {
    public static Gson provideGson() {
        if (ProviderModule.gson == null) {
            ProviderModule.gson = new Gson();
        }
        Gson gson = ProviderModule.gson;
        Intrinsics.checkNotNull(gson);
        return gson;
    }
}
