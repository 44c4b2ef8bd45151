package message.args;

import com.pelvidex.lighthouse.ui.message.MessageSettingFragment;

/**
 * HiltMessageSettingFragment.inject casts generatedComponent()'s result to this; called once per instance.
 */
public interface MessageSettingFragmentInjector {
        void injectSettingFragment(MessageSettingFragment injectedTarget);
}
