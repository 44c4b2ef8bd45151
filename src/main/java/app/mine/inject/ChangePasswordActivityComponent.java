package app.mine.inject;

import com.pelvidex.lighthouse.ui.mine.ChangePasswordActivity;

public interface ChangePasswordActivityComponent {

    /**
     * Injects dependency members into the {@link ChangePasswordActivity}
     *
     * @param changePasswordActivity The object to be injected
     */
    void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity);
}
