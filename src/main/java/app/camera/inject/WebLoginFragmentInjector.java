package app.camera.inject;

import com.pelvidex.lighthouse.ui.camera.WebLoginFragment;

/**
 * Declares the single injection method for WebLoginFragment. Its Hilt base casts the generated component to
 * this type.
 */
public interface WebLoginFragmentInjector {
    void injectWebLoginFragment(WebLoginFragment webLoginFragment);
}
