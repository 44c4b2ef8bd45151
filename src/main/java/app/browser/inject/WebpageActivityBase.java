/*
 * Hilt plumbing for WebpageActivity. The constructor registers a context-available listener that
 * injects the activity through the component cast to WebpageActivityInjector. The component
 * manager is built lazily under componentLock, and the view-model factory is wrapped so Hilt view
 * models resolve against this activity.
 */
package app.browser.inject;

import androidx.lifecycle.ViewModelProvider;

import app.callbacks.BaseBrowserActivity;
import com.pelvidex.lighthouse.ui.browser.WebpageActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of WebpageActivity: injects it once, on its first onContextAvailable(Context) callback.
 */
public abstract class WebpageActivityBase extends BaseBrowserActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting and never reset, so later context callbacks skip injection.
     */
    public boolean injected = false;

    public WebpageActivityBase() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(context -> {
            if (!this.injected) {
                this.injected = true;
                ((WebpageActivityInjector) generatedComponent()).injectWebpageActivity((WebpageActivity) this);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus a second check under the lock ensures one manager per activity.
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
