package app.home.inject;

import com.pelvidex.lighthouse.ui.home.HomeEmptyFragment;

/**
 * Declares the single injection method for HomeEmptyFragment. Its Hilt base casts the generated component to
 * this type.
 */
public interface HomeEmptyFragmentInjector {
    void injectHomeEmptyFragment(HomeEmptyFragment homeEmptyFragment);
}
