package message.args;

import com.pelvidex.lighthouse.ui.message.MessageListFragment;

/**
 * HiltMessageListFragment.inject casts generatedComponent()'s result to this; called once per instance.
 */
public interface MessageListFragmentInjector {
        void injectListFragment(MessageListFragment injectedTarget);
}
