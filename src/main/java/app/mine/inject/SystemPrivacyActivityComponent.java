package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.SystemPrivacyActivity;

/**
 * Declares the single injection method for SystemPrivacyActivity.
 */
public interface SystemPrivacyActivityComponent {

    /**
     * Injects dependency members into the {@link SystemPrivacyActivity}
     *
     * @param systemPrivacyActivity The object to be injected
     */
    void injectSystemPrivacyActivity(SystemPrivacyActivity systemPrivacyActivity);
}
