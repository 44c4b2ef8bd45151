package app.di2;

import android.app.Application;

import com.pelvidex.lighthouse.LighthouseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * An Hilt application base class.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * The component is created on first demand from generatedComponent(), with this application
     * passed to the root component through its ApplicationContextModule.
     */
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return new AppComponent(new ApplicationContextModule(BaseApplication.this));
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /**
     * Fields are injected before super.onCreate() runs. The cast assumes this instance is always a
     * LighthouseApplication.
     */
    @Override
    public void onCreate() {
        ((ApplicationComponentInjector) generatedComponent()).injectApplication((LighthouseApplication) BaseApplication.this);
        super.onCreate();
    }
}
