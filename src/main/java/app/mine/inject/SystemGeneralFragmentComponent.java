package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.SystemGeneralFragment;

/**
 * Declares the injection method that HiltSystemGeneralFragment calls.
 */
public interface SystemGeneralFragmentComponent {

    /**
     * Injects dependency members into the injected object
     *
     * @param systemGeneralFragment The object to be injected
     */
    void injectSystemGeneralFragment(SystemGeneralFragment systemGeneralFragment);
}
