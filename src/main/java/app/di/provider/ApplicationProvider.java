package app.di.provider;

import android.app.Application;

import app.coroutines.CoroutineHelper;
import app.di.ApplicationContextModule;
import app.di.ModuleMarker;

import java.util.Objects;

public final class ApplicationProvider implements ModuleMarker {
    public static Application provideApplication(ApplicationContextModule module) {
        Application application = CoroutineHelper.getApplication(module.applicationContext);
        // If the helper returns null, this throws a NullPointerException with this message, so
        // callers never receive a null Application.
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
        return application;
    }
}
