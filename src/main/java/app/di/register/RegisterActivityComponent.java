package app.di.register;

import com.pelvidex.lighthouse.ui.register.RegisterActivity;

/**
 * Injects dependencies into {@link RegisterActivity}.
 */
public interface RegisterActivityComponent {
    /**
     * Called once per activity from RegisterActivityListener, which is guarded by the activity's
     * injected flag.
     */
    public abstract void injectRegisterActivity(RegisterActivity activity);
}
