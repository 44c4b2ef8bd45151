package app.browser.inject;

import com.pelvidex.lighthouse.ui.browser.WebpageActivity;

/**
 * Declares the single injection method for WebpageActivity. Its Hilt base casts the generated component to
 * this type.
 */
public interface WebpageActivityInjector {
    void injectWebpageActivity(WebpageActivity webpageActivity);
}
