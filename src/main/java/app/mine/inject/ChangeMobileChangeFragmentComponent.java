package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.ChangeMobileChangeFragment;

/**
 * Declares the single injection method for ChangeMobileChangeFragment.
 */
public interface ChangeMobileChangeFragmentComponent {

    /**
     * Injects dependency members into the injected object
     *
     * @param changeMobileChangeFragment The object to be injected
     */
    void injectChangeMobileChangeFragment(ChangeMobileChangeFragment changeMobileChangeFragment);
}
