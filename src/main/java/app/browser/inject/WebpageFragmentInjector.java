package app.browser.inject;

import com.pelvidex.lighthouse.ui.browser.WebpageFragment;

/**
 * Declares the single injection method for WebpageFragment. Its Hilt base casts the generated component to
 * this type.
 */
public interface WebpageFragmentInjector {
    void accept(WebpageFragment webpageFragment);
}
