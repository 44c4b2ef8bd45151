package app.identity.inject;

import com.pelvidex.lighthouse.ui.identity.IdentityActivity;

/**
 * Entry point through which the generated component injects a IdentityActivity.
 */
public interface IdentityActivityEntryPoint {
    void inject(IdentityActivity activity);
}
