/*
 * Listener that injects its HiltMessageListActivity the first time a context becomes available.
 */
package message.args;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.pelvidex.lighthouse.ui.message.MessageListActivity;

public class MessageListActivityInjectorImpl implements OnContextAvailableListener {
        public final HiltMessageListActivity owner;

        public MessageListActivityInjectorImpl(HiltMessageListActivity owner) {
                this.owner = owner;
        }

        @Override
        public void onContextAvailable(Context context) {
            HiltMessageListActivity activity = owner;
            // injected is set before the injector call, so if the listener fires again the
            // activity is not injected twice.
            if (!activity.injected) {
                    activity.injected = true;
                    MessageListActivityInjector injector = (MessageListActivityInjector) activity.generatedComponent();
                    // The cast requires the owner to be a MessageListActivity.
                    injector.injectActivity((MessageListActivity) activity);
            }
        }
}
