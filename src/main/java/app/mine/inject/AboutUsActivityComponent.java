package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.AboutUsActivity;

/**
 * Declares the single injection method for AboutUsActivity.
 */
public interface AboutUsActivityComponent {

    /**
     * Injects dependency members into the {@link AboutUsActivity}
     *
     * @param aboutUsActivity The object to be injected
     */
    void injectAboutUsActivity(AboutUsActivity aboutUsActivity);
}
