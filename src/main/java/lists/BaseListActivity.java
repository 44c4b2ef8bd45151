/*
 * Gives TeamListActivity its Dagger fields and a Hilt-aware ViewModel factory. The
 * context-available listener registered in the constructor fires during ComponentActivity's
 * onCreate, so injection happens before the subclass's own onCreate body runs. The component comes
 * from a single ActivityComponentManager, created on first use under componentLock.
 */
package lists;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;
import app.team.inject.TeamListActivityInjector;
import com.pelvidex.lighthouse.ui.team.TeamListActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of TeamListActivity: injects it once, on its first onContextAvailable(Context) callback.
 */
public abstract class BaseListActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseListActivity() {
        addOnContextAvailableListener(context -> {
            // The guard keeps a repeated context-available callback from injecting again. The
            // casts need a TeamListActivity whose component implements TeamListActivityInjector.
            if (!this.injected) {
                this.injected = true;
                ((TeamListActivityInjector) generatedComponent()).injectTeamListActivity((TeamListActivity) this);
            }
        });
    }

    /**
     * Run by the loading view's retry.
     */
    public void onRetry() {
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
        // ViewModels the component can build come from it; all others come from super's factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
