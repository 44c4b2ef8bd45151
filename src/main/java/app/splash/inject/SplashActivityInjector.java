package app.splash.inject;

import com.pelvidex.lighthouse.ui.splash.SplashActivity;

/**
 * Declares the single injection method for SplashActivity. Its Hilt base casts the generated component to
 * this type.
 */
public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
