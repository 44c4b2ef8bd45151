package app.home.inject;

import com.pelvidex.lighthouse.ui.home.HomeActivity;

/**
 * Declares the single injection method for HomeActivity. Its Hilt base casts the generated component to
 * this type.
 */
public interface HomeActivityInjector {
    void injectHomeActivity(HomeActivity homeActivity);
}
