package app.browser.inject;

import com.pelvidex.lighthouse.ui.browser.AppletFragment;

/**
 * Declares the single injection method for AppletFragment. Its Hilt base casts the generated component to
 * this type.
 */
public interface AppletFragmentInjector {
    void accept(AppletFragment appletFragment);
}
