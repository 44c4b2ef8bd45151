package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.SystemPermissionFragment;

/**
 * Declares the single injection method for SystemPermissionFragment.
 */
public interface SystemPermissionFragmentComponent {

    /**
     * Injects dependency members into the injected object
     *
     * @param systemPermissionFragment The object to be injected
     */
    void injectSystemPermissionFragment(SystemPermissionFragment systemPermissionFragment);
}
