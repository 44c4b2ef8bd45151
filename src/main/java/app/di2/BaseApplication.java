package app.di2;

import android.app.Application;

import com.pelvidex.lighthouse.LighthouseApplication;

import component.GeneratedComponentHolder;

/**
 * An Hilt application base class.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentHolder {
    /**
     * The component is created on first demand from generatedComponent(), with this application
     * passed to the component factory.
     */
    public final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
                @Override
                public Object get() {
                    return DaggerApplicationComponent.factory().create(BaseApplication.this);
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.f();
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
