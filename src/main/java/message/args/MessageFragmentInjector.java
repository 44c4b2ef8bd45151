package message.args;

import com.pelvidex.lighthouse.ui.message.MessageFragment;

/**
 * HiltMessageFragment.inject casts generatedComponent()'s result to this and calls it once.
 */
public interface MessageFragmentInjector {
        void injectFragment(MessageFragment injectedTarget);
}
