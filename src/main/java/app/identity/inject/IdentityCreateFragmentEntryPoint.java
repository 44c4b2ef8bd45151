package app.identity.inject;

import com.pelvidex.lighthouse.ui.identity.IdentityCreateFragment;

/**
 * Entry point through which the generated component injects a IdentityCreateFragment.
 */
public interface IdentityCreateFragmentEntryPoint {
    void inject(IdentityCreateFragment fragment);
}
