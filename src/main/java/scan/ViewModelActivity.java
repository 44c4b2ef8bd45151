/*
 * Connects ScanCodeActivity to Hilt. generatedComponent() creates the ActivityComponentManager on
 * first use, and the listener registered in the constructor injects through that component.
 * ViewModels requested without an explicit factory go through Hilt's activity factory.
 */
package scan;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.camera.inject.ScanCodeActivityInjector;
import com.pelvidex.lighthouse.ui.camera.ScanCodeActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of ScanCodeActivity: injects it once, on its first onContextAvailable(Context) callback.
 */
public abstract class ViewModelActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in generatedComponent() sees a fully built manager
     * published by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ViewModelActivity() {
        addOnContextAvailableListener(context -> {
            if (!this.injected) {
                // The flag is set before injecting, so a later callback skips it; the cast below
                // throws ClassCastException unless the concrete class is ScanCodeActivity.
                this.injected = true;
                ((ScanCodeActivityInjector) generatedComponent()).injectScanCodeActivity((ScanCodeActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds Hilt-annotated ViewModels with their dependencies and passes every
        // other ViewModel to the default factory wrapped here.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
