package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.ChangeMobileActivity;

/**
 * Declares the single injection method for ChangeMobileActivity.
 */
public interface ChangeMobileActivityComponent {

    /**
     * Injects dependency members into the {@link ChangeMobileActivity}
     *
     * @param changeMobileActivity The object to be injected
     */
    void injectChangeMobileActivity(ChangeMobileActivity changeMobileActivity);
}
