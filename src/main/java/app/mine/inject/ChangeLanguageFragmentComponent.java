package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.ChangeLanguageFragment;

/**
 * Declares the single injection method for ChangeLanguageFragment.
 */
public interface ChangeLanguageFragmentComponent {

    /**
     * Injects dependency members into the injected object
     *
     * @param changeLanguageFragment The object to be injected
     */
    void injectChangeLanguageFragment(ChangeLanguageFragment changeLanguageFragment);
}
