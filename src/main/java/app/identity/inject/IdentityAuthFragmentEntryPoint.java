package app.identity.inject;

import com.pelvidex.lighthouse.ui.identity.IdentityAuthFragment;

/**
 * Entry point through which the generated component injects a IdentityAuthFragment.
 */
public interface IdentityAuthFragmentEntryPoint {
    void inject(IdentityAuthFragment fragment);
}
