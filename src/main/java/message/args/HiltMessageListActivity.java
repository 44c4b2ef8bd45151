/*
 * Lazily builds one ActivityComponentManager as this activity's component and injects the activity
 * through a listener registered in the constructor. The listener fires when a context becomes
 * available, casts generatedComponent() to MessageListActivityInjector and injects once, guarded
 * by injected.
 */
package message.args;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltMessageListActivity extends BaseActivity implements GeneratedComponentManager<Object> {
        public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

        public final Object componentLock = new Object();
        public boolean injected = false;

        public HiltMessageListActivity() {
                // Registered in the constructor, so the listener is in place before any context is
                // available.
                addOnContextAvailableListener(new MessageListActivityInjectorImpl(this));
        }

        @Override
        public final Object generatedComponent() {
                if (componentManager == null) {
                        synchronized (componentLock) {
                                if (componentManager == null) {
                                        componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                                }
                        }
                }
                return componentManager.generatedComponent();
        }

        @Override
        public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
                // The superclass factory is handed to DefaultViewModelFactories, and its result is
                // what this activity's view models are created with.
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
}
