package app.browser.inject;

import com.pelvidex.lighthouse.ui.browser.AppletActivity;

/**
 * Declares the single injection method for AppletActivity. Its Hilt base casts the generated component to
 * this type.
 */
public interface AppletActivityInjector {
    void injectAppletActivity(AppletActivity appletActivity);
}
