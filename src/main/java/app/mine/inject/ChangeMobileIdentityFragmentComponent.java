package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.ChangeMobileIdentityFragment;

/**
 * Declares the single injection method for ChangeMobileIdentityFragment.
 */
public interface ChangeMobileIdentityFragmentComponent {

    /**
     * Injects dependency members into the injected object
     *
     * @param changeMobileIdentityFragment The object to be injected
     */
    void injectChangeMobileIdentityFragment(ChangeMobileIdentityFragment changeMobileIdentityFragment);
}
