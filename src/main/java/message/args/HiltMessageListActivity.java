package message.args;

import androidx.lifecycle.k0_2;

import app.base.BaseActivity;

import s7.b_2;

/**
 * Base for MessageListActivity: injection is handed to an injector registered at construction
 * time.
 */
public abstract class HiltMessageListActivity extends BaseActivity implements b_2 {
        public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

        public final Object componentLock = new Object();
        public boolean injected = false;

        public HiltMessageListActivity() {
                // Registered before any lifecycle callback runs, so injection can happen when that
                // injector's a receives a context.
                u(new MessageListActivityInjectorImpl(this));
        }

        @Override
        public final Object f() {
                // Double-checked lazy creation gives one component manager per activity.
                if (componentManager == null) {
                        synchronized (componentLock) {
                                if (componentManager == null) {
                                        componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                                }
                        }
                }
                return componentManager.f();
        }

        @Override
        public k0_2.b_2 k() {
                return q7.a_2.a(this, super.k());
        }
}
