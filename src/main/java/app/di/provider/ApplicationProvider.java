/*
 * Returns the Application that Hilt's generated factory reads from an ApplicationContextModule,
 * and throws a NullPointerException with the standard @Provides message if that factory returns
 * null.
 */
package app.di.provider;

import android.app.Application;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

import java.util.Objects;

public final class ApplicationProvider {
    public static Application provideApplication(ApplicationContextModule module) {
        Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(module);
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}
