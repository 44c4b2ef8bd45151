package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.AboutUsFragment;

/**
 * Declares the single injection method for AboutUsFragment.
 */
public interface AboutUsFragmentComponent {

    /**
     * Injects dependency members into the injected object
     *
     * @param aboutUsFragment The object to be injected
     */
    void injectAboutUsFragment(AboutUsFragment aboutUsFragment);
}
