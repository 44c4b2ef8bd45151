package app.identity.inject;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import component.GeneratedComponentHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import viewmodel.ViewModelFactories;

/**
 * Base for CreateTeamActivity. It builds its component lazily and injects through a listener added
 * in the constructor, before any context exists.
 */
public abstract class CreateTeamActivityBase extends BaseActivity implements GeneratedComponentHolder {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public CreateTeamActivityBase() {
        addOnContextAvailableListener(new CreateTeamActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock once the manager is set. The inner recheck stops two
        // threads from building separate managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
