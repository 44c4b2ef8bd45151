package message.args;

import com.pelvidex.lighthouse.ui.message.MessageListActivity;

/**
 * HiltMessageListActivity's injector casts generatedComponent()'s result to this; called once.
 */
public interface MessageListActivityInjector {
        void injectActivity(MessageListActivity injectedTarget);
}
