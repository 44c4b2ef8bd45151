package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.SystemGeneralActivity;

/**
 * Declares the injection method that HiltSystemGeneralActivityInjector calls.
 */
public interface SystemGeneralActivityComponent {

    /**
     * Injects dependency members into the {@link SystemGeneralActivity}
     *
     * @param systemGeneralActivity The object to be injected
     */
    void injectSystemGeneralActivity(SystemGeneralActivity systemGeneralActivity);
}
