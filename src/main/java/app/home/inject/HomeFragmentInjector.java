package app.home.inject;

import com.pelvidex.lighthouse.ui.home.HomeFragment;

/**
 * Declares the single injection method for HomeFragment. Its Hilt base casts the generated component to
 * this type.
 */
public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment homeFragment);
}
