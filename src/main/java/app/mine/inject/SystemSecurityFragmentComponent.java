package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.SystemSecurityFragment;

/**
 * Declares the single injection method for SystemSecurityFragment.
 */
public interface SystemSecurityFragmentComponent {

    /**
     * Injects dependency members into the injected object
     *
     * @param systemSecurityFragment The object to be injected
     */
    void injectSystemSecurityFragment(SystemSecurityFragment systemSecurityFragment);
}
