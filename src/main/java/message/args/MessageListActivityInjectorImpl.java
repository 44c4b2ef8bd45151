package message.args;

import android.content.Context;

import com.pelvidex.lighthouse.ui.message.MessageListActivity;

/**
 * Registered by the HiltMessageListActivity constructor; a injects the owner at most once.
 */
public class MessageListActivityInjectorImpl implements a.b_2 {
        public final HiltMessageListActivity owner;

        public MessageListActivityInjectorImpl(HiltMessageListActivity owner) {
                this.owner = owner;
        }

        @Override
        public void a(Context context) {
            HiltMessageListActivity activity = owner;
            if (!activity.injected) {
                    // Flag set before injecting, so a second call does nothing.
                    activity.injected = true;
                    MessageListActivityInjector injector = (MessageListActivityInjector) activity.f();
                    injector.injectActivity((MessageListActivity) activity);
            }
        }
}
