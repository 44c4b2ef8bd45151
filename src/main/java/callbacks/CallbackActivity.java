/*
 * Lets Hilt inject AppletActivity through an activity component that is created on first request
 * and kept in a field. View models are built through Hilt's factory wrapped around the default
 * one.
 */
package callbacks;

import androidx.lifecycle.ViewModelProvider;

import app.callbacks.BaseBrowserActivity;
import app.browser.inject.AppletActivityInjector;
import com.pelvidex.lighthouse.ui.browser.AppletActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of AppletActivity: injects it once, on its first onContextAvailable(Context) callback.
 */
public abstract class CallbackActivity extends BaseBrowserActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the double-checked creation in generatedComponent; componentLock guards the
     * creation itself, so two threads never build two managers.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public CallbackActivity() {
        // Registered in the constructor, before the activity has a context, so the first
        // availability callback reaches this listener.
        addOnContextAvailableListener(context -> {
            if (!this.injected) {
                this.injected = true;
                ((AppletActivityInjector) generatedComponent()).injectAppletActivity((AppletActivity) this);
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
