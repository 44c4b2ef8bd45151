package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.ChangeMobileAuthFragment;

/**
 * Declares the single injection method for ChangeMobileAuthFragment.
 */
public interface ChangeMobileAuthFragmentComponent {

    /**
     * Injects dependency members into the injected object
     *
     * @param changeMobileAuthFragment The object to be injected
     */
    void injectChangeMobileAuthFragment(ChangeMobileAuthFragment changeMobileAuthFragment);
}
