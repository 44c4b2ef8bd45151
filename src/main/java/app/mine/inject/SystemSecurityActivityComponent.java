package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.SystemSecurityActivity;

/**
 * Declares the single injection method for SystemSecurityActivity.
 */
public interface SystemSecurityActivityComponent {

    /**
     * Injects dependency members into the {@link SystemSecurityActivity}
     *
     * @param systemSecurityActivity The object to be injected
     */
    void injectSystemSecurityActivity(SystemSecurityActivity systemSecurityActivity);
}
